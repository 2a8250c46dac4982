/*
 * Builds and shows the app's bottom-anchored dialogs: wheel pickers for birthday, age, grade,
 * region, qualification and live order slots, comment and free-text inputs, share and action
 * sheets, a flower-gift sheet and a phone image-code check. Each show method inflates a
 * data-binding layout, wraps it in an AlertDialog, styles the window, attaches
 * DebouncedClickListener handlers and then calls show(). Results go back through ResultCallback;
 * the age, grade, qualification and order-time pickers map the selected label back to its value
 * through a label-to-value map built alongside the wheel data. Every wheel uses the
 * WheelDataAdapter and DialogWheelItem pair defined here. The daily share and phone verify dialogs
 * register an EventReceiver on MessageBus and unregister it on dismiss; the static clockInCount is
 * the one value kept between calls, reset each time the live order time picker opens.
 */
package com.ixtetec.view.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.config.EventCodes;
import app.social.ShareManager;
import app.util2.KeyboardUtil;
import app.util2.ResourceUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.TimeUtils;
import app.util2.ScreenUtils;
import app.util2.FileUtils;
import app.util2.PhoneUtil;
import app.account.PlatformLiveManager;
import app.databinding.WheelDialogBinding;
import app.databinding.DialogBottomInputBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.WrapTextBinding;
import app.databinding.WheelPickerBinding;
import app.databinding.WheelPanelBinding;
import app.databinding.InputBaseBinding;
import app.databinding.WheelDialogBinding2;
import app.databinding.BaseFrameBinding;
import app.databinding.BaseWheelBinding;
import app.databinding.AbstractWheelBinding;
import app.databinding.ItemStatsBinding;
import app.databinding.MainFrameBinding;
import app.databinding.BaseFormBinding2;
import app.databinding.HeaderTextBinding;
import app.databinding.TitleBaseBinding;
import app.brivaria.ReportFragment;
import app.expert.profile.IdentityFragment;
import app.chat.session.CommentListModel;
import app.message.Message;
import app.message.MessageBus;
import app.account.UserController;
import app.account.DailyCache;
import app.account.AccountManager;
import app.config.ServerConfig;
import app.live.order.LiveSuccessCard;
import app.ui.listener.DebouncedClickListener;

import com.ixtetec.activity.UIActivity;
import com.ixtetec.data.CommentData;
import com.ixtetec.data.DailyData;
import com.ixtetec.data.FlowerData;
import com.ixtetec.data.PlatformLiveData;
import com.ixtetec.data.SchoolData;
import com.ixtetec.data.UserData;
import com.ixtetec.framework.base.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.wheelview.widget.WheelItem;
import com.wx.wheelview.widget.WheelView;

