/*
 * Binds a layout with a FrameLayout root to a FrameLayout, a UIHead and a NetworkImageView held by
 * ImageHeadBinding. mapBindings builds a four-slot array from the three-entry id table. The second
 * constructor passes slots 1, 3 and 2 in the parent's parameter order and keeps slot 0 as
 * mboundView0. With no variables or observed fields, the dirty flags, guarded by the instance
 * lock, are the only binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.ixtetec.framework.view.UIHead;

public class NetworkHeadBinding extends ImageHeadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362050, 1);
        sViewsWithIds.put(2131362607, 2);
        sViewsWithIds.put(2131362068, 3);
    }

    public NetworkHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is slot 0 plus table slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NetworkHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 because the parent takes the UIHead before the
        // NetworkImageView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (UIHead) bindings[3]
            , (NetworkImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
