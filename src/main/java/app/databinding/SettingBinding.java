/*
 * Binds a two-slot layout to HeaderTextBinding. Slot 0, a LinearLayout, and slot 1, an
 * AppCompatTextView, both go to the base constructor, so no root field is kept here. The dirty
 * flag is set by invalidateAll() and cleared by executeBindings(), which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingBinding extends HeaderTextBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // A single id entry fills slot 1. With the root at slot 0, that gives the 2 passed to
        // mapBindings().
        viewIds = new SparseIntArray();
        viewIds.put(2131362457, 1);
    }

    public SettingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, viewIds));
    }

    public SettingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root view goes to the base as its first view argument rather than being held here.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (AppCompatTextView) objArr[1]);
        // All bits are set only until invalidateAll() below replaces them with 1.
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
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
     * Reports pending while any bit is set. It reads under the same lock that executeBindings() and invalidateAll() write
     * under.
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
        // Returns true for every id; no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }
}