import com.wx.wheelview.util.WheelUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DialogUtil {
    /**
     * Shared by all live order time pickers: it is set to 1 when one opens, stepped by its plus
     * and minus buttons, and copied into the orderNum of the slot that picker returns. Because it
     * is static, two pickers open at once would share and overwrite the same count.
     */
    public static int clockInCount;

    /**
     * Single-method callback through which every dialog here returns its result; some dialogs also
     * call it with an empty string to signal that a send or a close has finished rather than to
     * return a value.
     */
    public interface ResultCallback<T> {
        void onResult(@NotNull T commentText);
    }

    /**
     * Base of the dialogs' bus receivers. The bus calls this public method, which the anonymous
     * receivers override; it cannot call a method declared in an anonymous class directly.
     */
    public static class EventReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void receiveEvent(Message message) {
        }
    }

    /**
     * Shows a bottom sheet for sending a flower in a live chat, with a ticker that refreshes the
     * free-flower countdown and the remaining count once per second while the sheet is visible.
     * model must be non-null because a tap on constraintRoot sends through it.
     */
    public static void showFlowerDialog(BaseActivity<?> activity, CommentListModel model) {
        ConstraintImageBinding binding = (ConstraintImageBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_platform_live_chat_gift, null, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(binding.getRoot());
        AlertDialog dialog = dialogBuilder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_bottom);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only constraintRoot sends a flower; a tap on titleText, or on any other view
                // sharing this listener, skips straight to the dismiss below.
                if (binding.constraintRoot == v) {
                    FlowerData data = (FlowerData) PlatformLiveManager.getInstance().getFlowerLiveData().getValue();
                    // A missing FlowerData or a count below 1 blocks the send and returns before
                    // dismiss, so the sheet stays open after the toast.
                    if (data == null || data.count < 1) {
                        ToastUtils.showToast(activity, "鲜花已用完");
                        return;
                    }
                    // Type 1 with content "0" and -1 for both comment id and position is the
                    // flower form of sendComment; the text comment paths in this class use type 0
                    // with the typed text.
                    model.sendComment(1, "0", -1L, -1L);
                }
                // Reached after a sent flower and after any non-send tap, so both paths close the
                // sheet.
                dialog.dismiss();
            }
        };
        binding.constraintRoot.setOnClickListener(listener);
        binding.titleText.setOnClickListener(listener);

        dialog.show();

        // Posted to the root view so the first refresh runs after show(); the runnable reposts
        // itself, which makes it a once-per-second ticker tied to this dialog.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Stops the ticker: once the dialog is dismissed the runnable returns without
                // reposting, so nothing keeps running after the sheet closes.
                if (!dialog.isShowing()) return;

                FlowerData data = (FlowerData) PlatformLiveManager.getInstance().getFlowerLiveData().getValue();
                // With no FlowerData yet, an empty one built from an empty map stands in so the
                // display code below still runs and shows its default values.
                if (data == null) {
                    data = new FlowerData(new HashMap<>());
                }

                // Seconds left in a 60-second window that starts at lastUpdateTime, with server
                // time turned from milliseconds to seconds. Example: 45 seconds since the last
                // update gives 60 - 45 = 15, shown as "00:15"; 70 seconds gives -10.
                long diff = 60L - (TimeUtils.getServerTime() / 1000L - data.lastUpdateTime);
                // Only 1 to 60 seconds left shows a countdown; zero or negative (window over) and
                // anything above 60 (lastUpdateTime ahead of server time) show the free label
                // instead.
                if (diff > 0 && diff <= 60L) {
                    binding.subtitleText.setText(String.format(Locale.getDefault(), "%02d:%02d", diff / 60, diff % 60));
                } else {
                    binding.subtitleText.setText("免费");
                }
                // The count is clamped at 0 so a negative stored count never shows.
                binding.captionText.setText(String.format(Locale.getDefault(), "%d", Math.max(data.count, 0)));

                // Reposts itself one second later; the isShowing check at the top is the only exit
                // from this loop.
                binding.getRoot().postDelayed(this, 1000L);
            }
        });
    }

    /**
     * Shows a three-wheel year, month and day picker and returns the choice as a single long in
     * the form year*10000 + month*100 + day. The incoming date uses the same packed form, and the
     * initial wheel positions are derived from it.
     */
    public static void showBirthdayPicker(Activity activity, long date, ResultCallback<Long> callback) {
        WheelPickerBinding binding = (WheelPickerBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_user_birth, null, false);

        int textColor = ResourceUtils.getColor2(R.color.text_normal);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = textColor;
        wheelViewStyle.textColor = ResourceUtils.getColor2(R.color.text_light);
        wheelViewStyle.holoBorderColor = ResourceUtils.getColor2(R.color.wheel_divider);
        wheelViewStyle.holoBorderWidth = WheelUtils.dip2px(activity, 0.25f);
        wheelViewStyle.selectedTextSize = 13;
        wheelViewStyle.textSize = 10;

        Date currentDate = new Date(TimeUtils.getServerTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int curYear = calendar.get(Calendar.YEAR);
        // The year wheel ends at the year before the current server year, so the current year
        // itself cannot be picked.
        int year = curYear - 1;

        // Unpacks the date argument: the top digits are the year, the next two the month, the last
        // two the day. For example a value ending in 0317 gives month 3 and day 17.
        int curY = (int) (date / 10000);
        int curM = (int) (date % 10000 / 100);
        int curD = (int) (date % 100);
        // 未匹配到时沿用原始数值作为位置
        int index0 = curY;
        int index1 = curM;
        int index2 = curD;

        WheelView wheelView0 = binding.rightWheel;
        List<String> list0 = new ArrayList<>();
        // Builds 110 years ending at year: if the server year is Y, the wheel runs from Y - 110 up
        // to Y - 1. index0 becomes the list position of curY when curY is inside that span.
        for (int i = 0; i < 110; i++) {
            int y = year - 109 + i;
            if (y == curY) {
                index0 = i;
            }
            list0.add(String.valueOf(y));
        }
        DialogUtil.WheelDataAdapter<String> adapter0 = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView0.setSkin(WheelView.Skin.Holo);
        wheelView0.setStyle(wheelViewStyle);
        wheelView0.setWheelSize(5);
        wheelView0.setExtraText(ResourceUtils.getString2(R.string.wheel_year), textColor, WheelUtils.dip2px(activity, 13), WheelUtils.dip2px(activity, 30));
        wheelView0.setWheelAdapter(adapter0);
        wheelView0.setWheelData(list0);

        WheelView wheelView1 = binding.centerWheel;
        List<String> list1 = new ArrayList<>();
        // Months 01 to 12 as zero-padded labels, each parsed back to a number on confirm; setLoop
        // lets the month wheel wrap from 12 to 01.
        for (int i = 0; i < 12; i++) {
            int m = i + 1;
            if (m == curM) {
                index1 = i;
            }
            list1.add(String.format(Locale.getDefault(), "%02d", m));
        }
        DialogUtil.WheelDataAdapter<String> adapter1 = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView1.setSkin(WheelView.Skin.Holo);
        wheelView1.setStyle(wheelViewStyle);
        wheelView1.setLoop(true);
        wheelView1.setWheelSize(5);
        wheelView1.setExtraText(ResourceUtils.getString2(R.string.wheel_month), textColor, WheelUtils.dip2px(activity, 13), WheelUtils.dip2px(activity, 20));
        wheelView1.setWheelAdapter(adapter1);
        wheelView1.setWheelData(list1);

        WheelView wheelView2 = binding.leftWheel;
        List<String> list2 = new ArrayList<>();
        // Starts with 31 days whatever the month; the listener below trims the list once a year or
        // month selection event arrives.
        for (int i = 0; i < 31; i++) {
            int d = i + 1;
            if (d == curD) {
                index2 = i;
            }
            list2.add(String.format(Locale.getDefault(), "%02d", d));
        }
        DialogUtil.WheelDataAdapter<String> adapter2 = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView2.setSkin(WheelView.Skin.Holo);
        wheelView2.setStyle(wheelViewStyle);
        wheelView2.setLoop(true);
        wheelView2.setWheelSize(5);
        wheelView2.setExtraText(ResourceUtils.getString2(R.string.wheel_day), textColor, WheelUtils.dip2px(activity, 13), WheelUtils.dip2px(activity, 20));
        wheelView2.setWheelAdapter(adapter2);
        wheelView2.setWheelData(list2);

        // Shared by the year and month wheels: reads both current selections and rebuilds the day
        // list to the real length of that month, for example 28 or 29 entries when month 02 is
        // selected.
        WheelView.OnWheelItemSelectedListener<String> itemSelectedListener = (index, item) -> {
            String yearStr = (String) wheelView0.getSelectionItem();
            String monthStr = (String) wheelView1.getSelectionItem();
            int totalDays = TimeUtils.getMaxDayOfMonth(Integer.parseInt(yearStr), Integer.parseInt(monthStr));
            // When the month length equals the current list size the day list is left as is, so
            // the chosen day is kept across months of equal length.
            if (totalDays == list2.size()) return;
            list2.clear();
            for (int i = 0; i < totalDays; i++) {
                list2.add(String.format(Locale.getDefault(), "%02d", i + 1));
            }
            wheelView2.setWheelData(list2);
            // After a rebuild the day wheel goes back to its first entry, so a day past the end of
            // the new month can never stay selected.
            wheelView2.setSelection(0);
        };
        wheelView0.setOnWheelItemSelectedListener(itemSelectedListener);
        wheelView1.setOnWheelItemSelectedListener(itemSelectedListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        binding.bottomInclude.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        binding.bottomInclude.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    // The selected labels are parsed back to numbers and packed the same way the
                    // input was unpacked, e.g. month 3 and day 17 add 300 + 17 to year*10000.
                    long year = Integer.parseInt((String) wheelView0.getSelectionItem());
                    long month = Integer.parseInt((String) wheelView1.getSelectionItem());
                    long day = Integer.parseInt((String) wheelView2.getSelectionItem());
                    long selectDate = year * 10000 + month * 100 + day;
                    callback.onResult(selectDate);
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        // Copies into effectively final locals because the lambda below cannot capture the
        // reassigned index variables.
        int finalIndex0 = index0;
        int finalIndex3 = index1;
        int finalIndex4 = index2;
        // The start positions are applied 100 ms after show(), posted through a Handler bound to
        // the calling thread's Looper, so this method must run on a thread that has one, such as
        // the main thread.
        new Handler().postDelayed(() -> {
            wheelView0.setSelection(finalIndex0);
            wheelView1.setSelection(finalIndex3);
            wheelView2.setSelection(finalIndex4);
        }, 100);
    }

    /**
     * Shows a single wheel of ages 1 to 99 with a unit suffix and returns the chosen age as an
     * int.
     */
    public static void showAgePicker(Activity activity, int age, ResultCallback<Integer> callback) {
        WheelDialogBinding2 binding = (WheelDialogBinding2) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_user_class, null, false);

        int textColor = ResourceUtils.getColor2(R.color.text_normal);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = textColor;
        wheelViewStyle.textColor = ResourceUtils.getColor2(R.color.text_light);
        wheelViewStyle.holoBorderColor = ResourceUtils.getColor2(R.color.wheel_divider);
        wheelViewStyle.holoBorderWidth = WheelUtils.dip2px(activity, 0.25f);
        wheelViewStyle.selectedTextSize = 13;
        wheelViewStyle.textSize = 10;

        WheelView wheelView = binding.wheelView;
        List<String> list = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>(99);
        int index = 0;
        // Builds labels such as "07" followed by the unit, and maps each label back to its age; an
        // age outside 1 to 99 leaves index at 0, so the wheel opens on age 1.
        for (int i = 1; i < 100; i++) {
            if (i == age) {
                index = list.size();
            }
            String value = String.format(Locale.getDefault(), "%02d %s", i,
                    ResourceUtils.getString2(R.string.class_unit));
            list.add(value);
            map.put(value, i);
        }
        DialogUtil.WheelDataAdapter<String> adapter = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(wheelViewStyle);
        wheelView.setWheelSize(5);
        wheelView.setWheelAdapter(adapter);
        wheelView.setWheelData(list);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        binding.bottomBar.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        binding.bottomBar.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    String value = (String) wheelView.getSelectionItem();
                    // The label is looked up in the map instead of parsed, so the unit suffix
                    // never needs stripping; a label missing from the map skips the callback but
                    // still dismisses.
                    Integer selectAge = map.get(value);
                    if (selectAge != null) {
                        callback.onResult(selectAge);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        int finalIndex = index;
        new Handler().postDelayed(() -> wheelView.setSelection(finalIndex), 100);
    }

    /**
     * Shows a wheel of grade names limited to the school stages that schoolData says are offered,
     * and returns the selected grade number. schoolData must be non-null because its stage checks
     * run first.
     */
    public static void showGradePicker(Activity activity, int grade, SchoolData schoolData, ResultCallback<Integer> callback) {
        BaseWheelBinding binding = (BaseWheelBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_user_grade, null, false);

        int textColor = ResourceUtils.getColor2(R.color.text_normal);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = textColor;
        wheelViewStyle.textColor = ResourceUtils.getColor2(R.color.text_light);
        wheelViewStyle.holoBorderColor = ResourceUtils.getColor2(R.color.wheel_divider);
        wheelViewStyle.holoBorderWidth = WheelUtils.dip2px(activity, 0.25f);
        wheelViewStyle.selectedTextSize = 13;
        wheelViewStyle.textSize = 10;

        WheelView wheelView = binding.mWheel;
        List<String> list = new ArrayList<>();
        int index = 0;
        int first = 1;
        int start;
        int range;
        // start is the lowest grade of any offered stage and range is the sum of stage lengths:
        // primary 6 from grade 1, junior 3 from 7, high 3 from 10, university 4 from 13. Without
        // primary, start begins at 100 so the first offered stage's lower bound replaces it
        // through Math.min.
        if (schoolData.isPrimarySchool()) {
            start = 1;
            range = 6;
        } else {
            start = 100;
            range = 0;
        }
        if (schoolData.isJuniorSchool()) {
            start = Math.min(start, 7);
            range += 3;
        }
        if (schoolData.isHighSchool()) {
            start = Math.min(start, 10);
            range += 3;
        }
        if (schoolData.isUniversity()) {
            start = Math.min(start, 13);
            range += 4;
        }
        // range 0 means no stage matched, so all 16 grades from 1 are listed; otherwise first
        // takes the computed start.
        if (range == 0) {
            // 未指定学段时列出全部年级
            range = 16;
        } else {
            first = start;
        }
        Map<String, Integer> map = new HashMap<>(range);
        // The loop covers first up to end - 1. Example: junior only gives start 7 and range 3, so
        // end is 10 and grades 7, 8 and 9 are listed; primary plus junior gives grades 1 to 9.
        int end = range + first;

        // 范围
        for (int i = first; i < end; i++) {
            if (i == grade) {
                index = list.size();
            }
            String value = UserData.getGradeName(i);
            list.add(value);
            map.put(value, i);
        }
        DialogUtil.WheelDataAdapter<String> adapter = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(wheelViewStyle);
        wheelView.setWheelSize(5);
        wheelView.setWheelAdapter(adapter);
        wheelView.setWheelData(list);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        binding.mInclude.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        binding.mInclude.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    String value = (String) wheelView.getSelectionItem();
                    Integer selectGrade = map.get(value);
                    if (selectGrade != null) {
                        callback.onResult(selectGrade);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        int finalIndex = index;
        new Handler().postDelayed(() -> wheelView.setSelection(finalIndex), 100);
    }

    /**
     * Current value of the shared clockInCount used by the live order time picker.
     */
    public static int getClockInCount() {
        return clockInCount;
    }

    /**
     * Post-increment, so the value returned is the count before it was raised; the picker ignores
     * the return and reads the new value with getClockInCount.
     */
    public static int increaseClockInCount() {
        return clockInCount++;
    }

    /**
     * Post-decrement, returning the count before it was lowered, in the same way as
     * increaseClockInCount.
     */
    public static int decreaseClockInCount() {
        return clockInCount--;
    }

    /**
     * Shows a province, city and district picker fed from three JSON assets and returns the three
     * chosen names in a map under the keys province, city and district. Names that are not found
     * fall back to the first entry at each level.
     */
    public static void showCityPicker(Activity activity, String province, String city,
                                      String district, ResultCallback<Map<String, String>> callback) {
        WheelPanelBinding binding = (WheelPanelBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_city, null, false);

        int textColor = ResourceUtils.getColor2(R.color.text_normal);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = textColor;
        wheelViewStyle.textColor = ResourceUtils.getColor2(R.color.text_light);
        wheelViewStyle.holoBorderColor = ResourceUtils.getColor2(R.color.wheel_divider);
        wheelViewStyle.holoBorderWidth = WheelUtils.dip2px(activity, 0.25f);
        wheelViewStyle.selectedTextSize = 13;
        wheelViewStyle.textSize = 10;

        // All three wheels get the same skin, style, size and a separate adapter; wheelC holds
        // provinces, wheelA cities and wheelB districts.
        WheelView[] array = {binding.wheelC, binding.wheelA, binding.wheelB};
        for (WheelView wheelView : array) {
            wheelView.setSkin(WheelView.Skin.Holo);
            wheelView.setStyle(wheelViewStyle);
            wheelView.setWheelSize(5);
            wheelView.setWheelAdapter(new DialogUtil.WheelDataAdapter<String>(activity));
        }

        // A one-item list holding an empty string: it stands in for any missing list so that
        // get(0) below never fails on an empty list, and its empty entry is refused by the
        // validity check on confirm.
        List<String> emptyList = new ArrayList<String>() {{
            add("");
        }};
        Object obj0 = StringUtils.parseJson(FileUtils.readAssetText(activity, "citypicker/province.json"));
        Object obj1 = StringUtils.parseJson(FileUtils.readAssetText(activity, "citypicker/city.json"));
        Object obj2 = StringUtils.parseJson(FileUtils.readAssetText(activity, "citypicker/district.json"));
        // Any asset that does not parse to the expected shape becomes the empty fallback, so the
        // picker still opens with blank wheels instead of failing.
        List<String> provinces = obj0 instanceof List ? (List<String>) obj0 : emptyList;
        Map<String, List<String>> cityMap = obj1 instanceof Map ? (Map<String, List<String>>) obj1 : new HashMap<>();
        Map<String, List<String>> districtMap = obj2 instanceof Map ? (Map<String, List<String>>) obj2 : new HashMap<>();

        // A province with no city list but present in the province list is treated as its own
        // single city; an unknown province is replaced by the first province and its city list.
        List<String> list1 = cityMap.get(province);
        if (list1 == null) {
            // 可能是直辖市
            if (provinces.contains(province)) {
                list1 = new ArrayList<>();
                list1.add(province);
            } else {
                province = provinces.get(0);
                list1 = cityMap.get(province);
            }
        }
        if (list1 == null) {
            list1 = emptyList;
        }
        // District lists are keyed by province and city joined with no separator; when none exists
        // and the city is known, the city stands in as its own district, otherwise the first city
        // is used.
        List<String> list2 = districtMap.get(province + city);
        if (list2 == null) {
            // 可能是直辖市
            if (list1.contains(city)) {
                list2 = new ArrayList<>();
                list2.add(city);
            } else {
                city = list1.get(0);
                list2 = districtMap.get(province + city);
            }
        }
        if (list2 == null) list2 = emptyList;

        // An unknown district falls back to the first district, so each wheel opens on a real
        // entry.
        if (!list2.contains(district)) {
            district = list2.get(0);
        }
        binding.wheelC.setWheelData(provinces);
        binding.wheelA.setWheelData(list1);
        binding.wheelB.setWheelData(list2);
        // indexOf gives -1 when a name is still missing, and Math.max turns that into position 0.
        int index0 = provinces.indexOf(province);
        int index1 = list1.indexOf(city);
        int index2 = list2.indexOf(district);
        binding.wheelC.setSelection(Math.max(index0, 0));
        binding.wheelA.setSelection(Math.max(index1, 0));
        binding.wheelB.setSelection(Math.max(index2, 0));

        Map<String, List<String>> cityMapRef = cityMap;
        Map<String, List<String>> districtMapRef = districtMap;
        // Reacts to a province change by loading its cities into wheelA. skipFlag starts at the
        // opening province index and swallows one event at that index, so the preset city and
        // district are not reset when the wheel reports its first position; after that it is -1
        // and every event is handled.
        binding.wheelC.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            public int skipFlag = index0;
            @Override
            public void onItemSelected(int index, Object item) {
                if (index == skipFlag) {
                    skipFlag = -1;
                    return;
                }
                String province = (String) binding.wheelC.getSelectionItem();
                List<String> list = cityMapRef.get(province);
                if (list == null) {
                    list = new ArrayList<>();
                    list.add(province); // 直辖市
                }
                binding.wheelA.setWheelData(list);
                // When wheelA is not at position 0, moving it there leaves the district refresh to
                // wheelA's listener; when it already is at 0 no position change happens on wheelA,
                // so the else branch rebuilds wheelB here.
                if (binding.wheelA.getCurrentPosition() != 0) {
                    binding.wheelA.setSelection(0); // 默认选中第一个item
                } else {
                    // 直接刷新
                    List<String> subList = districtMapRef.get(province + list.get(0));
                    if (subList == null) {
                        subList = new ArrayList<>();
                        subList.add(list.get(0)); // 区县级
                    }
                    binding.wheelB.setWheelData(subList);
                    binding.wheelB.setSelection(0);
                }
            }
        });
        // Reloads districts for the newly selected city, using the same joined key as at setup and
        // falling back to the city itself; its skipFlag works like the province wheel's, starting
        // at the opening city index.
        binding.wheelA.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            public int skipFlag = index1;
            @Override
            public void onItemSelected(int index, Object item) {
                if (index == skipFlag) {
                    skipFlag = -1;
                    return;
                }
                String province = (String) binding.wheelC.getSelectionItem();
                String item1 = (String) binding.wheelA.getSelectionItem();
                List<String> subList = districtMapRef.get(province + item1);
                if (subList == null) {
                    subList = new ArrayList<>();
                    subList.add(item1);
                }
                binding.wheelB.setWheelData(subList);
                binding.wheelB.setSelection(0);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        binding.dialogBottom.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        binding.dialogBottom.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    String province = (String) binding.wheelC.getSelectionItem();
                    String city = (String) binding.wheelA.getSelectionItem();
                    String district = (String) binding.wheelB.getSelectionItem();
                    // Any blank name, including the empty placeholder entry, closes the dialog
                    // without calling back.
                    if (!StringUtils.isValidString(province)
                            || !StringUtils.isValidString(city)
                            || !StringUtils.isValidString(district)) {
                        dialog.dismiss();
                        return;
                    }

                    Map<String, String> item = new HashMap<>();
                    item.put("province", province);
                    item.put("city", city);
                    item.put("district", district);
                    callback.onResult(item);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a bottom input for writing or replying to a daily comment; each text change is passed
     * to callback, and a successful send saves through DailyCache and then calls back with an
     * empty string.
     */
    public static void showCommentInput(BaseActivity<?> activity, long dailyId,
                                        long commentId, long position, String currentComment,
                                        String hintText, boolean darkEnable,
                                        ResultCallback<String> callback) {
        InputBaseBinding binding = (InputBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_comment, null, false);

        if (StringUtils.isValidString(hintText)) {
            binding.inputField.setHint(hintText);
        }
        binding.inputField.setText(currentComment);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            if (darkEnable) {
                window.setBackgroundDrawableResource(R.drawable.dialog_bg_input);
                binding.inputField.setTextColor(ResourceUtils.getColor2(R.color.input_text));
                binding.inputField.setHintTextColor(ResourceUtils.getColor2(R.color.input_hint));
                binding.inputField.setBackgroundResource(R.drawable.input_bg_normal);
            } else {
                window.setBackgroundDrawableResource(R.drawable.dialog_bg_bottom);
                binding.inputField.setTextColor(ResourceUtils.getColor2(R.color.text_dark));
                binding.inputField.setHintTextColor(ResourceUtils.getColor2(R.color.text_light));
                binding.inputField.setBackgroundResource(R.drawable.input_bg_focus);
            }
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // afterTextChanged reports the full text on every edit, including the initial setText done
        // before this watcher was added only if edits follow it.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onResult(s.toString());
                }
            }
        });
        binding.labelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A dailyId of zero or less makes the send button do nothing and leaves the dialog
                // open.
                if (dailyId <= 0) return;

                String comment = binding.inputField.getText().toString();
                if (!StringUtils.isValidString(comment)) {
                    ToastUtils.showToast(activity, "评论内容不能为空");
                    return;
                }
                UserData currentUser = UserController.getInstance().getCurrentUser();
                // A userIdentity of -1 blocks the send: the identity screen is opened and this
                // dialog closes, discarding the send.
                if (currentUser.userIdentity == -1) {
                    ToastUtils.showToast(activity, "请先选择用户类型");
                    activity.addFragment(IdentityFragment.newInstance(false));
                    dialog.dismiss();
                    return;
                }

                // The comment goes to DailyCache with the target ids; the empty-string callback
                // that follows lets the caller clear its saved draft.
                DailyCache.getInstance().editComment(dailyId, commentId, position, comment);
                if (callback != null) {
                    callback.onResult("");
                }
                dialog.dismiss();
            }
        });
        // The field is made focusable and focused before show() so it is the focused view once the
        // window opens with the keyboard visible.
        binding.inputField.setFocusableInTouchMode(true);
        binding.inputField.setCursorVisible(true);
        binding.inputField.requestFocus();

        dialog.show();
    }

    /**
     * Shows a two-action sheet for a comment: report, which opens ReportFragment for it, or
     * cancel; a null comment shows nothing.
     */
    public static void showCommentActions(BaseActivity<?> activity, CommentData comment) {
        if (comment == null) return;

        BaseFrameBinding binding = (BaseFrameBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_comment_more_operation, null, false);
        View view = binding.getRoot();

        FrameLayout reportView = binding.mFrame;
        TextView cancelView = binding.mTitle;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_dialog_animation);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_bottom);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both views share one listener and are told apart by identity; each branch
                // dismisses, so any tap closes the sheet.
                if (v == reportView) {
                    ReportFragment fragment = ReportFragment.newInstanceForComment(comment);
                    activity.addFragment(fragment);
                    dialog.dismiss();
                } else if (v == cancelView) {
                    dialog.dismiss();
                }
            }
        };
        reportView.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Shows the comment input used in live rooms; it sends through model when given, otherwise
     * through PlatformLiveManager for liveData, then calls back with an empty string and closes.
     */
    public static void showLiveCommentInput(BaseActivity<?> activity, CommentListModel model,
                                            PlatformLiveData liveData, long commentId, long position,
                                            String currentComment, String hintText, boolean darkEnable,
                                            ResultCallback<String> callback) {
        InputBaseBinding binding = (InputBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_comment, null, false);

        if (StringUtils.isValidString(hintText)) {
            binding.inputField.setHint(hintText);
        }
        binding.inputField.setText(currentComment);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            if (darkEnable) {
                window.setBackgroundDrawableResource(R.drawable.dialog_bg_input);
                binding.inputField.setTextColor(ResourceUtils.getColor2(R.color.input_text));
                binding.inputField.setHintTextColor(ResourceUtils.getColor2(R.color.input_hint));
                binding.inputField.setBackgroundResource(R.drawable.input_bg_normal);
            } else {
                window.setBackgroundDrawableResource(R.drawable.dialog_bg_bottom);
                binding.inputField.setTextColor(ResourceUtils.getColor2(R.color.text_dark));
                binding.inputField.setHintTextColor(ResourceUtils.getColor2(R.color.text_light));
                binding.inputField.setBackgroundResource(R.drawable.input_bg_focus);
            }
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onResult(s.toString());
                }
            }
        });
        binding.labelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String comment = binding.inputField.getText().toString();
                if (!StringUtils.isValidString(comment)) {
                    ToastUtils.showToast(activity, "内容不能为空");
                    return;
                }
                // model wins when both are given; with neither, the text is not sent but the
                // callback and dismiss still run.
                if (model != null) {
                    model.sendComment(0, comment, commentId, position);
                } else if (liveData != null) {
                    // createTime is the created time of the first cached comment listed for this
                    // live, or -1 when the live has no listed ids or the first id is not in the
                    // cache.
                    long createTime = -1;
                    PlatformLiveManager manager = PlatformLiveManager.getInstance();
                    List<Long> list = (List<Long>) manager.getCommentIds().get(liveData.id);
                    if (list != null && !list.isEmpty()) {
                        CommentData firstComment = (CommentData) DailyCache.getInstance().getCommentDataMap().get(list.get(0));
                        if (firstComment != null) {
                            createTime = firstComment.createdTime;
                        }
                    }
                    manager.postComment(liveData.id, commentId, position, createTime,
                            0, comment);
                }
                if (callback != null) {
                    callback.onResult("");
                }
                dialog.dismiss();
            }
        });
        binding.inputField.setFocusableInTouchMode(true);
        binding.inputField.setCursorVisible(true);
        binding.inputField.requestFocus();

        dialog.show();
    }

    /**
     * Shows share targets plus, unless onlyShare is set, like, collect and report actions for a
     * daily or a live; a null dailyData shows nothing.
     */
    public static void showDailyShareDialog(BaseActivity<?> activity, DailyData dailyData,
                                            boolean onlyShare, UMShareListener listener) {
        if (dailyData == null) return;

        // Orientation picks the layout and, later, how a report is opened.
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        LayoutInflater inflater = LayoutInflater.from(activity);

        FrameLayout weixinView;
        FrameLayout weixinCircleView;
        FrameLayout qqView;
        FrameLayout reportView;
        FrameLayout thumbUpView;
        FrameLayout collectionView;
        TextView cancelView;
        View view;

        // The two layouts name their frames differently, so each branch maps its binding fields
        // onto the same role variables used by the shared code below.
        if (isLandscape) {
            MainFrameBinding binding = (MainFrameBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_daily_more_operation_l, null, false);
            weixinView = binding.centerFrame;
            weixinCircleView = binding.middleFrame;
            qqView = binding.leftFrame;
            reportView = binding.rightFrame;
            thumbUpView = binding.topFrame;
            collectionView = binding.bottomFrame;
            cancelView = binding.titleText;

            reportView.setVisibility(onlyShare ? View.GONE : View.VISIBLE);
            collectionView.setVisibility(onlyShare ? View.GONE : View.VISIBLE);
            thumbUpView.setVisibility(onlyShare ? View.GONE : View.VISIBLE);

            view = binding.getRoot();
        } else {
            ItemStatsBinding binding = (ItemStatsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_daily_more_operation, null, false);
            weixinView = binding.sixthFrame;
            weixinCircleView = binding.secondFrame;
            qqView = binding.fourthFrame;
            reportView = binding.fifthFrame;
            thumbUpView = binding.firstFrame;
            collectionView = binding.thirdFrame;
            cancelView = binding.titleView;

            // In portrait, onlyShare hides the whole footer instead of each action frame as the
            // landscape branch does.
            binding.footerLayout.setVisibility(onlyShare ? View.GONE : View.VISIBLE);

            view = binding.getRoot();
        }

        // 设置公共属性
        if (dailyData instanceof PlatformLiveData) {
            reportView.setVisibility(View.GONE);
        }
        // The like and collect frames start selected when the flag equals 1; the bus receiver
        // below updates them later.
        thumbUpView.setSelected(dailyData.isGood == 1);
        collectionView.setSelected(dailyData.isCollection == 1);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_dialog_animation);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_bottom);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        DebouncedClickListener clickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The first content image is the share thumbnail for a daily, or an empty string
                // when there are none; contentImage must be non-null.
                String image = dailyData.contentImage.isEmpty() ? "" : dailyData.contentImage.get(0);
                // Each share target builds a live share link with the live's own share title, logo
                // and note, or a daily link with the daily title, image and content, then closes
                // the sheet.
                if (v == weixinView) {
                    if (dailyData instanceof PlatformLiveData) {
                        String url = ServerConfig.buildShareLiveUrl(dailyData.id);
                        ShareManager.getInstance(activity).shareWebPageToWeixin(activity, url,
                                ((PlatformLiveData) dailyData).shareTitle,
                                ((PlatformLiveData) dailyData).shareLogo,
                                ((PlatformLiveData) dailyData).shareNote, listener);
                    } else {
                        String url = ServerConfig.buildShareDailyUrl(dailyData.id);
                        ShareManager.getInstance(activity).shareWebPageToWeixin(activity, url,
                                dailyData.title, image, dailyData.getDailyContent(), listener);
                    }
                    dialog.dismiss();
                } else if (v == weixinCircleView) {
                    if (dailyData instanceof PlatformLiveData) {
                        String url = ServerConfig.buildShareLiveUrl(dailyData.id);
                        ShareManager.getInstance(activity).shareWebPageToWeixinCircle(activity, url,
                                ((PlatformLiveData) dailyData).shareTitle,
                                ((PlatformLiveData) dailyData).shareLogo,
                                ((PlatformLiveData) dailyData).shareNote, listener);
                    } else {
                        String url = ServerConfig.buildShareDailyUrl(dailyData.id);
                        ShareManager.getInstance(activity).shareWebPageToWeixinCircle(activity, url,
                                dailyData.title, image, dailyData.getDailyContent(), listener);
                    }
                    dialog.dismiss();
                } else if (v == qqView) {
                    if (dailyData instanceof PlatformLiveData) {
                        String url = ServerConfig.buildShareLiveUrl(dailyData.id);
                        ShareManager.getInstance(activity).shareWebPageToQQ(activity, url,
                                ((PlatformLiveData) dailyData).shareTitle,
                                ((PlatformLiveData) dailyData).shareLogo,
                                ((PlatformLiveData) dailyData).shareNote, listener);
                    } else {
                        String url = ServerConfig.buildShareDailyUrl(dailyData.id);
                        ShareManager.getInstance(activity).shareWebPageToQQ(activity, url,
                                dailyData.title, image, dailyData.getDailyContent(), listener);
                    }
                    dialog.dismiss();
                } else if (v == reportView) {
                    if (!(dailyData instanceof PlatformLiveData)) {
                        ReportFragment fragment = ReportFragment.newInstanceForDaily(dailyData);
                        // In landscape the report screen is started through an Intent from
                        // UIActivity.createIntent; in portrait it is added to the current
                        // activity.
                        if (isLandscape) {
                            Intent intent = UIActivity.createIntent(activity, fragment);
                            activity.startActivity(intent);
                        } else {
                            activity.addFragment(fragment);
                        }
                    }
                    dialog.dismiss();
                } else if (v == collectionView) {
                    if (dailyData instanceof PlatformLiveData) {
                        PlatformLiveManager.getInstance().requestCollection(dailyData.id,
                                dailyData.isCollection != 1 ? 1 : 0);
                    } else {
                        DailyCache.getInstance().requestCollectDaily(dailyData.id,
                                dailyData.isCollection != 1 ? 1 : 0);
                    }
                } else if (v == thumbUpView) {
                    if (dailyData instanceof PlatformLiveData) {
                        PlatformLiveManager.getInstance().requestGood(dailyData.id,
                                dailyData.isGood != 1 ? 1 : 0);
                    } else {
                        // The daily like request passes -1 for both extra ids, as the daily form
                        // of requestGoodDaily is called here.
                        DailyCache.getInstance().requestGoodDaily(dailyData.id, -1L, -1L,
                                dailyData.isGood == 1 ? 0 : 1);
                    }
                } else if (v == cancelView) {
                    dialog.dismiss();
                }
            }
        };
        weixinView.setOnClickListener(clickListener);
        weixinCircleView.setOnClickListener(clickListener);
        qqView.setOnClickListener(clickListener);
        reportView.setOnClickListener(clickListener);
        collectionView.setOnClickListener(clickListener);
        thumbUpView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);

        // The update receiver exists only when actions are shown; it matches updates by event code
        // and id, so updates for other items are ignored.
        if (!onlyShare) {
            Object eventReceiver = new EventReceiver() {
                @Override
                public void receiveEvent(Message message) {
                    if (message == null) return;
                    if (dailyData instanceof PlatformLiveData) {
                        if (message.getType() != EventCodes.LIVE_DATA_UPDATED) return;
                        PlatformLiveData liveData = (PlatformLiveData) message.getExtra("liveData");
                        if (liveData == null || liveData.id != dailyData.id) return;
                        thumbUpView.setSelected(liveData.isGood == 1);
                        collectionView.setSelected(liveData.isCollection == 1);
                    } else {
                        if (message.getType() != EventCodes.DAILY_DATA_UPDATED) return;
                        DailyData update = (DailyData) message.getExtra("dailyData");
                        if (update == null || update.id != dailyData.id) return;
                        thumbUpView.setSelected(update.isGood == 1);
                        collectionView.setSelected(update.isCollection == 1);
                    }
                }
            };
            MessageBus.register(eventReceiver);
            // Unregistering on dismiss ends the bus subscription with the dialog, whichever way it
            // is closed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MessageBus.unregister(eventReceiver);
                }
            });
        }
        dialog.show();
    }

    /**
     * Shows a one-line text input and returns its text on confirm; optional arguments restrict
     * characters and length, and validateOnly requires a valid phone number before returning.
     */
    public static void showTextInput(Activity activity, String hintText, String currentText, String regex,
                                     int maxLength, boolean validateOnly, ResultCallback<String> callback) {
        BaseFormBinding2 binding = (BaseFormBinding2) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_edit_username, null, false);

        View view = binding.getRoot();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        binding.hintText.setText(hintText);
        final EditText inputField = binding.inputField;
        inputField.setText(currentText);
        // Puts the cursor after any preset text.
        inputField.setSelection(inputField.getText().length());

        inputField.setFocusableInTouchMode(true);
        inputField.setCursorVisible(true);
        // The string is passed to DigitsKeyListener as the set of characters it accepts.
        if (StringUtils.isValidString(regex)) {
            inputField.setKeyListener(DigitsKeyListener.getInstance(regex));
        }
        inputField.requestFocus();

        // A positive maxLength replaces the field's filters with one length filter; zero or less
        // leaves them unchanged.
        if (maxLength > 0) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            inputField.setFilters(filterArray);
        }
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.titleRow.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
                KeyboardUtil.hideKeyboard(activity);
            }
        });
        binding.titleRow.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String text = "";
                Editable editable = inputField.getText();
                if (editable != null) {
                    text = editable.toString();
                }

                // With validateOnly, invalid text shows a toast and keeps the dialog open;
                // otherwise any text, even empty, is returned.
                if (validateOnly && !PhoneUtil.getInstance().isValid(text)) {
                    ToastUtils.showToast(activity, ResourceUtils.getString2(R.string.phone_invalid));
                    return;
                }
                if (callback != null) {
                    callback.onResult(text);
                }
                dialog.dismiss();
                KeyboardUtil.hideKeyboard(activity);
            }
        });

        dialog.show();
    }

    /**
     * Shows a list of text options and returns the tapped option's index; textView acts as the
     * cancel entry.
     */
    public static void showOptionList(FragmentActivity activity, String[] contentList,
                                      ResultCallback<? super Integer> callback) {
        HeaderTextBinding binding = (HeaderTextBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_item_sel, null, false);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(binding.getRoot());
        AlertDialog dialog = dialogBuilder.create();

        DebouncedClickListener clickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (v == binding.textView) {
                    dialog.dismiss();
                } else {
                    // When callback is null an option tap does nothing and the dialog stays open;
                    // only the cancel entry closes it.
                    if (callback != null) {
                        callback.onResult((Integer) v.getTag());
                        dialog.dismiss();
                    }
                }
            }
        };
        binding.textView.setOnClickListener(clickListener);

        // Each option is tagged with its array index, which the shared listener reads back as the
        // result.
        for (int index = 0; index < contentList.length; index++) {
            String item = contentList[index];
            TextView textView = new AppCompatTextView(activity);
            textView.setTag(index);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ResourceUtils.getColor2(R.color.text_dark));
            textView.setTextSize(13);
            textView.setText(item);
            textView.setPadding(ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(20),
                    ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(20));

            textView.setOnClickListener(clickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Inserting at position index keeps the options in array order ahead of any children
            // the layout already holds.
            binding.rootLayout.addView(textView, index, params);
        }

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        }
        dialog.show();
    }

    /**
     * Shows a live's order-success card and calls back with an empty string when titleText is
     * tapped, before closing. activity must be a BaseActivity, because it is cast to one for
     * LiveSuccessCard.
     */
    public static void showLiveInfo(Activity activity, PlatformLiveData liveData,
                                    ResultCallback<String> callback) {
        TitleBaseBinding binding = (TitleBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_live_order_qrcode, null, false);

        new LiveSuccessCard((BaseActivity<?>) activity,
                null, binding.actionButton, liveData);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);

        // titleText is the only close control wired here; the callback runs before dismiss.
        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    callback.onResult("");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Wheel row view made by WheelDataAdapter; each constructor forwards to WheelItem and then
     * calls init.
     */
    public static class DialogWheelItem extends WheelItem {

        public DialogWheelItem(Context context) {
            super(context);
            init(context);
        }

        public DialogWheelItem(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public DialogWheelItem(Context context, AttributeSet attrs,
                               int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        /**
         * Empty hook run at the end of each constructor.
         */
        public final void init(Context context) {

        }

    }

    /**
     * Wheel adapter shared by every picker here; it holds the Context used to create row views.
     */
    public static class WheelDataAdapter<T> extends com.wx.wheelview.adapter.BaseWheelAdapter<T> {

        public final Context context;

        public WheelDataAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = new DialogWheelItem(context);
            }
            DialogWheelItem wheelItem = (DialogWheelItem) convertView;
            T t = getItem(position);
            if (wheelItem instanceof CharSequence) {
                wheelItem.setText((CharSequence) t);
            } else {
                wheelItem.setText(t.toString());
            }
            return convertView;
        }

    }

    /**
     * Shows a wheel of booking slots for a live plus a count stepper, and returns a copy of the
     * chosen slot whose orderNum carries the stepper count instead of the slot's own booked count.
     */
    public static void showLiveOrderTimePicker(Activity activity, PlatformLiveData liveData,
                                               PlatformLiveData.LiveOrderTime currentTime,
                                               ResultCallback<PlatformLiveData.LiveOrderTime> callback) {
        WheelDialogBinding binding = (WheelDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_live_order_time, null, false);

        int textColor = ResourceUtils.getColor2(R.color.text_normal);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = textColor;
        wheelViewStyle.textColor = ResourceUtils.getColor2(R.color.text_light);
        wheelViewStyle.holoBorderColor = ResourceUtils.getColor2(R.color.wheel_divider);
        wheelViewStyle.holoBorderWidth = WheelUtils.dip2px(activity, 0.25f);
        wheelViewStyle.selectedTextSize = 13;
        wheelViewStyle.textSize = 10;

        WheelView wheelView = binding.wheelView;
        List<String> list = new ArrayList<>();
        // liveOrderTime must be non-null here even when a synthetic slot replaces it below, since
        // its size sets the map capacity.
        Map<String, PlatformLiveData.LiveOrderTime> map = new HashMap<>(liveData.liveOrderTime.size());
        int index = 0;
        // 范围
        List<PlatformLiveData.LiveOrderTime> timeList = liveData.liveOrderTime;
        // When slot booking is off (isOrderTime not 1), a single slot with id -1 spanning the
        // live's start and end is offered, with maxOrderNum 0 meaning no limit.
        if (liveData.isOrderTime != 1) {
            timeList = new ArrayList<>();
            PlatformLiveData.LiveOrderTime temp = new PlatformLiveData.LiveOrderTime(new HashMap<>());
            temp.id = -1;
            temp.startTime = liveData.startTime;
            temp.endTime = liveData.endTime;
            temp.maxOrderNum = 0;
            timeList.add(temp);
        }
        for (PlatformLiveData.LiveOrderTime liveOrderTime : timeList) {
            // Uses equals to find the slot to open on; with no match the wheel opens on the first
            // slot.
            if (currentTime != null && currentTime.equals(liveOrderTime)) {
                index = list.size();
            }
            // Slot times are in seconds and are turned into milliseconds for formatting; the label
            // shows the full start date and time followed by the end time only.
            StringBuilder value = new StringBuilder(String.format(Locale.getDefault(), "%s-%s",
                    TimeUtils.formatTimeDefault("yyyy-MM-dd EEE HH:mm", liveOrderTime.startTime * 1000L),
                    TimeUtils.formatTimeDefault("HH:mm", liveOrderTime.endTime * 1000L)));
            // Limited slots get a suffix: full when orderNum has reached maxOrderNum, otherwise
            // the seats left, e.g. maxOrderNum 10 and orderNum 7 appends 3.
            if (liveOrderTime.maxOrderNum > 0) {
                if (liveOrderTime.orderNum >= liveOrderTime.maxOrderNum) {
                    value.append("(已满)");
                } else {
                    value.append("(余").append(liveOrderTime.maxOrderNum - liveOrderTime.orderNum).append(")");
                }
            }
            list.add(value.toString());
            // Labels are map keys, so two slots with the same label keep only the later slot.
            map.put(value.toString(), liveOrderTime);
        }
        DialogUtil.WheelDataAdapter<String> adapter = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(wheelViewStyle);
        wheelView.setWheelSize(5);
        wheelView.setWheelAdapter(adapter);
        wheelView.setWheelData(list);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Each opening restarts the shared count at 1 and shows it.
        clockInCount = 1;
        binding.titleText.setText(String.format(Locale.getDefault(), "%d", clockInCount));
        binding.secondImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Plus raises the count only when clock-in is enabled and the count is below
                // maxOrder, so it stays within 1 to maxOrder.
                if (liveData.isClockIn == 1
                        && DialogUtil.getClockInCount() < liveData.maxOrder) {
                    DialogUtil.increaseClockInCount();
                    binding.titleText.setText(String.format(Locale.getDefault(), "%d",
                            DialogUtil.getClockInCount()));
                }
            }
        });
        binding.thirdImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Minus lowers the count only when clock-in is enabled and it is above 1, so it
                // never drops under 1.
                if (liveData.isClockIn == 1
                        && DialogUtil.getClockInCount() > 1) {
                    DialogUtil.decreaseClockInCount();
                    binding.titleText.setText(String.format(Locale.getDefault(), "%d",
                            DialogUtil.getClockInCount()));
                }
            }
        });
        binding.dialogInclude.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        binding.dialogInclude.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String value = (String) wheelView.getSelectionItem();
                PlatformLiveData.LiveOrderTime liveOrderTime = map.get(value);
                if (liveOrderTime != null) {
                    // A full slot keeps the dialog open with a toast; maxOrderNum 0 is treated as
                    // unlimited.
                    if (liveOrderTime.maxOrderNum > 0 && liveOrderTime.orderNum >= liveOrderTime.maxOrderNum) {
                        ToastUtils.showToast(activity, "预约时间段已满，请选择其它时间段");
                        return;
                    }
                    // A slot whose end, in seconds, is not after server time in seconds is refused
                    // with a toast.
                    if (liveOrderTime.endTime <= TimeUtils.getServerTime() / 1000L) {
                        ToastUtils.showToast(activity, "已经过了预约时间，请选择其它时间段");
                        return;
                    }
                    // Picking the slot already held closes the dialog without calling back.
                    if (currentTime != null && currentTime.equals(liveOrderTime)) {
                        dialog.dismiss();
                        return;
                    }
                    if (callback != null) {
                        // Returns a new object so the slot in liveData is not changed; orderNum
                        // holds the stepper count.
                        PlatformLiveData.LiveOrderTime dstTime = new PlatformLiveData.LiveOrderTime(new HashMap<>());
                        dstTime.id = liveOrderTime.id;
                        dstTime.startTime = liveOrderTime.startTime;
                        dstTime.endTime = liveOrderTime.endTime;
                        dstTime.maxOrderNum = liveOrderTime.maxOrderNum;
                        dstTime.orderNum = DialogUtil.getClockInCount();
                        callback.onResult(dstTime);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        int finalIndex3 = index;
        new Handler().postDelayed(() -> wheelView.setSelection(finalIndex3), 100);
    }

    /**
     * Shows an image-code check for a phone number: it requests a code image at once, shows it
     * when it arrives on the bus, sends the typed code, and calls back with TRUE once the server
     * accepts it for this number.
     */
    public static void showPhoneVerifyDialog(Activity activity, String phoneNum, String areaCode, ResultCallback<Boolean> callback) {
        // Bus events are matched against area code and number joined with no separator, so events
        // for another number are ignored.
        String telNum = areaCode + phoneNum;
        DialogBottomInputBinding binding = (DialogBottomInputBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_phone_verify, null, false);

        View view = binding.getRoot();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Handles two event types: a new code image, and the result of a code check; both are
        // matched on phoneNum.
        Object eventReceiver = new EventReceiver() {
            @Override
            public void receiveEvent(Message message) {
                if (message == null) return;

                if (message.getType() == EventCodes.VERIFY_CODE_IMAGE) {
                    // A non-zero arg marks a failed image request, which is ignored and leaves the
                    // previous image in place.
                    if (message.getArg() != 0) return;

                    String dstPhone = (String) message.getExtra("phoneNum");
                    String token = (String) message.getExtra("verifyCode");
                    if (dstPhone == null || !dstPhone.equals(telNum)) return;
                    // Only a JPEG data URI with a base64 body is accepted; anything else is
                    // ignored.
                    if (!StringUtils.isValidString(token) || !token.startsWith("data:image/jpeg;base64,")) return;

                    // The data URI prefix is removed before base64 decoding, and the decoded bytes
                    // are shown as the code image on confirmButton.
                    byte[] bytes = Base64.decode(token.replaceAll("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    binding.confirmButton.setImageBitmap(bitmap);
                } else if (message.getType() == EventCodes.VERIFY_CODE_RESULT) {
                    // A failed check shows the server text, when there is any, and leaves the
                    // dialog open for another try.
                    if (message.getArg() != 0) {
                        if (StringUtils.isValidString(message.getText())) {
                            ToastUtils.showToast(activity, message.getText());
                        }
                        return;
                    }
                    String dstPhone = (String) message.getExtra("phoneNum");
                    if (dstPhone != null && dstPhone.equals(telNum)) {
                        // callback is called without a null check, so it must be non-null for a
                        // successful check.
                        callback.onResult(Boolean.TRUE);
                        dialog.dismiss();
                        KeyboardUtil.hideKeyboard(activity);
                    }
                }
            }
        };
        // Registered before show() and unregistered on any dismiss, so events stop reaching this
        // dialog once it closes.
        MessageBus.register(eventReceiver);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MessageBus.unregister(eventReceiver);
            }
        });

        binding.includeBottom.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
                KeyboardUtil.hideKeyboard(activity);
            }
        });
        EditText input = binding.input;
        binding.includeBottom.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Editable editable = input.getText();
                String text = "";
                if (editable != null) {
                    text = editable.toString();
                }
                if (!StringUtils.isValidString(text)) {
                    ToastUtils.showToast(activity, "请输入验证码");
                    return;
                }
                // Only sends the code; the dialog closes only when a matching success result
                // arrives through the receiver.
                AccountManager.getInstance().checkImageCode(phoneNum, areaCode, text);
                KeyboardUtil.hideKeyboard(activity);
            }
        });

        // closeButton asks for a new code image; the new image arrives through the receiver like
        // the first.
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AccountManager.getInstance().getImageCode(phoneNum, areaCode);
            }
        });
        // The first image is requested before show(); a reply that arrives early still reaches the
        // receiver registered above.
        AccountManager.getInstance().getImageCode(phoneNum, areaCode);
        dialog.show();
    }

    /**
     * Shows a wheel of seven qualification labels and returns the chosen value from 1 to 7.
     */
    public static void showQualificationPicker(Activity activity, int qualification,
                                               ResultCallback<Integer> callback) {
        AbstractWheelBinding binding = (AbstractWheelBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_user_qualification, null, false);

        int textColor = ResourceUtils.getColor2(R.color.text_normal);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = textColor;
        wheelViewStyle.textColor = ResourceUtils.getColor2(R.color.text_light);
        wheelViewStyle.holoBorderColor = ResourceUtils.getColor2(R.color.wheel_divider);
        wheelViewStyle.holoBorderWidth = WheelUtils.dip2px(activity, 0.25f);
        wheelViewStyle.selectedTextSize = 13;
        wheelViewStyle.textSize = 10;

        WheelView wheelView = binding.wheelView;
        List<String> list = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>(7);
        int index = 0;
        // Labels come from UserData.getQualification for values 1 to 7; a qualification outside
        // that range leaves the wheel on the first entry.
        for (int i = 1; i < 8; i++) {
            if (i == qualification) {
                index = list.size();
            }
            String value = UserData.getQualification(i);
            list.add(value);
            map.put(value, i);
        }
        DialogUtil.WheelDataAdapter<String> adapter = new DialogUtil.WheelDataAdapter<String>(activity);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(wheelViewStyle);
        wheelView.setWheelSize(5);
        wheelView.setWheelAdapter(adapter);
        wheelView.setWheelData(list);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_round);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        binding.bottomInclude.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        binding.bottomInclude.confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    String value = (String) wheelView.getSelectionItem();
                    Integer selectValue = map.get(value);
                    if (selectValue != null) {
                        callback.onResult(selectValue);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        int finalIndex = index;
        new Handler().postDelayed(() -> wheelView.setSelection(finalIndex), 100);
    }

    /**
     * @param acceptType 0 分享图片，1 分享网页
     */
    public static void showShareDialog(FragmentActivity activity, int acceptType, String content,
                                       String title, String desc, Object obj, UMShareListener listener) {
        // Reuses the daily action layout with its action footer hidden, so only the share targets
        // and the cancel entry remain.
        ItemStatsBinding binding = (ItemStatsBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_daily_more_operation, null, false);
        binding.footerLayout.setVisibility(View.GONE);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(binding.getRoot());
        AlertDialog dialog = dialogBuilder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_dialog_animation);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_bottom);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        DebouncedClickListener clickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                SHARE_MEDIA platform = null;
                // sixthFrame, secondFrame and fourthFrame map to WEIXIN, WEIXIN_CIRCLE and QQ;
                // titleView only closes.
                if (v == binding.sixthFrame) {
                    platform = SHARE_MEDIA.WEIXIN;
                    dialog.dismiss();
                } else if (v == binding.secondFrame) {
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    dialog.dismiss();
                } else if (v == binding.fourthFrame) {
                    platform = SHARE_MEDIA.QQ;
                } else if (v == binding.titleView) {
                    dialog.dismiss();
                }
                // acceptType 0 shares obj as an image, 1 shares content as a web page with obj as
                // the image; any other value shares nothing but still closes.
                if (platform != null) {
                    if (acceptType == 0) {
                        ShareManager.getInstance(activity).shareImage(activity, obj, title, desc, listener, platform);
                    } else if (acceptType == 1) {
                        ShareManager.getInstance(activity).shareWebPage(activity, content, title, obj, desc, listener, platform);
                    }
                    dialog.dismiss();
                }
            }
        };
        binding.sixthFrame.setOnClickListener(clickListener);
        binding.secondFrame.setOnClickListener(clickListener);
        binding.fourthFrame.setOnClickListener(clickListener);
        binding.titleView.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Image share: content becomes the title and wording the description, with no page link.
     */
    public static void shareWithoutTag(FragmentActivity activity, String content, String wording,
                                       Object obj, UMShareListener listener) {
        showShareDialog(activity, 0, "", content, wording,
                obj, listener);
    }

    /**
     * Web page share: gameTag is passed as the page content, with content as title and wording as
     * description.
     */
    public static void shareWithTag(FragmentActivity activity, String gameTag, String content,
                                    String wording, Object obj, UMShareListener listener) {
        showShareDialog(activity, 1, gameTag, content, wording,
                obj, listener);
    }

    /**
     * Shows the live's preset quick comments as tags; tapping one sends its text as a normal
     * comment. model must be non-null because its live data is read to build the tags.
     */
    public static void showCommentChoices(BaseActivity<?> activity, CommentListModel model) {
        WrapTextBinding binding = (WrapTextBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_platform_live_chat_shortcut, null, false);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(binding.getRoot());
        AlertDialog dialog = dialogBuilder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_input);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only TextView taps send; any tap on a view using this listener closes the sheet.
                if (v instanceof TextView) {
                    model.sendComment(0, ((TextView) v).getText().toString(), -1L, -1L);
                }
                dialog.dismiss();
            }
        };

        // Without live data the list is empty and the sheet opens with no tags.
        List<String> list = model.getLiveData() != null ? model.getLiveData().comments : new ArrayList<>();
        for (String item : list) {
            TextView textView = new TextView(activity);
            textView.setText(item);
            textView.setTextColor(ResourceUtils.getColor2(R.color.input_text));
            textView.setTextSize(14);
            textView.setBackgroundResource(R.drawable.tag_bg);
            textView.setPadding(ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(3),
                    ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(3));

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtils.dpToPx(20);
            params.bottomMargin = ScreenUtils.dpToPx(10);
            textView.setOnClickListener(listener);
            binding.wrapLayout.addView(textView, params);
        }
        dialog.show();
    }
}
