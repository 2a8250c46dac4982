/*
 * Abstract binding for a screen with a UIHead, two FrameLayouts and eleven AppCompatTextViews, all
 * kept as public final fields. The constructor sets up the ViewDataBinding base with the root view
 * and field count. It then stores each view exactly as passed, and FrameHeadBindingImpl reads
 * those views from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class FrameHeadBinding extends ViewDataBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final UIHead headView;
    public final AppCompatTextView tvBindPhone;
    public final AppCompatTextView tvBindWx;
    public final AppCompatTextView tvCancelAccount;
    public final AppCompatTextView tvEditPwd;
    public final AppCompatTextView tvLogout;
    public final AppCompatTextView tvPhone;
    public final AppCompatTextView tvPhoneBind;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvUpdateTel;
    public final AppCompatTextView tvWx;
    public final AppCompatTextView tvWxBind;

    /**
     * Eleven arguments share the AppCompatTextView type, and leftFrame and rightFrame share
     * FrameLayout. The compiler cannot catch swapped positions, so the caller must match this list
     * position by position.
     */
    public FrameHeadBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame, UIHead headView,
            AppCompatTextView tvBindPhone, AppCompatTextView tvBindWx, AppCompatTextView tvCancelAccount, AppCompatTextView tvEditPwd, AppCompatTextView tvLogout, AppCompatTextView tvPhone,
            AppCompatTextView tvPhoneBind, AppCompatTextView tvTitle, AppCompatTextView tvUpdateTel, AppCompatTextView tvWx, AppCompatTextView tvWxBind) {
        super(bindingComponent, view, localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.headView = headView;
        this.tvBindPhone = tvBindPhone;
        this.tvBindWx = tvBindWx;
        this.tvCancelAccount = tvCancelAccount;
        this.tvEditPwd = tvEditPwd;
        this.tvLogout = tvLogout;
        this.tvPhone = tvPhone;
        this.tvPhoneBind = tvPhoneBind;
        this.tvTitle = tvTitle;
        this.tvUpdateTel = tvUpdateTel;
        this.tvWx = tvWx;
        this.tvWxBind = tvWxBind;
    }
}
