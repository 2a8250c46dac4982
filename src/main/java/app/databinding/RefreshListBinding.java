/*
 * Holds final references to three nested layout bindings and one TDRefreshView, all set once in
 * the constructor. The nested fields are typed bindings, not views, and this class registers none
 * of them with setContainedBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.refresh.TDRefreshView;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final TextBlockBinding lyHead;

    public final TDRefreshView refreshView;      // 下拉刷新视图

    public final ImageLinearBinding lyOrder;

    public final OrderListBinding headerBinding;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderListBinding headerBinding, TextBlockBinding lyHead, ImageLinearBinding lyOrder, TDRefreshView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.lyHead = lyHead;
        this.lyOrder = lyOrder;
        this.refreshView = refreshView;
    }
}
