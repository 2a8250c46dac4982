package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * firstItem and secondItem are bindings of two included setting rows, not views. The row views are
 * reached through their own fields.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final UIHead headerView;

    public final ImageView iconView;

    public final SettingItemBinding firstItem;

    public final SettingItemBinding secondItem;

    public final TextView labelText;

    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, UIHead headerView, ImageView iconView, SettingItemBinding firstItem, SettingItemBinding secondItem, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.iconView = iconView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.labelText = labelText;

    }
}
