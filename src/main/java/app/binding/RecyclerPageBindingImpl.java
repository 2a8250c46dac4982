/*
 * Connects the recycler page layout to RecyclerPageBinding and forwards binding work to the
 * included list layout. The include table puts the included binding in slot 1 and the id table
 * puts the two containers in slots 2 and 3, with the root in slot 0. invalidateAll,
 * hasPendingBindings and executeBindings each act on this flag and then on uiRecyclerView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixtetec.framework.R;

public class RecyclerPageBindingImpl extends RecyclerPageBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Index 0 places the include under the root view; it is found by the name ui_recycler_view
        // and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"ui_recycler_view"},
            new int[] {1},
            new int[] {R.layout.ui_recycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bottom_container, 2);
        sViewsWithIds.put(R.id.fl_toolbar_container, 3);
    }

    public RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (app.binding.BaseRefreshListBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        setContainedBinding(this.uiRecyclerView);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        uiRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (uiRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(uiRecyclerView);
    }

    /**
     * Field initializers run right after the super call, so this all-bits value is set before
     * invalidateAll in the constructor replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
