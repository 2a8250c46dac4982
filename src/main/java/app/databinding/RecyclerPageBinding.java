/*
 * Binds a ConstraintLayout-rooted page whose only child comes from the included "ui_recycler_view"
 * layout, cast to BaseRefreshListBinding. The superclass field mLiveDetails is what the methods
 * here dirty, check and run. It is registered as contained before invalidateAll(), so its rebind
 * requests go through this binding. executeBindings() runs it after clearing this binding's flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseRefreshListBinding;

public class RecyclerPageBinding extends BaseLiveDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the include at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 places the include inside the root view.
        sIncludes.setIncludes(0, 
            new String[] {"ui_recycler_view"},
            new int[] {1},
            new int[] {2131558661});
        // Null, so no views are looked up by id; the include is the only child captured.
        sViewsWithIds = null;
    }
    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // localFieldCount 1 reserves one local field, and invalidateAll() uses 0x2, the bit just
        // above it.
        super(bindingComponent, root, 1
            , (BaseRefreshListBinding) bindings[1]
            );
        // Done before invalidateAll(), so the include's requestRebind() already forwards here.
        setContainedBinding(this.mLiveDetails);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks this binding and its include dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Dirties the include too, so its pending check turns true.
        mLiveDetails.invalidateAll();
        requestRebind();
    }
    // True while this binding or its include is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only after this binding's own flags are found clean.
        if (mLiveDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags, then hands the include to ViewDataBinding.p.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings inside this pass.
        ViewDataBinding.executeBindingsOn(mLiveDetails);
    }

    /**
     * Accepts any variable id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
