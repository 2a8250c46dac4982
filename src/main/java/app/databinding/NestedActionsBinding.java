/*
 * Abstract base that holds two child bindings rather than views: an ItemActionsBinding as content
 * and a BaseRefreshListBinding as innerBinding, both passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.BaseRefreshListBinding;

public abstract class NestedActionsBinding extends ViewDataBinding {
    public final ItemActionsBinding content;
    public final BaseRefreshListBinding innerBinding;

    public NestedActionsBinding(Object obj, View view, int i, ItemActionsBinding itemActionsBinding, BaseRefreshListBinding baseRefreshListBinding) {
        super(obj, view, i);
        this.content = itemActionsBinding;
        this.innerBinding = baseRefreshListBinding;
    }
}
