/*
 * Binds a layout with a LinearLayout root to TextPairBaseBinding. mapBindings() fills three slots:
 * slot 2 becomes address, slot 1 becomes name and slot 0 stays here as root. Beyond those
 * references, its only state is a dirty flag that invalidateAll() raises to 1 and
 * executeBindings() drops to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextPairBinding2 extends TextPairBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayout root;

    static {
        // The two id entries fill slots 1 and 2. Slot 0 holds the root, giving the 3 handed to
        // mapBindings().
        viewIds = new SparseIntArray();
        viewIds.put(2131362262, 1);
        viewIds.put(2131361858, 2);
    }

    public TextPairBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    public TextPairBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // address gets slot 2 and name gets slot 1. Both are TextView, so swapping the casts compiles.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Clears every bit under the lock. hasPendingBindings() then reports false until invalidateAll() runs again.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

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
        // requestRebind() schedules a pass that calls executeBindings() only while
        // hasPendingBindings() returns true, which the flag of 1 ensures.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change reaches the flag.
        return false;
    }
}
