package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * One setting row. SettingsBinding holds two of these, so changing these fields affects both
 * included rows at once.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final View divider;

    public final AppCompatImageView arrowIcon;

    public final AppCompatTextView valueText;

    public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, View divider, AppCompatImageView arrowIcon, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;

    }
}
