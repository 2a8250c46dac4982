/*
 * Concrete binding whose ConstraintLayout root includes two child layouts, each with its own
 * binding. includes tells mapBindings to place those child bindings in slots 1 and 2 of a
 * three-slot array. No views are looked up by id, so viewsWithIds is null. Every state method acts
 * on both this binding's dirtyFlags and the two child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BaseRefreshListBinding;

public class LiveChatBinding extends NestedActionsBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = new IncludedLayouts(3);
    public final static SparseIntArray viewsWithIds = null;
    static {
        // The names, slots and layout ids are parallel arrays, so ui_recycler_view maps to slot 1
        // and ui_platform_live_chat_bottom to slot 2. The first argument, 0, is the slot of the
        // view that contains both includes.
        includes.setIncludes(0, new String[]{"ui_recycler_view", "ui_platform_live_chat_bottom"}
                , new int[]{1, 2}
                , new int[]{R.layout.ui_recycler_view, R.layout.ui_platform_live_chat_bottom});
    }
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public LiveChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Child bindings run after this binding clears its own flags. hasPendingBindings below
        // reports true while either child still has work.
        executeBindingsOn(innerBinding);
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit just past the two local fields passed to super. Any nonzero
            // value makes hasPendingBindings return true.
            dirtyFlags = 4;
        }
        innerBinding.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    public LiveChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ItemActionsBinding) bindings[2]
                , (BaseRefreshListBinding) bindings[1]
        );
        // Marks both child bindings as contained in this one, so their rebind requests are routed
        // through this binding.
        setContainedBinding(content);
        setContainedBinding(innerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
