/*
 * Binds a layout whose only view is its root TextView, stored as viewGetCode. With no includes and
 * no id map, mapBindings fills a one-slot array from the root alone, and the second constructor
 * casts slot 0 to TextView. The binding tracks dirtyFlags but sets no view values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageBindingImpl extends MessageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        includes = null;
        // A null id map means no view is looked up by id; only the tagged root is found.
        viewsWithIds = null;
    }

    public MessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public MessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        // viewGetCode is the root, so clearing its tag here is the root's tag clearing.
        this.viewGetCode.setTag(null);
        setRootTag(root);
        // Runs after the tag is cleared and the root tag set, so the rebind sees a finished
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id; no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
