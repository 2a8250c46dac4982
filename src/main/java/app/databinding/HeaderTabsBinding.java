package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * The five tab fields hold SettingItemBinding objects rather than views.
 */
public abstract class HeaderTabsBinding extends ViewDataBinding {

    public final SettingItemBinding tabOne;
    public final SettingItemBinding tabTwo;
    public final UIHead headerView;
    public final SettingItemBinding tabThree;
    public final SettingItemBinding tabFour;
    public final SettingItemBinding tabFive;

    /**
     * headerView comes first in the parameter list but third among the fields. Callers must follow
     * the parameter order.
     */
    public HeaderTabsBinding(Object bindingComponent, View root, int localFieldCount
        , UIHead headerView
        , SettingItemBinding tabOne
        , SettingItemBinding tabTwo
        , SettingItemBinding tabThree
        , SettingItemBinding tabFour
        , SettingItemBinding tabFive
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.headerView = headerView;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
    }
}
