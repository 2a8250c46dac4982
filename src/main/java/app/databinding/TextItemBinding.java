/*
 * Binds a three-slot layout to RelativeTextBinding, passing slot 2, the RelativeLayout root in
 * slot 0 and slot 1 to the base in that order. One dirty flag is its whole state. invalidateAll()
 * sets it to 1 and requests a rebind, and executeBindings() resets it to 0 without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextItemBinding extends RelativeTextBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Two id entries fill slots 1 and 2. Slot 0 is the root, so 3 is passed to mapBindings().
        viewIds = new SparseIntArray();
        viewIds.put(2131362116, 1);
        viewIds.put(2131362114, 2);
    }

    public TextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    public TextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 2 and 1 are both cast to TextView, so exchanging them compiles but swaps the two
        // views in the base.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (RelativeLayout) objArr[0], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Pending until executeBindings() clears the flags. invalidateAll() sets them back to 1.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
