package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * lyAgreement and lyPolicy are bindings of two included setting rows, not views. The row views are
 * reached through their own fields.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final UIHead headerView;

    public final ImageView iconView;

    public final SettingItemBinding lyAgreement;

    public final SettingItemBinding lyPolicy;

    public final TextView tvVersion;

    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, UIHead headerView, ImageView iconView, SettingItemBinding lyAgreement, SettingItemBinding lyPolicy, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.iconView = iconView;
        this.lyAgreement = lyAgreement;
        this.lyPolicy = lyPolicy;
        this.tvVersion = tvVersion;

    }
}
