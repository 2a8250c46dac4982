/*
 * Binds a layout with a ConstraintLayout root, a TextView and a WrapLayout into the
 * WrapTextBinding fields. mapBindings fills a three-slot array: slot 1 becomes textView, slot 2
 * wrapLayout, and slot 0 is kept as rootLayout. invalidateAll then sets dirtyFlags to 1 and
 * requests a rebind. executeBindings changes no view and only resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.WrapLayout;

public class WrapLayoutBinding extends WrapTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Two entries fill slots 1 and 2. With the root in slot 0, the array needs 3 slots.
        sparseIntArray.put(2131362550, 1);
        sViewsWithIds.put(2131362682, 2);
    }

    public WrapLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public WrapLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The two slots have distinct types, so a view in the wrong slot throws ClassCastException
        // here rather than binding silently.
        super(bindingComponent, view, 0, (TextView) objArr[1], (WrapLayout) objArr[2]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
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
