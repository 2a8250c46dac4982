/*
 * Holds final references to the parts of a form-style layout: text and edit fields, rows, a
 * checkbox, a UIHead and one nested MessageBinding. A concrete subclass supplies every one of
 * them. Nothing here reads or changes the views. The fields are public, so callers reach the views
 * directly once the subclass constructor has returned, and each reference stays fixed for the
 * binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Twenty-three final view fields, each assigned once in the constructor. codeGetRoot is the
 * only binding-typed one.
 */
public abstract class AbstractEditProfileBinding extends ViewDataBinding {

    public final View divider;

    public final RelativeLayout avatarRow;

    public final ImageView avatarView;

    public final LinearLayout welLoginTelPwdRoot;

    public final TextView subtitleView;

    public final TextView welLoginTelCodeAreacodeTitle;

    public final TextView welLoginTelSelpwd;

    public final UIHead headView;

    public final RelativeLayout birthdayRow;

    public final TextView tagView;

    public final EditText welLoginTelPwdPhoneEdit;

    public final RelativeLayout buttonRow;

    public final ImageView arrowIcon;

    public final RelativeLayout phoneRow;

    public final EditText welLoginTelCodeEdit;

    public final CheckBox agreeBox;

    public final EditText welLoginTelPwdEdit;

    public final LinearLayout welLoginTelCodeRoot;

    public final EditText welLoginTelCodePhoneEdit;

    public final TextView welLoginTelSelcode;

    /**
     * Holds a nested binding rather than a View, so the views inside that part of the layout sit
     * one level down, behind this reference.
     */
    public final MessageBinding codeGetRoot;

    public final TextView welLoginTelPwdAreacodeTitle;

    public final TextView titleView;

    /**
     * Parameters have their own order (divider, codeGetRoot, titleView, subtitleView, avatarRow,
     * ...), unlike the field declarations. The body assigns by name, so only the argument position
     * at the subclass call site has to match.
     */
    public AbstractEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , MessageBinding codeGetRoot
        , TextView titleView
        , TextView subtitleView
        , RelativeLayout avatarRow
        , ImageView avatarView
        , TextView welLoginTelCodeAreacodeTitle
        , EditText welLoginTelCodeEdit
        , EditText welLoginTelCodePhoneEdit
        , LinearLayout welLoginTelCodeRoot
        , RelativeLayout birthdayRow
        , UIHead headView
        , RelativeLayout phoneRow
        , ImageView arrowIcon
        , TextView welLoginTelPwdAreacodeTitle
        , EditText welLoginTelPwdEdit
        , CheckBox agreeBox
        , EditText welLoginTelPwdPhoneEdit
        , LinearLayout welLoginTelPwdRoot
        , TextView tagView
        , RelativeLayout buttonRow
        , TextView welLoginTelSelcode
        , TextView welLoginTelSelpwd
    ) {
        // _localFieldCount passes through unchanged. The subclass decides how many local field
        // observers the base ViewDataBinding sizes for.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order follows neither list, but each final field is set exactly once, which
        // Java requires before the constructor returns.
        this.divider = divider;
        this.titleView = titleView;
        this.codeGetRoot = codeGetRoot;
        this.subtitleView = subtitleView;
        this.avatarRow = avatarRow;
        this.avatarView = avatarView;
        this.welLoginTelCodeAreacodeTitle = welLoginTelCodeAreacodeTitle;
        this.welLoginTelCodeEdit = welLoginTelCodeEdit;
        this.welLoginTelCodePhoneEdit = welLoginTelCodePhoneEdit;
        this.welLoginTelCodeRoot = welLoginTelCodeRoot;
        this.birthdayRow = birthdayRow;
        this.headView = headView;
        this.phoneRow = phoneRow;
        this.arrowIcon = arrowIcon;
        this.welLoginTelPwdAreacodeTitle = welLoginTelPwdAreacodeTitle;
        this.welLoginTelPwdEdit = welLoginTelPwdEdit;
        this.agreeBox = agreeBox;
        this.welLoginTelPwdPhoneEdit = welLoginTelPwdPhoneEdit;
        this.welLoginTelPwdRoot = welLoginTelPwdRoot;
        this.tagView = tagView;
        this.buttonRow = buttonRow;
        this.welLoginTelSelcode = welLoginTelSelcode;
        this.welLoginTelSelpwd = welLoginTelSelpwd;
    }
}
