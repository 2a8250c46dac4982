/*
 * Builds a RecyclerHeaderBinding from an inflated layout. mapBindings collects the three keyed
 * views and the root into a four-slot array, and the array constructor casts them into the
 * parent's fields and keeps the RelativeLayout root. mDirtyFlags is the only state: invalidateAll
 * sets it and executeBindings clears it, under a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetec.framework.view.UIHead;

public class RecyclerHeaderBindingImpl extends RecyclerHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362068, 1);
        sparseIntArray.put(2131362360, 2);
        sparseIntArray.put(2131361872, 3);
    }

    public RecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The first parameter, titleView, comes from slot 3, so each cast follows the slot its key
        // maps to in the static block, not its parameter position.
        super(bindingComponent, view, 0, (TextView)objects[3], (UIHead)objects[1], (RecyclerView)objects[2]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout)objects[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // Runs last, after every field is set, so the rebind it requests sees a fully built
        // binding.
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
