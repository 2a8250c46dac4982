/*
 * Binds a layout whose root is a LinearLayout. The first constructor has mapBindings() collect the
 * views into a three-slot array. The second passes slots 1 and 2 to JustifyTextBinding and keeps
 * slot 0 as root. The binding's only state is one dirty flag: invalidateAll() sets it and
 * executeBindings() clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public class DetailTextBinding extends JustifyTextBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayout root;

    static {
        // Each key is looked up as a view id in the inflated tree, and its value is the array slot
        // that view fills. None of these entries uses slot 0, which holds the root, so 3 slots
        // cover the two entries.
        viewIds = new SparseIntArray();
        viewIds.put(2131362444, 1);
        viewIds.put(2131362445, 2);
    }

    public DetailTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    public DetailTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (JustifyTextView) objArr[2]);
        // -1 sets all bits only for the short span before invalidateAll() sets 1.
        this.dirtyFlags = -1;
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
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
     * Reads the flags under the same lock that executeBindings() and invalidateAll() write under.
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
        // requestRebind() schedules a pass that calls executeBindings() only while
        // hasPendingBindings() reports the flag as set.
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
