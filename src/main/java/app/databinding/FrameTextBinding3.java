/*
 * Holds six views of one inflated layout, a FrameLayout, four AppCompatTextViews and a plain
 * TextView, as final fields for direct access. The constructor passes the root view and
 * localFieldCount to ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding3 extends ViewDataBinding {
    public final FrameLayout frameView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView actionView;
    public final AppCompatTextView extraView;
    public final TextView footerView;

    public FrameTextBinding3(Object bindingComponent, View view, int localFieldCount, FrameLayout frameView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView actionView, AppCompatTextView extraView, TextView footerView) {
        // Callers must pass the views in field order, since the four AppCompatTextView parameters
        // share a type and a swap would still compile.
        super(bindingComponent, view, localFieldCount);
        this.frameView = frameView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.extraView = extraView;
        this.footerView = footerView;
    }
}
