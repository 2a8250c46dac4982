/*
 * Holds a UIHead view and five SettingItemBinding objects as public final fields, filled once from
 * a subclass constructor after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class HeaderTabsBinding extends ViewDataBinding {

    public final SettingItemBinding lyAbout;
    public final SettingItemBinding lyAccount;
    public final UIHead headerView;
    public final SettingItemBinding lyAgreement;
    public final SettingItemBinding lyClearCache;
    public final SettingItemBinding lyFeedback;

    /**
     * headerView is the first parameter even though it is declared third. The five
     * SettingItemBinding parameters share one type, so only their order decides which field each
     * one fills.
     */
    public HeaderTabsBinding(Object bindingComponent, View root, int localFieldCount
        , UIHead headerView
        , SettingItemBinding lyAbout
        , SettingItemBinding lyAccount
        , SettingItemBinding lyAgreement
        , SettingItemBinding lyClearCache
        , SettingItemBinding lyFeedback
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lyAbout = lyAbout;
        this.lyAccount = lyAccount;
        this.headerView = headerView;
        this.lyAgreement = lyAgreement;
        this.lyClearCache = lyClearCache;
        this.lyFeedback = lyFeedback;
    }
}
