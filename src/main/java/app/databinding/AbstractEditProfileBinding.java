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
 * Twenty-three final view fields, each assigned once in the constructor. selectorInclude is the
 * only binding-typed one.
 */
public abstract class AbstractEditProfileBinding extends ViewDataBinding {

    public final View divider;

    public final RelativeLayout avatarRow;

    public final ImageView avatarView;

    public final LinearLayout tagLayout;

    public final TextView subtitleView;

    public final TextView nameView;

    public final TextView cancelView;

    public final UIHead headView;

    public final RelativeLayout birthdayRow;

    public final TextView tagView;

    public final EditText addressEdit;

    public final RelativeLayout buttonRow;

    public final ImageView arrowIcon;

    public final RelativeLayout phoneRow;

    public final EditText nicknameEdit;

    public final CheckBox agreeBox;

    public final EditText emailEdit;

    public final LinearLayout genderLayout;

    public final EditText signatureEdit;

    public final TextView saveView;

    public final MessageBinding selectorInclude;

    public final TextView phoneView;

    public final TextView titleView;

    /**
     * Arguments are positional and several share a type: seven TextView, four EditText, four
     * RelativeLayout, two ImageView and two LinearLayout. Swapping two of the same type still
     * compiles but binds the wrong view. Parameter order also differs from field declaration
     * order.
     */
    public AbstractEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , MessageBinding selectorInclude
        , TextView titleView
        , TextView subtitleView
        , RelativeLayout avatarRow
        , ImageView avatarView
        , TextView nameView
        , EditText nicknameEdit
        , EditText signatureEdit
        , LinearLayout genderLayout
        , RelativeLayout birthdayRow
        , UIHead headView
        , RelativeLayout phoneRow
        , ImageView arrowIcon
        , TextView phoneView
        , EditText emailEdit
        , CheckBox agreeBox
        , EditText addressEdit
        , LinearLayout tagLayout
        , TextView tagView
        , RelativeLayout buttonRow
        , TextView saveView
        , TextView cancelView
    ) {
        // No null checks: a null view is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.selectorInclude = selectorInclude;
        this.subtitleView = subtitleView;
        this.avatarRow = avatarRow;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.nicknameEdit = nicknameEdit;
        this.signatureEdit = signatureEdit;
        this.genderLayout = genderLayout;
        this.birthdayRow = birthdayRow;
        this.headView = headView;
        this.phoneRow = phoneRow;
        this.arrowIcon = arrowIcon;
        this.phoneView = phoneView;
        this.emailEdit = emailEdit;
        this.agreeBox = agreeBox;
        this.addressEdit = addressEdit;
        this.tagLayout = tagLayout;
        this.tagView = tagView;
        this.buttonRow = buttonRow;
        this.saveView = saveView;
        this.cancelView = cancelView;
    }
}
