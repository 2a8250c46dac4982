package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.CursorLinearLayout;
import com.ixtetec.framework.view.UIHead;

/**
 * Holds the register form views; subclasses inflate the layout and pass each view in. Every field
 * is final and set only in the constructor, so none changes afterwards.
 */
public abstract class RegisterFormBinding extends ViewDataBinding {

    public final EditText codeEdit;

    public final MessageBinding smsCodeButton;

    public final EditText nicknameEdit;

    public final FrameLayout frameFour;

    public final FrameLayout frameSecond;

    public final UIHead headView;

    public final AppCompatTextView actionView;

    public final CursorLinearLayout cursorLayout; // 游标布局

    public final EditText phoneEdit;

    public final TextView hintView;

    public final FrameLayout frameThird;

    public final TextView titleView;

    public final FrameLayout frameFifth;

    public final EditText emailEdit;

    public final TextView subtitleView;

    public final FrameLayout frameFirst;

    /**
     * Arguments follow this order, not the field order. A subclass that passes views in field
     * order would store them in the wrong fields, and same-typed neighbours would still compile.
     */
    public RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CursorLinearLayout cursorLayout, EditText phoneEdit, EditText codeEdit, EditText nicknameEdit, EditText emailEdit, FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird, FrameLayout frameFourth, FrameLayout frameFifth, UIHead headView, MessageBinding smsCodeButton, TextView titleView, AppCompatTextView actionView, TextView subtitleView, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cursorLayout = cursorLayout;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.nicknameEdit = nicknameEdit;
        this.emailEdit = emailEdit;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        // The frameFourth argument is stored in the field named frameFour.
        this.frameFour = frameFourth;
        this.frameFifth = frameFifth;
        this.headView = headView;
        this.smsCodeButton = smsCodeButton;
        this.titleView = titleView;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
    }
}
