package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three text views and an image view, fixed after construction.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView actionView;

    /**
     * The image view is third. Moving it would not compile, but swapping two text views would, so
     * that order must be checked by hand.
     */
    public ActionRowBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView actionView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionView = actionView;
    }
}
