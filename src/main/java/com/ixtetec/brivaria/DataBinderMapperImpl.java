/*
 * Turns a layout resource id plus its inflated root view into the matching ViewDataBinding object,
 * for the 140 layouts registered in the static lookup table. getDataBinder translates the resource
 * id into a local id from 1 to 140 through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag,
 * and hands off to one of three internalGetViewDataBinding methods chosen by (id - 1) / 50. That
 * method compares the tag with the one string its layout expects and constructs a binding class
 * from app.databinding. getLayoutId runs the reverse path, from a root tag back to a resource id,
 * and collectDependencies returns two further mappers for layouts outside this table. The only
 * shared state is the lookup table, which the static initializer fills once before any method can
 * run.
 */
package com.ixtetec.brivaria;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BottomDialogBinding;
import app.databinding.BottomWheelBinding;
import app.databinding.ConstraintImageBindingImpl;
import app.databinding.ConstraintOnlyBinding;
import app.databinding.ContentPanelBinding;
import app.databinding.CursorPagerBindingImpl;
import app.databinding.DialogBottomInputBindingImpl;
import app.databinding.DialogFormBindingImpl;
import app.databinding.DoubleTextFormBindingImpl;
import app.databinding.EditProfileBinding2;
import app.databinding.EditTextBarBinding;
import app.databinding.FeedbackFormBinding;
import app.databinding.UserInfoEditBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.SmsBindBindingImpl;
import app.databinding.EditProfileBindingImpl;
import app.databinding.GridRadioFormBindingImpl;
import app.databinding.HeadTextListBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.SettingsBinding2;
import app.databinding.EditProfileBinding3;
import app.databinding.HomeHeaderBinding;
import app.databinding.UserHeadPagerBinding;
import app.databinding.CheckableItemBinding3;
import app.databinding.FrameHeadBindingImpl;
import app.databinding.HeadTextBindingImpl;
import app.databinding.HeaderTitleBinding;
import app.databinding.ImageFrameBinding;
import app.databinding.ItemStatsBindingImpl;
import app.databinding.LiveInfoBindingImpl;
import app.databinding.LiveOrderBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.MineSettingBinding;
import app.databinding.PagerBindingImpl;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileHeaderBinding3;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.ProfileScreenBinding;
import app.databinding.RecyclerHeaderBindingImpl;
import app.databinding.RegisterFormBindingImpl;
import app.databinding.SettingBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsFormBinding;
import app.databinding.SettingsMenuBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.SingleContainerBinding;
import app.databinding.SmsCodeInputBinding;
import app.databinding.SmsLoginBindingImpl;
import app.databinding.TabPagerBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.UIHeadInfoBinding;
import app.databinding.TitleTextBindingImpl2;
import app.databinding.TextItemBinding;
import app.databinding.WebBindingImpl;
import app.databinding.InputBindingImpl;
import app.databinding.TitleTextBindingImpl;
import app.databinding.AvatarJustifyBindingImpl;
import app.databinding.FrameListBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ProfileCardBinding2;
import app.databinding.ProfileCardBinding3;
import app.databinding.ProgressLayoutBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.TwoTextBindingImpl;
import app.databinding.DetailTextBinding;
import app.databinding.ItemImageBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.MessageTextBindingImpl;
import app.databinding.TwoFrameBindingImpl;
import app.databinding.ViewTextFrameBinding;
import app.databinding.TitleBodyBinding;
import app.databinding.UserInfoBinding3;
import app.databinding.GridItemBinding;
import app.databinding.ProfileHeaderBinding5;
import app.databinding.ImageTextItemBinding;
import app.databinding.ProfileHeaderBinding6;
import app.databinding.UserCardBindingImpl;
import app.databinding.ProfileBinding3;
import app.databinding.ImageTextBindingImpl2;
import app.databinding.SettingItemBindingImpl;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.FrameTextsBinding;
import app.databinding.FeedItemBinding;
import app.databinding.FrameTextBinding2;
import app.databinding.StatsBinding;
import app.databinding.AvatarBinding;
import app.databinding.CheckableItemBinding2;
import app.databinding.CounterItemBinding;
import app.databinding.InfoCardBinding;
import app.databinding.AvatarTextBindingImpl;
import app.databinding.ShareDialogBinding2;
import app.databinding.ThreeTextBindingImpl;
import app.databinding.TextBlockBindingImpl;
import app.databinding.DividerBindingImpl;
import app.databinding.ConstraintInfoBinding;
import app.databinding.LiveChatBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.LiveDetailsBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.LiveRefreshBinding;
import app.databinding.DetailPagerBinding;
import app.databinding.UserItemBinding;
import app.databinding.AvatarImageBindingImpl;
import app.databinding.TextPairBinding2;
import app.databinding.EditBindingImpl;
import app.databinding.MessageBindingImpl;
import app.databinding.UserInfoBindingImpl;
import app.databinding.NetworkAvatarBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.IconTitleRowBinding;
import app.databinding.ListItemBinding;
import app.databinding.IconTitleBinding;
import app.databinding.SearchBarBinding;
import app.databinding.IconTitleItemBinding;
import app.databinding.SearchItemBinding;
import app.databinding.EditTextPairBindingImpl;
import app.databinding.ItemIconTitleBinding;
import app.databinding.TwoTextBindingImpl2;
import app.databinding.CheckBoxBindingImpl;
import app.databinding.TitleContentBinding;
import app.databinding.RelativeTitleBinding;
import app.databinding.EditTitleBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.CardDetailBinding;
import app.databinding.NetworkItemBinding2;
import app.databinding.StatsPanelBinding;
import app.databinding.NetworkHeadBinding;
import app.databinding.PlayerBinding;
import app.databinding.UserCardBinding;
import app.databinding.UserGuideBindingImpl;
import app.databinding.UserGuideBindingImpl2;
import app.databinding.UserGuideEditBinding;
import app.databinding.WebPanelBindingImpl;
import app.databinding.WheelBottomDialogBinding;
import app.databinding.WheelDialogBinding3;
import app.databinding.WheelDialogBindingImpl;
import app.databinding.WheelPickerDialogBinding;
import app.databinding.WrapLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps three things in step for every layout: a LAYOUT_ constant, one put in the static block
 * pairing it with the resource id, and one case in the group method that (id - 1) / 50 selects.
 * Because the constants run from 1 to 140 without gaps, a layout's local id also fixes its group.
 * A new layout given id 141 would fall in group 2, since 140 / 50 = 2. An id of 151 or more gives
 * index 3, which the switch in getDataBinder has no case for, so that layout would come back as
 * null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder and getLayoutId both read 0 as "not one of this module's layouts", so a layout
   * given local id 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The constants follow the order of the layout names, activity_ first, then dialog_, fragment_
   * and ui_. The same order holds for the puts in the static block and for the case labels, so an
   * id's position in that sequence tells which group method holds its case.
   */
  private static final int LAYOUT_ACTIVITYSPL = 2;

  private static final int LAYOUT_ACTIVITYUI = 3;

  private static final int LAYOUT_ACTIVITYWEL = 4;

  private static final int LAYOUT_DIALOGCITY = 5;

  /**
   * Ids 5 to 21 hold the dialog_ layouts. All of them lie in group 0, because (21 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGCOMMENT = 6;

  private static final int LAYOUT_DIALOGCOMMENTMOREOPERATION = 7;

  private static final int LAYOUT_DIALOGCONFIRM = 8;

  private static final int LAYOUT_DIALOGDAILYMOREOPERATION = 9;

  private static final int LAYOUT_DIALOGDAILYMOREOPERATIONL = 10;

  private static final int LAYOUT_DIALOGEDITUSERNAME = 11;

  private static final int LAYOUT_DIALOGITEMSEL = 12;

  private static final int LAYOUT_DIALOGLIVEORDERQRCODE = 13;

  private static final int LAYOUT_DIALOGLIVEORDERTIME = 14;

  private static final int LAYOUT_DIALOGPHONEVERIFY = 15;

  private static final int LAYOUT_DIALOGPLATFORMLIVECHATGIFT = 16;

  private static final int LAYOUT_DIALOGPLATFORMLIVECHATSHORTCUT = 17;

  private static final int LAYOUT_DIALOGUSERBIRTH = 18;

  private static final int LAYOUT_DIALOGUSERCLASS = 19;

  private static final int LAYOUT_DIALOGUSERGRADE = 20;

  private static final int LAYOUT_DIALOGUSERQUALIFICATION = 21;

  /**
   * Ids 22 to 62 hold the fragment_ layouts, a run that crosses the first group boundary. Ids 22
   * to 50 resolve in internalGetViewDataBinding0 and ids 51 to 62 in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTAREACODESEL = 22;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 23;

  private static final int LAYOUT_FRAGMENTFEEDBACKDETAIL = 24;

  private static final int LAYOUT_FRAGMENTINITGUIDEEXPERT1 = 25;

  private static final int LAYOUT_FRAGMENTINITGUIDEEXPERT2 = 26;

  private static final int LAYOUT_FRAGMENTINITGUIDEONE = 27;

  private static final int LAYOUT_FRAGMENTINITGUIDESTUDENT = 28;

  private static final int LAYOUT_FRAGMENTINITGUIDEUSERIDENTITY = 29;

  private static final int LAYOUT_FRAGMENTLIVECLOCKINRECORD = 30;

  private static final int LAYOUT_FRAGMENTLIVEORDERQRCODE = 31;

  private static final int LAYOUT_FRAGMENTLIVEROUTE = 32;

  private static final int LAYOUT_FRAGMENTLIVEUPLOADFEELING = 33;

  private static final int LAYOUT_FRAGMENTLOGINTEL = 34;

  private static final int LAYOUT_FRAGMENTMAINACTIVITY = 35;

  private static final int LAYOUT_FRAGMENTMAINHOMEPAGE = 36;

  private static final int LAYOUT_FRAGMENTMAINLIVE = 37;

  private static final int LAYOUT_FRAGMENTMAINMINE = 38;

  private static final int LAYOUT_FRAGMENTMAINVIDEO = 39;

  private static final int LAYOUT_FRAGMENTMINEABOUT = 40;

  private static final int LAYOUT_FRAGMENTMINEACCOUNT = 41;

  private static final int LAYOUT_FRAGMENTMINEACCOUNTBIND = 42;

  private static final int LAYOUT_FRAGMENTMINEACCOUNTCANCELCONFIRM = 43;

  private static final int LAYOUT_FRAGMENTMINEACCOUNTCANCELTEL = 44;

  private static final int LAYOUT_FRAGMENTMINEACCOUNTCANCELTIPS = 45;

  private static final int LAYOUT_FRAGMENTMINEACCOUNTCANCELWX = 46;

  private static final int LAYOUT_FRAGMENTMINEEDITPWD = 47;

  private static final int LAYOUT_FRAGMENTMINEFAQ = 48;

  private static final int LAYOUT_FRAGMENTMINESETTING = 49;

  /**
   * Last id of group 0: (50 - 1) / 50 = 0, so this layout still goes to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTMINEUPDATETEL = 50;

  /**
   * First id of group 1: (51 - 1) / 50 = 1, so moving this layout's case into
   * internalGetViewDataBinding0 would leave it unreachable from getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTPCEDITINFO = 51;

  private static final int LAYOUT_FRAGMENTPLATFORMLIVEMAIN = 52;

  private static final int LAYOUT_FRAGMENTREGISTERTEL = 53;

  private static final int LAYOUT_FRAGMENTREGISTERTELNEXT = 54;

  private static final int LAYOUT_FRAGMENTREPORT = 55;

  private static final int LAYOUT_FRAGMENTSHARE = 56;

  private static final int LAYOUT_FRAGMENTSHAREPIC = 57;

  private static final int LAYOUT_FRAGMENTUSERCOLLECTION = 58;

  private static final int LAYOUT_FRAGMENTUSERINFO = 59;

  private static final int LAYOUT_FRAGMENTUSERMESSAGE = 60;

  private static final int LAYOUT_FRAGMENTUSERORDER = 61;

  private static final int LAYOUT_FRAGMENTWELMAIN = 62;

  /**
   * Ids 63 to 140 hold the ui_ layouts, spread over groups 1 and 2.
   */
  private static final int LAYOUT_UIAREACODECELL = 63;

  private static final int LAYOUT_UIAREACODEITEM = 64;

  private static final int LAYOUT_UIARTICLEMAINCELL = 65;

  private static final int LAYOUT_UICHATBOTTOM = 66;

  private static final int LAYOUT_UICLOCKINICON = 67;

  private static final int LAYOUT_UICOMMENTNOTIFYCELL = 68;

  private static final int LAYOUT_UICOMMONBTNFR = 69;

  private static final int LAYOUT_UIDAILYBOTTOM = 70;

  private static final int LAYOUT_UIDAILYCOMMENDHEADCELL = 71;

  private static final int LAYOUT_UIDAILYCOMMENTLISTCELL = 72;

  private static final int LAYOUT_UIDAILYMAINCOMMENTCELL = 73;

  private static final int LAYOUT_UIDAILYMAINLOADINGCELL = 74;

  private static final int LAYOUT_UIDAILYRECOMMENDHEADCELL = 75;

  private static final int LAYOUT_UIDIALOGBOTTOM = 76;

  private static final int LAYOUT_UIDOUBLETEXT = 77;

  private static final int LAYOUT_UIFAQGOOD = 78;

  private static final int LAYOUT_UIFAQINFO = 79;

  private static final int LAYOUT_UIFAQTITE = 80;

  private static final int LAYOUT_UIHELPBOTTOM = 81;

  private static final int LAYOUT_UIHELPCELL = 82;

  private static final int LAYOUT_UIHOMEPAGEARTICLECOVERNONECELL = 83;

  private static final int LAYOUT_UIHOMEPAGEARTICLECOVERONECELL = 84;

  private static final int LAYOUT_UIHOMEPAGEARTICLECOVERTHREECELL = 85;

  private static final int LAYOUT_UIHOMEPAGEPLATFORMLIVECELL = 86;

  private static final int LAYOUT_UIHOMEPAGEPLATFORMLIVECOLUMNCELL = 87;

  private static final int LAYOUT_UIHOMEPAGEVIDEOCELL = 88;

  private static final int LAYOUT_UILIVEORDERTIME = 89;

  private static final int LAYOUT_UIMAINVIDEOCELL = 90;

  private static final int LAYOUT_UIMINEITEM = 91;

  private static final int LAYOUT_UIMINESETTINGITEM = 92;

  private static final int LAYOUT_UIORDERPLATFORMLIVECELL = 93;

  private static final int LAYOUT_UIPLATFORMLIVEBOOTHITEM = 94;

  private static final int LAYOUT_UIPLATFORMLIVECHATBOTTOM = 95;

  private static final int LAYOUT_UIPLATFORMLIVECHATGIFTCELL = 96;

  private static final int LAYOUT_UIPLATFORMLIVECHATOTHERCELL = 97;

  private static final int LAYOUT_UIPLATFORMLIVECHATSELFCELL = 98;

  private static final int LAYOUT_UIPLATFORMLIVECLOCKINITEM = 99;

  /**
   * Last id of group 1: (100 - 1) / 50 = 1. The next constant, 101, gives (101 - 1) / 50 = 2 and
   * starts group 2.
   */
  private static final int LAYOUT_UIPLATFORMLIVECLOCKINITEM1 = 100;

  private static final int LAYOUT_UIPLATFORMLIVEDETAILS = 101;

  private static final int LAYOUT_UIPLATFORMLIVEDETAILSLECTURER = 102;

  private static final int LAYOUT_UIPLATFORMLIVEDETAILSORGANIZER = 103;

  private static final int LAYOUT_UIPLATFORMLIVEDETAILSTIME = 104;

  /**
   * The name ends in HEAD0 because the layout is ui_platform_live_head_0. Its root tag therefore
   * carries two _0 endings, "layout/ui_platform_live_head_0_0".
   */
  private static final int LAYOUT_UIPLATFORMLIVEHEAD0 = 105;

  private static final int LAYOUT_UIPLATFORMLIVEHEADCELL = 106;

  private static final int LAYOUT_UIPLATFORMLIVEORDERUSER = 107;

  private static final int LAYOUT_UIPLATFORMLIVEPAGECHAT = 108;

  private static final int LAYOUT_UIPLATFORMLIVEPAGECLOCKIN = 109;

  private static final int LAYOUT_UIPLATFORMLIVEPAGEDETAILS = 110;

  private static final int LAYOUT_UIPLATFORMLIVEPAGELIVE = 111;

  /**
   * STATE0 and STATE1 come from ui_platform_live_state_0 and ui_platform_live_state_1. Both
   * layouts are separate entries with their own ids 112 and 113, and both expect tags ending in a
   * doubled _0.
   */
  private static final int LAYOUT_UIPLATFORMLIVESTATE0 = 112;

  private static final int LAYOUT_UIPLATFORMLIVESTATE1 = 113;

  private static final int LAYOUT_UIPLATFORMLIVEWORDCELL = 114;

  private static final int LAYOUT_UIREPORTIMAGE = 115;

  private static final int LAYOUT_UISCHOOLLISTCELL = 116;

  private static final int LAYOUT_UISCHOOLLISTTOOLBAR = 117;

  private static final int LAYOUT_UISMSCODEBTN = 118;

  private static final int LAYOUT_UIUSERCHATOTHERCELL = 119;

  private static final int LAYOUT_UIUSERCHATSELFCELL = 120;

  private static final int LAYOUT_UIUSERGUIDECHECKBOX = 121;

  private static final int LAYOUT_UIUSERGUIDEEDIT = 122;

  private static final int LAYOUT_UIUSERGUIDEEDITICONSEL = 123;

  private static final int LAYOUT_UIUSERGUIDEEDITIMAGESEL = 124;

  private static final int LAYOUT_UIUSERGUIDEEDITITEMSEL = 125;

  private static final int LAYOUT_UIUSERGUIDEEDITSEL = 126;

  private static final int LAYOUT_UIUSERGUIDEEDITTEXT = 127;

  private static final int LAYOUT_UIUSERGUIDESUBJECTITEM = 128;

  private static final int LAYOUT_UIUSERGUIDESUBJECTROOT = 129;

  private static final int LAYOUT_UIUSERINFOEDIT = 130;

  private static final int LAYOUT_UIUSERINFOEDITCHECKBOX = 131;

  private static final int LAYOUT_UIUSERINFOEDITICONSEL = 132;

  private static final int LAYOUT_UIUSERINFOEDITSEL = 133;

  private static final int LAYOUT_UIUSERINFOEDITTEXT = 134;

  private static final int LAYOUT_UIUSERMESSAGECELL = 135;

  private static final int LAYOUT_UIUSERMESSAGEOTHERCELL = 136;

  private static final int LAYOUT_UIUSERMESSAGESELFCELL = 137;

  private static final int LAYOUT_UIVIDEOMAINHEADCELL = 138;

  private static final int LAYOUT_UIVIDEOMAINTOOLBAR = 139;

  /**
   * Highest local id, and the count of layouts this mapper handles. It is matched by the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and by the 140 puts below. (140 - 1) / 50 = 2 places it
   * in the last group.
   */
  private static final int LAYOUT_UIVIDEOPLAYER = 140;

  /**
   * Maps a layout's resource id (the key) to its local LAYOUT_ id (the value). getDataBinder and
   * getLayoutId both read it, and the static block is the only code here that writes to it. The
   * capacity of 140 equals the number of puts, so filling the table needs no growth. A key that
   * was never put reads back as 0, which callers treat as a foreign layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(140);

  static {
    // Runs once, when the class is initialised, so the table is complete before getDataBinder or
    // getLayoutId can use it. The keys are the values of the R.layout fields named in each put,
    // and the order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl, LAYOUT_ACTIVITYSPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui, LAYOUT_ACTIVITYUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wel, LAYOUT_ACTIVITYWEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city, LAYOUT_DIALOGCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_more_operation, LAYOUT_DIALOGCOMMENTMOREOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_more_operation, LAYOUT_DIALOGDAILYMOREOPERATION);
    // The _l layout is a separate resource from dialog_daily_more_operation and gets its own id,
    // 10. Its case therefore checks the tag "layout/dialog_daily_more_operation_l_0", not the tag
    // of the shorter name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_more_operation_l, LAYOUT_DIALOGDAILYMOREOPERATIONL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_username, LAYOUT_DIALOGEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_sel, LAYOUT_DIALOGITEMSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_order_qrcode, LAYOUT_DIALOGLIVEORDERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_order_time, LAYOUT_DIALOGLIVEORDERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_verify, LAYOUT_DIALOGPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_platform_live_chat_gift, LAYOUT_DIALOGPLATFORMLIVECHATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_platform_live_chat_shortcut, LAYOUT_DIALOGPLATFORMLIVECHATSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_birth, LAYOUT_DIALOGUSERBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_class, LAYOUT_DIALOGUSERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_grade, LAYOUT_DIALOGUSERGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_qualification, LAYOUT_DIALOGUSERQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_areacode_sel, LAYOUT_FRAGMENTAREACODESEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_detail, LAYOUT_FRAGMENTFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_guide_expert1, LAYOUT_FRAGMENTINITGUIDEEXPERT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_guide_expert2, LAYOUT_FRAGMENTINITGUIDEEXPERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_guide_one, LAYOUT_FRAGMENTINITGUIDEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_guide_student, LAYOUT_FRAGMENTINITGUIDESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_guide_user_identity, LAYOUT_FRAGMENTINITGUIDEUSERIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_clock_in_record, LAYOUT_FRAGMENTLIVECLOCKINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_order_qrcode, LAYOUT_FRAGMENTLIVEORDERQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_route, LAYOUT_FRAGMENTLIVEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_upload_feeling, LAYOUT_FRAGMENTLIVEUPLOADFEELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_tel, LAYOUT_FRAGMENTLOGINTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_activity, LAYOUT_FRAGMENTMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_homepage, LAYOUT_FRAGMENTMAINHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_live, LAYOUT_FRAGMENTMAINLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_video, LAYOUT_FRAGMENTMAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_about, LAYOUT_FRAGMENTMINEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_account, LAYOUT_FRAGMENTMINEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_account_bind, LAYOUT_FRAGMENTMINEACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_account_cancel_confirm, LAYOUT_FRAGMENTMINEACCOUNTCANCELCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_account_cancel_tel, LAYOUT_FRAGMENTMINEACCOUNTCANCELTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_account_cancel_tips, LAYOUT_FRAGMENTMINEACCOUNTCANCELTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_account_cancel_wx, LAYOUT_FRAGMENTMINEACCOUNTCANCELWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_edit_pwd, LAYOUT_FRAGMENTMINEEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_faq, LAYOUT_FRAGMENTMINEFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_setting, LAYOUT_FRAGMENTMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_update_tel, LAYOUT_FRAGMENTMINEUPDATETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pc_edit_info, LAYOUT_FRAGMENTPCEDITINFO);
    // The two fragment_register_ entries and fragment_report (ids 53 to 55) sit on the group 1
    // side of the boundary with fragment_platform_live_main, id 52.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_live_main, LAYOUT_FRAGMENTPLATFORMLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_tel, LAYOUT_FRAGMENTREGISTERTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_tel_next, LAYOUT_FRAGMENTREGISTERTELNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_pic, LAYOUT_FRAGMENTSHAREPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_collection, LAYOUT_FRAGMENTUSERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_message, LAYOUT_FRAGMENTUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_order, LAYOUT_FRAGMENTUSERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wel_main, LAYOUT_FRAGMENTWELMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_areacode_cell, LAYOUT_UIAREACODECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_areacode_item, LAYOUT_UIAREACODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_article_main_cell, LAYOUT_UIARTICLEMAINCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_chat_bottom, LAYOUT_UICHATBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_clock_in_icon, LAYOUT_UICLOCKINICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_comment_notify_cell, LAYOUT_UICOMMENTNOTIFYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_common_btn_fr, LAYOUT_UICOMMONBTNFR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_daily_bottom, LAYOUT_UIDAILYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_daily_commend_head_cell, LAYOUT_UIDAILYCOMMENDHEADCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_daily_comment_list_cell, LAYOUT_UIDAILYCOMMENTLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_daily_main_comment_cell, LAYOUT_UIDAILYMAINCOMMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_daily_main_loading_cell, LAYOUT_UIDAILYMAINLOADINGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_daily_recommend_head_cell, LAYOUT_UIDAILYRECOMMENDHEADCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_bottom, LAYOUT_UIDIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_double_text, LAYOUT_UIDOUBLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_faq_good, LAYOUT_UIFAQGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_faq_info, LAYOUT_UIFAQINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_faq_tite, LAYOUT_UIFAQTITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_help_bottom, LAYOUT_UIHELPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_help_cell, LAYOUT_UIHELPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_homepage_article_cover_none_cell, LAYOUT_UIHOMEPAGEARTICLECOVERNONECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_homepage_article_cover_one_cell, LAYOUT_UIHOMEPAGEARTICLECOVERONECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_homepage_article_cover_three_cell, LAYOUT_UIHOMEPAGEARTICLECOVERTHREECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_homepage_platform_live_cell, LAYOUT_UIHOMEPAGEPLATFORMLIVECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_homepage_platform_live_column_cell, LAYOUT_UIHOMEPAGEPLATFORMLIVECOLUMNCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_homepage_video_cell, LAYOUT_UIHOMEPAGEVIDEOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_live_order_time, LAYOUT_UILIVEORDERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_video_cell, LAYOUT_UIMAINVIDEOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mine_item, LAYOUT_UIMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mine_setting_item, LAYOUT_UIMINESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_order_platform_live_cell, LAYOUT_UIORDERPLATFORMLIVECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_booth_item, LAYOUT_UIPLATFORMLIVEBOOTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_chat_bottom, LAYOUT_UIPLATFORMLIVECHATBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_chat_gift_cell, LAYOUT_UIPLATFORMLIVECHATGIFTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_chat_other_cell, LAYOUT_UIPLATFORMLIVECHATOTHERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_chat_self_cell, LAYOUT_UIPLATFORMLIVECHATSELFCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_clock_in_item, LAYOUT_UIPLATFORMLIVECLOCKINITEM);
    // clock_in_item1 is a layout distinct from clock_in_item, with id 100, the last one in group
    // 1. Its expected tag is "layout/ui_platform_live_clock_in_item1_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_clock_in_item1, LAYOUT_UIPLATFORMLIVECLOCKINITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_details, LAYOUT_UIPLATFORMLIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_details_lecturer, LAYOUT_UIPLATFORMLIVEDETAILSLECTURER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_details_organizer, LAYOUT_UIPLATFORMLIVEDETAILSORGANIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_details_time, LAYOUT_UIPLATFORMLIVEDETAILSTIME);
    // Keyed by the value of R.layout.ui_platform_live_head_0. The _0 in this name is part of the
    // layout name itself, not a tag suffix, which matters when getLayoutId strips the suffix from
    // a tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_head_0, LAYOUT_UIPLATFORMLIVEHEAD0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_head_cell, LAYOUT_UIPLATFORMLIVEHEADCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_order_user, LAYOUT_UIPLATFORMLIVEORDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_page_chat, LAYOUT_UIPLATFORMLIVEPAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_page_clock_in, LAYOUT_UIPLATFORMLIVEPAGECLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_page_details, LAYOUT_UIPLATFORMLIVEPAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_page_live, LAYOUT_UIPLATFORMLIVEPAGELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_state_0, LAYOUT_UIPLATFORMLIVESTATE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_state_1, LAYOUT_UIPLATFORMLIVESTATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_platform_live_word_cell, LAYOUT_UIPLATFORMLIVEWORDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_report_image, LAYOUT_UIREPORTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_school_list_cell, LAYOUT_UISCHOOLLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_school_list_toolbar, LAYOUT_UISCHOOLLISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_sms_code_btn, LAYOUT_UISMSCODEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_chat_other_cell, LAYOUT_UIUSERCHATOTHERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_chat_self_cell, LAYOUT_UIUSERCHATSELFCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_checkbox, LAYOUT_UIUSERGUIDECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_edit, LAYOUT_UIUSERGUIDEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_edit_icon_sel, LAYOUT_UIUSERGUIDEEDITICONSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_edit_image_sel, LAYOUT_UIUSERGUIDEEDITIMAGESEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_edit_item_sel, LAYOUT_UIUSERGUIDEEDITITEMSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_edit_sel, LAYOUT_UIUSERGUIDEEDITSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_edit_text, LAYOUT_UIUSERGUIDEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_subject_item, LAYOUT_UIUSERGUIDESUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_guide_subject_root, LAYOUT_UIUSERGUIDESUBJECTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_info_edit, LAYOUT_UIUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_info_edit_checkbox, LAYOUT_UIUSERINFOEDITCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_info_edit_icon_sel, LAYOUT_UIUSERINFOEDITICONSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_info_edit_sel, LAYOUT_UIUSERINFOEDITSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_info_edit_text, LAYOUT_UIUSERINFOEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_message_cell, LAYOUT_UIUSERMESSAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_message_other_cell, LAYOUT_UIUSERMESSAGEOTHERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_message_self_cell, LAYOUT_UIUSERMESSAGESELFCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_video_main_head_cell, LAYOUT_UIVIDEOMAINHEADCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_video_main_toolbar, LAYOUT_UIVIDEOMAINTOOLBAR);
    // Last put, id 140. After this line the table holds exactly 140 entries, matching its declared
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_video_player, LAYOUT_UIVIDEOPLAYER);
  }

  /**
   * Returns, in a new list on each call, one fresh instance of each of two other mappers: the one
   * in androidx.databinding.library.baseAdapters and the one in com.ixtetec.framework. This class
   * itself only knows the 140 layouts in its table, so the two mappers listed here are what widens
   * the set of layouts and ids that can be resolved beyond this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetec.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. An unknown layoutId gives null without the tag ever being read,
   * so an untagged view of a foreign layout does not throw. A known layoutId whose view has no tag
   * throws RuntimeException. A known layoutId with a tag other than the one its layout expects
   * throws IllegalArgumentException from the group method. For example, the resource id of
   * activity_main gives local id 1, index (1 - 1) / 50 = 0, and a PagerBindingImpl when the tag is
   * "layout/activity_main_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup yields 0 for any resource id never put into the table, including resources that
    // belong to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 to 140 pass this test, since the table holds no other values.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. The group methods compare against it but do not read
      // it again.
      final Object tag = view.getTag();
      // A null tag on a known layout is treated as a hard error here rather than being passed on.
      // Without this check the group methods would still reject it, but with an
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are resolved in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With ids limited to 1 to 140 the index is 0, 1 or 2, and each has a case. Worked through:
      // id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 101 gives 100 / 50 = 2.
      switch(methodIndex) {
        case 0: {
          // Handles ids 1 to 50, from activity_main to fragment_mine_update_tel.
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Handles ids 51 to 100.
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Handles ids 101 to 140.
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layoutId absent from the table, and for an index with no case, which cannot
    // occur while the ids stop at 140.
    return null;
  }

  /**
   * Overload for layouts whose root is split across several views. For a known layout it checks
   * only the tag of views[0] and throws RuntimeException if that tag is null. It returns null on
   * every path, so no binding is ever built from a view array here. The other array elements are
   * not examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. With two views where only the second is tagged, this
      // still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both after a successful tag check and for unknown layouts, so a caller cannot tell
    // these cases apart from the return value.
    return null;
  }

  /**
   * Layout id for a root tag "layout/<name>_0" of this module, 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects any tag that lacks the "layout/" prefix or the "_0" suffix. Because the two parts
    // cannot overlap, any tag that passes has at least 9 characters, and the substring below
    // always has a valid range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Drops the 7-character "layout/" prefix and the 2-character "_0" suffix, then reads the
      // static int field of that name from R.layout by reflection. Example:
      // "layout/ui_platform_live_head_0_0" is 32 characters long, substring(7, 30) gives
      // "ui_platform_live_head_0", and only the final _0 is removed. A name with no such field
      // throws NoSuchFieldException, which the catch below turns into 0.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but whose value is not in the table gives 0, so a tag that names a
      // layout outside this mapper's 140 is not claimed here. The value returned is the resource
      // id itself, not the local id.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * This module's layouts declare no variables, so only id 0 ("_all") has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 yields null, including negative ids.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds the binding for local ids 1 to 50, the activity_, dialog_ and the first fragment_
   * layouts up to fragment_mine_update_tel. Each case accepts exactly one tag string and throws
   * IllegalArgumentException with the received tag for any other value. A null tag reaches that
   * throw too when this public method is called directly, because the constant's equals(null) is
   * false. An id from another group matches no case and gives null. For example, id 75 returns
   * null here even though internalGetViewDataBinding1 would build a binding for it.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants, so the switch relies on those values staying
    // unique. A duplicate value would not compile.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The comparison is written with the constant on the left, so a tag of any type can be
        // passed without a cast. A non-String tag such as an Integer never equals the constant and
        // ends in the throw, with its toString in the message.
        if ("layout/activity_main_0".equals(tag)) {
          return new PagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Local id 2. (2 - 1) / 50 = 0 routes it here, and only the exact tag
      // "layout/activity_spl_0" yields an ImageFrameBinding.
      case  LAYOUT_ACTIVITYSPL: {
        if ("layout/activity_spl_0".equals(tag)) {
          return new ImageFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_spl is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUI: {
        if ("layout/activity_ui_0".equals(tag)) {
          return new ConstraintOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEL: {
        if ("layout/activity_wel_0".equals(tag)) {
          return new SingleContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wel is invalid. Received: " + tag);
      }
      // First dialog layout, id 5. A view inflated from dialog_city but tagged with another
      // layout's string, such as "layout/dialog_comment_0", throws here rather than being bound
      // with the other layout's class.
      case  LAYOUT_DIALOGCITY: {
        if ("layout/dialog_city_0".equals(tag)) {
          return new WheelBottomDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENT: {
        if ("layout/dialog_comment_0".equals(tag)) {
          return new EditTextBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTMOREOPERATION: {
        if ("layout/dialog_comment_more_operation_0".equals(tag)) {
          return new ContentPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_more_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new ShareDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAILYMOREOPERATION: {
        if ("layout/dialog_daily_more_operation_0".equals(tag)) {
          return new ItemStatsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_more_operation is invalid. Received: " + tag);
      }
      // Id 10. The expected tag keeps the _l from the layout name,
      // "layout/dialog_daily_more_operation_l_0". The tag of dialog_daily_more_operation, id 9, is
      // rejected here.
      case  LAYOUT_DIALOGDAILYMOREOPERATIONL: {
        if ("layout/dialog_daily_more_operation_l_0".equals(tag)) {
          return new SettingsMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_more_operation_l is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITUSERNAME: {
        if ("layout/dialog_edit_username_0".equals(tag)) {
          return new DialogFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_username is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMSEL: {
        if ("layout/dialog_item_sel_0".equals(tag)) {
          return new SettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_sel is invalid. Received: " + tag);
      }
      // Id 13. dialog_live_order_qrcode and the later fragment_live_order_qrcode, id 31, are
      // distinct layouts with their own cases, tags and binding classes.
      case  LAYOUT_DIALOGLIVEORDERQRCODE: {
        if ("layout/dialog_live_order_qrcode_0".equals(tag)) {
          return new LiveOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_order_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEORDERTIME: {
        if ("layout/dialog_live_order_time_0".equals(tag)) {
          return new WheelDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_order_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONEVERIFY: {
        if ("layout/dialog_phone_verify_0".equals(tag)) {
          return new DialogBottomInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLATFORMLIVECHATGIFT: {
        if ("layout/dialog_platform_live_chat_gift_0".equals(tag)) {
          return new ConstraintImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_platform_live_chat_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLATFORMLIVECHATSHORTCUT: {
        if ("layout/dialog_platform_live_chat_shortcut_0".equals(tag)) {
          return new WrapLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_platform_live_chat_shortcut is invalid. Received: " + tag);
      }
      // Ids 18 to 21, the dialog_user_ layouts, each map to a different binding class in
      // app.databinding. A tag mix-up between them throws instead of building the wrong class.
      case  LAYOUT_DIALOGUSERBIRTH: {
        if ("layout/dialog_user_birth_0".equals(tag)) {
          return new WheelPickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_birth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERCLASS: {
        if ("layout/dialog_user_class_0".equals(tag)) {
          return new BottomWheelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_class is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERGRADE: {
        if ("layout/dialog_user_grade_0".equals(tag)) {
          return new BottomDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERQUALIFICATION: {
        if ("layout/dialog_user_qualification_0".equals(tag)) {
          return new WheelDialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_qualification is invalid. Received: " + tag);
      }
      // Id 22, the first fragment_ layout. (22 - 1) / 50 = 0 keeps it in this group.
      case  LAYOUT_FRAGMENTAREACODESEL: {
        if ("layout/fragment_areacode_sel_0".equals(tag)) {
          return new RecyclerHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_areacode_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FeedbackFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKDETAIL: {
        if ("layout/fragment_feedback_detail_0".equals(tag)) {
          return new DoubleTextFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_detail is invalid. Received: " + tag);
      }
      // Ids 25 and 26 differ only in the trailing digit of the layout name. The tags
      // "layout/fragment_init_guide_expert1_0" and "layout/fragment_init_guide_expert2_0" are
      // checked in full, so neither is accepted in place of the other.
      case  LAYOUT_FRAGMENTINITGUIDEEXPERT1: {
        if ("layout/fragment_init_guide_expert1_0".equals(tag)) {
          return new UserGuideEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_guide_expert1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITGUIDEEXPERT2: {
        if ("layout/fragment_init_guide_expert2_0".equals(tag)) {
          return new UserGuideBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_guide_expert2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITGUIDEONE: {
        if ("layout/fragment_init_guide_one_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_guide_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITGUIDESTUDENT: {
        if ("layout/fragment_init_guide_student_0".equals(tag)) {
          return new UserGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_guide_student is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITGUIDEUSERIDENTITY: {
        if ("layout/fragment_init_guide_user_identity_0".equals(tag)) {
          return new HeadTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_guide_user_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECLOCKINRECORD: {
        if ("layout/fragment_live_clock_in_record_0".equals(tag)) {
          return new UserCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_clock_in_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEORDERQRCODE: {
        if ("layout/fragment_live_order_qrcode_0".equals(tag)) {
          return new ProfileScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_order_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEROUTE: {
        if ("layout/fragment_live_route_0".equals(tag)) {
          return new ProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_route is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEUPLOADFEELING: {
        if ("layout/fragment_live_upload_feeling_0".equals(tag)) {
          return new EditProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_upload_feeling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINTEL: {
        if ("layout/fragment_login_tel_0".equals(tag)) {
          return new SettingsFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINACTIVITY: {
        if ("layout/fragment_main_activity_0".equals(tag)) {
          return new WebPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_activity is invalid. Received: " + tag);
      }
      // Ids 36 and 37 map to TabPagerBinding and TabPagerBindingImpl, which are two distinct
      // classes. Each case constructs only its own one.
      case  LAYOUT_FRAGMENTMAINHOMEPAGE: {
        if ("layout/fragment_main_homepage_0".equals(tag)) {
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINLIVE: {
        if ("layout/fragment_main_live_0".equals(tag)) {
          return new TabPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMINE: {
        if ("layout/fragment_main_mine_0".equals(tag)) {
          return new MineFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINVIDEO: {
        if ("layout/fragment_main_video_0".equals(tag)) {
          return new CursorPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEABOUT: {
        if ("layout/fragment_mine_about_0".equals(tag)) {
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEACCOUNT: {
        if ("layout/fragment_mine_account_0".equals(tag)) {
          return new FrameHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEACCOUNTBIND: {
        if ("layout/fragment_mine_account_bind_0".equals(tag)) {
          return new SmsLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_account_bind is invalid. Received: " + tag);
      }
      // Ids 43 to 46 are the four fragment_mine_account_cancel_ layouts. Each has its own tag
      // check and its own binding class.
      case  LAYOUT_FRAGMENTMINEACCOUNTCANCELCONFIRM: {
        if ("layout/fragment_mine_account_cancel_confirm_0".equals(tag)) {
          return new UIHeadInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_account_cancel_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEACCOUNTCANCELTEL: {
        if ("layout/fragment_mine_account_cancel_tel_0".equals(tag)) {
          return new SmsCodeInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_account_cancel_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEACCOUNTCANCELTIPS: {
        if ("layout/fragment_mine_account_cancel_tips_0".equals(tag)) {
          return new ProfileHeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_account_cancel_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEACCOUNTCANCELWX: {
        if ("layout/fragment_mine_account_cancel_wx_0".equals(tag)) {
          return new HeaderTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_account_cancel_wx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEEDITPWD: {
        if ("layout/fragment_mine_edit_pwd_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_edit_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEFAQ: {
        if ("layout/fragment_mine_faq_0".equals(tag)) {
          return new LiveInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINESETTING: {
        if ("layout/fragment_mine_setting_0".equals(tag)) {
          return new MineSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_setting is invalid. Received: " + tag);
      }
      // Id 50, the last case this method can reach through getDataBinder, since (50 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTMINEUPDATETEL: {
        if ("layout/fragment_mine_update_tel_0".equals(tag)) {
          return new RegisterFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_update_tel is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, which is possible only when this public method is
    // called directly with an id outside 1 to 50.
    return null;
  }

  /**
   * Handles localized ids 51 to 100, from fragment_pc_edit_info to
   * ui_platform_live_clock_in_item1. Binding classes here come from app.databinding, like those
   * of group 0. Ids outside this range return null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Ids from 51 to 100 match a case. Example: fragment_wel_main has local id 62, (62 - 1) / 50 =
    // 1, and it lands on the LAYOUT_FRAGMENTWELMAIN case below.
    switch(localizedLayoutId) {
      // Id 51, the first case of this group, reached because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPCEDITINFO: {
        if ("layout/fragment_pc_edit_info_0".equals(tag)) {
          return new UserInfoEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pc_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLATFORMLIVEMAIN: {
        if ("layout/fragment_platform_live_main_0".equals(tag)) {
          return new ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_live_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERTEL: {
        if ("layout/fragment_register_tel_0".equals(tag)) {
          return new SmsBindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERTELNEXT: {
        if ("layout/fragment_register_tel_next_0".equals(tag)) {
          return new EditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_tel_next is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new GridRadioFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      // Ids 56 and 57. fragment_share and fragment_share_pic are separate layouts, and the tag of
      // one is rejected by the case of the other.
      case  LAYOUT_FRAGMENTSHARE: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new HeadTextListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREPIC: {
        if ("layout/fragment_share_pic_0".equals(tag)) {
          return new ProfileHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCOLLECTION: {
        if ("layout/fragment_user_collection_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new EditProfileBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMESSAGE: {
        if ("layout/fragment_user_message_0".equals(tag)) {
          return new HomeHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERORDER: {
        if ("layout/fragment_user_order_0".equals(tag)) {
          return new UserHeadPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_order is invalid. Received: " + tag);
      }
      // Id 62, the last fragment_ layout. The ui_ layouts start at the next case, id 63.
      case  LAYOUT_FRAGMENTWELMAIN: {
        if ("layout/fragment_wel_main_0".equals(tag)) {
          return new CheckableItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wel_main is invalid. Received: " + tag);
      }
      // Id 63. The two ui_areacode_ layouts, 63 and 64, expect different tags and build different
      // classes.
      case  LAYOUT_UIAREACODECELL: {
        if ("layout/ui_areacode_cell_0".equals(tag)) {
          return new TitleTextBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_areacode_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIAREACODEITEM: {
        if ("layout/ui_areacode_item_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_areacode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UIARTICLEMAINCELL: {
        if ("layout/ui_article_main_cell_0".equals(tag)) {
          return new WebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_article_main_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UICHATBOTTOM: {
        if ("layout/ui_chat_bottom_0".equals(tag)) {
          return new InputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_chat_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_UICLOCKINICON: {
        if ("layout/ui_clock_in_icon_0".equals(tag)) {
          return new TitleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_clock_in_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_UICOMMENTNOTIFYCELL: {
        if ("layout/ui_comment_notify_cell_0".equals(tag)) {
          return new AvatarJustifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_comment_notify_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UICOMMONBTNFR: {
        if ("layout/ui_common_btn_fr_0".equals(tag)) {
          return new FrameListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_common_btn_fr is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDAILYBOTTOM: {
        if ("layout/ui_daily_bottom_0".equals(tag)) {
          return new SettingsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_daily_bottom is invalid. Received: " + tag);
      }
      // Ids 71 to 75 are the ui_daily_ cell layouts. Tag strings such as
      // "layout/ui_daily_commend_head_cell_0" must match exactly, and the different spelling of
      // "layout/ui_daily_recommend_head_cell_0" is matched only by id 75.
      case  LAYOUT_UIDAILYCOMMENDHEADCELL: {
        if ("layout/ui_daily_commend_head_cell_0".equals(tag)) {
          return new ItemCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_daily_commend_head_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDAILYCOMMENTLISTCELL: {
        if ("layout/ui_daily_comment_list_cell_0".equals(tag)) {
          return new ProfileCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_daily_comment_list_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDAILYMAINCOMMENTCELL: {
        if ("layout/ui_daily_main_comment_cell_0".equals(tag)) {
          return new ProfileCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_daily_main_comment_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDAILYMAINLOADINGCELL: {
        if ("layout/ui_daily_main_loading_cell_0".equals(tag)) {
          return new ProgressLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_daily_main_loading_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDAILYRECOMMENDHEADCELL: {
        if ("layout/ui_daily_recommend_head_cell_0".equals(tag)) {
          return new SimpleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_daily_recommend_head_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDIALOGBOTTOM: {
        if ("layout/ui_dialog_bottom_0".equals(tag)) {
          return new TwoTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_dialog_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_UIDOUBLETEXT: {
        if ("layout/ui_double_text_0".equals(tag)) {
          return new DetailTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_double_text is invalid. Received: " + tag);
      }
      case  LAYOUT_UIFAQGOOD: {
        if ("layout/ui_faq_good_0".equals(tag)) {
          return new ItemImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_faq_good is invalid. Received: " + tag);
      }
      case  LAYOUT_UIFAQINFO: {
        if ("layout/ui_faq_info_0".equals(tag)) {
          return new ImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_faq_info is invalid. Received: " + tag);
      }
      case  LAYOUT_UIFAQTITE: {
        if ("layout/ui_faq_tite_0".equals(tag)) {
          return new MessageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_faq_tite is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHELPBOTTOM: {
        if ("layout/ui_help_bottom_0".equals(tag)) {
          return new TwoFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_help_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHELPCELL: {
        if ("layout/ui_help_cell_0".equals(tag)) {
          return new ViewTextFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_help_cell is invalid. Received: " + tag);
      }
      // Ids 83 to 85 are the three ui_homepage_article_cover_ variants (none, one, three). Each
      // builds its own binding class, and a tag from one variant is rejected by the others.
      case  LAYOUT_UIHOMEPAGEARTICLECOVERNONECELL: {
        if ("layout/ui_homepage_article_cover_none_cell_0".equals(tag)) {
          return new TitleBodyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_homepage_article_cover_none_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHOMEPAGEARTICLECOVERONECELL: {
        if ("layout/ui_homepage_article_cover_one_cell_0".equals(tag)) {
          return new UserInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_homepage_article_cover_one_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHOMEPAGEARTICLECOVERTHREECELL: {
        if ("layout/ui_homepage_article_cover_three_cell_0".equals(tag)) {
          return new GridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_homepage_article_cover_three_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHOMEPAGEPLATFORMLIVECELL: {
        if ("layout/ui_homepage_platform_live_cell_0".equals(tag)) {
          return new ProfileHeaderBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_homepage_platform_live_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHOMEPAGEPLATFORMLIVECOLUMNCELL: {
        if ("layout/ui_homepage_platform_live_column_cell_0".equals(tag)) {
          return new ImageTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_homepage_platform_live_column_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIHOMEPAGEVIDEOCELL: {
        if ("layout/ui_homepage_video_cell_0".equals(tag)) {
          return new ProfileHeaderBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_homepage_video_cell is invalid. Received: " + tag);
      }
      // Id 89. ui_live_order_time builds UserCardBindingImpl. UserCardBinding, id 30 in group 0,
      // is a different class, and neither case constructs the other.
      case  LAYOUT_UILIVEORDERTIME: {
        if ("layout/ui_live_order_time_0".equals(tag)) {
          return new UserCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_live_order_time is invalid. Received: " + tag);
      }
      case  LAYOUT_UIMAINVIDEOCELL: {
        if ("layout/ui_main_video_cell_0".equals(tag)) {
          return new ProfileBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_video_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIMINEITEM: {
        if ("layout/ui_mine_item_0".equals(tag)) {
          return new ImageTextBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_mine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UIMINESETTINGITEM: {
        if ("layout/ui_mine_setting_item_0".equals(tag)) {
          return new SettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_mine_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UIORDERPLATFORMLIVECELL: {
        if ("layout/ui_order_platform_live_cell_0".equals(tag)) {
          return new ProfileCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_order_platform_live_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEBOOTHITEM: {
        if ("layout/ui_platform_live_booth_item_0".equals(tag)) {
          return new FrameTextsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_booth_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVECHATBOTTOM: {
        if ("layout/ui_platform_live_chat_bottom_0".equals(tag)) {
          return new FeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_chat_bottom is invalid. Received: " + tag);
      }
      // Ids 96 to 98 are three chat cell layouts for live streams, each tied to its own binding
      // class. A view tagged for the self cell cannot be bound under the other cell's id.
      case  LAYOUT_UIPLATFORMLIVECHATGIFTCELL: {
        if ("layout/ui_platform_live_chat_gift_cell_0".equals(tag)) {
          return new FrameTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_chat_gift_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVECHATOTHERCELL: {
        if ("layout/ui_platform_live_chat_other_cell_0".equals(tag)) {
          return new StatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_chat_other_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVECHATSELFCELL: {
        if ("layout/ui_platform_live_chat_self_cell_0".equals(tag)) {
          return new AvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_chat_self_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVECLOCKINITEM: {
        if ("layout/ui_platform_live_clock_in_item_0".equals(tag)) {
          return new CounterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_clock_in_item is invalid. Received: " + tag);
      }
      // Id 100, the last case this method can reach through getDataBinder, since (100 - 1) / 50 =
      // 1.
      case  LAYOUT_UIPLATFORMLIVECLOCKINITEM1: {
        if ("layout/ui_platform_live_clock_in_item1_0".equals(tag)) {
          return new CheckableItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_clock_in_item1 is invalid. Received: " + tag);
      }
    }
    // Reached for ids 1 to 50 and 101 to 140, which getDataBinder never sends here, and for any
    // other unknown id when this method is called directly.
    return null;
  }

  /**
   * Handles localized ids 101 to 140, from ui_platform_live_details to ui_video_player. Binding
   * classes come from app.databinding, and ids outside this range return null.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Example: ui_video_player has local id 140, (140 - 1) / 50 = 2, and it is handled by the last
    // case of this switch.
    switch(localizedLayoutId) {
      // Id 101, the first case of group 2, reached because (101 - 1) / 50 = 2.
      case  LAYOUT_UIPLATFORMLIVEDETAILS: {
        if ("layout/ui_platform_live_details_0".equals(tag)) {
          return new InfoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_details is invalid. Received: " + tag);
      }
      // Ids 102 to 104 are the three details sub-layouts. Their tags share the prefix
      // "layout/ui_platform_live_details_", but each must match in full.
      case  LAYOUT_UIPLATFORMLIVEDETAILSLECTURER: {
        if ("layout/ui_platform_live_details_lecturer_0".equals(tag)) {
          return new AvatarTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_details_lecturer is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEDETAILSORGANIZER: {
        if ("layout/ui_platform_live_details_organizer_0".equals(tag)) {
          return new ShareDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_details_organizer is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEDETAILSTIME: {
        if ("layout/ui_platform_live_details_time_0".equals(tag)) {
          return new ThreeTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_details_time is invalid. Received: " + tag);
      }
      // Id 105. The tag ends in "_0_0" because the layout name already ends in _0. A tag of
      // "layout/ui_platform_live_head_0" alone, without the second _0, falls through to the throw.
      case  LAYOUT_UIPLATFORMLIVEHEAD0: {
        if ("layout/ui_platform_live_head_0_0".equals(tag)) {
          return new TextBlockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_head_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEHEADCELL: {
        if ("layout/ui_platform_live_head_cell_0".equals(tag)) {
          return new DividerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_head_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEORDERUSER: {
        if ("layout/ui_platform_live_order_user_0".equals(tag)) {
          return new ConstraintInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_order_user is invalid. Received: " + tag);
      }
      // Ids 108 to 111 are the four ui_platform_live_page_ layouts. Each is checked against its
      // own tag and binding class.
      case  LAYOUT_UIPLATFORMLIVEPAGECHAT: {
        if ("layout/ui_platform_live_page_chat_0".equals(tag)) {
          return new LiveChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_page_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEPAGECLOCKIN: {
        if ("layout/ui_platform_live_page_clock_in_0".equals(tag)) {
          return new ScrollFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_page_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEPAGEDETAILS: {
        if ("layout/ui_platform_live_page_details_0".equals(tag)) {
          return new LiveDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_page_details is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEPAGELIVE: {
        if ("layout/ui_platform_live_page_live_0".equals(tag)) {
          return new RecyclerPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_page_live is invalid. Received: " + tag);
      }
      // Ids 112 and 113 follow the same doubled-suffix pattern as id 105:
      // "layout/ui_platform_live_state_0_0" and "layout/ui_platform_live_state_1_0".
      case  LAYOUT_UIPLATFORMLIVESTATE0: {
        if ("layout/ui_platform_live_state_0_0".equals(tag)) {
          return new LiveRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_state_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVESTATE1: {
        if ("layout/ui_platform_live_state_1_0".equals(tag)) {
          return new DetailPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_state_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_UIPLATFORMLIVEWORDCELL: {
        if ("layout/ui_platform_live_word_cell_0".equals(tag)) {
          return new UserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_platform_live_word_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIREPORTIMAGE: {
        if ("layout/ui_report_image_0".equals(tag)) {
          return new AvatarImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_report_image is invalid. Received: " + tag);
      }
      case  LAYOUT_UISCHOOLLISTCELL: {
        if ("layout/ui_school_list_cell_0".equals(tag)) {
          return new TextPairBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_school_list_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UISCHOOLLISTTOOLBAR: {
        if ("layout/ui_school_list_toolbar_0".equals(tag)) {
          return new EditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_school_list_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_UISMSCODEBTN: {
        if ("layout/ui_sms_code_btn_0".equals(tag)) {
          return new MessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_sms_code_btn is invalid. Received: " + tag);
      }
      // Ids 119 and 120, the user chat cells, map to UserInfoBindingImpl and NetworkAvatarBinding.
      // A tag from the other cell throws.
      case  LAYOUT_UIUSERCHATOTHERCELL: {
        if ("layout/ui_user_chat_other_cell_0".equals(tag)) {
          return new UserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_chat_other_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERCHATSELFCELL: {
        if ("layout/ui_user_chat_self_cell_0".equals(tag)) {
          return new NetworkAvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_chat_self_cell is invalid. Received: " + tag);
      }
      // Ids 121 to 129 are the ui_user_guide_ layouts. Among them, edit_icon_sel, edit_image_sel,
      // edit_item_sel and edit_sel differ only in the middle of the name, and each accepts only
      // its own full tag.
      case  LAYOUT_UIUSERGUIDECHECKBOX: {
        if ("layout/ui_user_guide_checkbox_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDEEDIT: {
        if ("layout/ui_user_guide_edit_0".equals(tag)) {
          return new IconTitleRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDEEDITICONSEL: {
        if ("layout/ui_user_guide_edit_icon_sel_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_edit_icon_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDEEDITIMAGESEL: {
        if ("layout/ui_user_guide_edit_image_sel_0".equals(tag)) {
          return new IconTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_edit_image_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDEEDITITEMSEL: {
        if ("layout/ui_user_guide_edit_item_sel_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_edit_item_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDEEDITSEL: {
        if ("layout/ui_user_guide_edit_sel_0".equals(tag)) {
          return new IconTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_edit_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDEEDITTEXT: {
        if ("layout/ui_user_guide_edit_text_0".equals(tag)) {
          return new SearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDESUBJECTITEM: {
        if ("layout/ui_user_guide_subject_item_0".equals(tag)) {
          return new EditTextPairBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_subject_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERGUIDESUBJECTROOT: {
        if ("layout/ui_user_guide_subject_root_0".equals(tag)) {
          return new ItemIconTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_guide_subject_root is invalid. Received: " + tag);
      }
      // Ids 130 to 134 are the ui_user_info_edit_ layouts. Each builds a different class, distinct
      // from the similarly named ui_user_guide_ cases above.
      case  LAYOUT_UIUSERINFOEDIT: {
        if ("layout/ui_user_info_edit_0".equals(tag)) {
          return new TwoTextBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERINFOEDITCHECKBOX: {
        if ("layout/ui_user_info_edit_checkbox_0".equals(tag)) {
          return new CheckBoxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_info_edit_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERINFOEDITICONSEL: {
        if ("layout/ui_user_info_edit_icon_sel_0".equals(tag)) {
          return new TitleContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_info_edit_icon_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERINFOEDITSEL: {
        if ("layout/ui_user_info_edit_sel_0".equals(tag)) {
          return new RelativeTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_info_edit_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERINFOEDITTEXT: {
        if ("layout/ui_user_info_edit_text_0".equals(tag)) {
          return new EditTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_info_edit_text is invalid. Received: " + tag);
      }
      // Ids 135 to 137 are the three ui_user_message_ cells, which are separate from the
      // ui_user_chat_ cells at 119 and 120.
      case  LAYOUT_UIUSERMESSAGECELL: {
        if ("layout/ui_user_message_cell_0".equals(tag)) {
          return new AvatarCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_message_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERMESSAGEOTHERCELL: {
        if ("layout/ui_user_message_other_cell_0".equals(tag)) {
          return new CardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_message_other_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIUSERMESSAGESELFCELL: {
        if ("layout/ui_user_message_self_cell_0".equals(tag)) {
          return new NetworkItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_message_self_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIVIDEOMAINHEADCELL: {
        if ("layout/ui_video_main_head_cell_0".equals(tag)) {
          return new StatsPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_video_main_head_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_UIVIDEOMAINTOOLBAR: {
        if ("layout/ui_video_main_toolbar_0".equals(tag)) {
          return new NetworkHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_video_main_toolbar is invalid. Received: " + tag);
      }
      // Id 140, the highest local id. It is reached because (140 - 1) / 50 = 2, and it is the last
      // case any path through getDataBinder can select.
      case  LAYOUT_UIVIDEOPLAYER: {
        if ("layout/ui_video_player_0".equals(tag)) {
          return new PlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_video_player is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 140, which happens only when this public method is
    // called directly with such an id.
    return null;
  }
}
