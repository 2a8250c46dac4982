/*
 * Keeps the image view and text view of one inflated layout as final fields so callers reach them
 * without lookups. The constructor forwards the root and localFieldCount to ViewDataBinding, then
 * stores both.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    public IconLabelBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView iconView, AppCompatTextView labelView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
