package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a check box with its container, title, subtitle and link text.
 */
public abstract class AgreementCheckBinding extends ViewDataBinding {

    public final CheckBox checkBox;      // 选择框

    public final FrameLayout frameLayout;// 容器布局

    public final TextView linkView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * Title comes before subtitle and the link is last, unlike the field order.
     */
    public AgreementCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, FrameLayout frameLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, TextView linkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.linkView = linkView;
    }
}
