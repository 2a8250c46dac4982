/*
 * Holds final references to a layout's two AppCompatTextViews, an arrow AppCompatImageView and a
 * plain View lyLine. SettingItemBindingImpl fills them, and SettingsBindingImpl reaches two such
 * layouts as included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding {
    public final AppCompatTextView content;

    public final View lyLine;

    public final AppCompatImageView arrowIcon;

    public final AppCompatTextView tvTitle;

    public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView content, View lyLine, AppCompatImageView arrowIcon, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.lyLine = lyLine;
        this.arrowIcon = arrowIcon;
        this.tvTitle = tvTitle;

    }
}
