/*
 * Abstract holder that keeps another binding, an OrderListBinding, as toolbarInclude for a
 * subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final OrderListBinding toolbarInclude;

    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, OrderListBinding toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.toolbarInclude = toolbar;
    }
}
