/*
 * Keeps final references to one layout's check box, container frame and three text views, set once
 * in the constructor; ViewDataBinding provides the rest of the binding behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementCheckBinding extends ViewDataBinding {

    public final CheckBox cbLike;      // 选择框

    public final FrameLayout flRoot;// 容器布局

    public final TextView vLine;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvIndex;

    /**
     * tvIndex comes before tvName here, the reverse of the field order; both are
     * AppCompatTextView, so a swap compiles.
     */
    public AgreementCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbLike, FrameLayout flRoot, AppCompatTextView tvIndex, AppCompatTextView tvName, TextView vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLike = cbLike;
        this.flRoot = flRoot;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.vLine = vLine;
    }
}
