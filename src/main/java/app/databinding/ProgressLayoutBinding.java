/*
 * Binds a layout with a FrameLayout root to a ProgressBar, a RelativeLayout and two TextViews held
 * by LoadingBinding. The id table uses one R.id constant and three numeric ids, and mapBindings
 * turns it into a five-slot array whose slot 0 becomes mboundView0. There are no variables or
 * observed fields, so the only state is the dirty flags: invalidateAll sets them and schedules a
 * rebind, and executeBindings clears them without changing a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class ProgressLayoutBinding extends LoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362549, 1);
        sViewsWithIds.put(2131362331, 2);
        sViewsWithIds.put(R.id.progress_circular, 3);
        sViewsWithIds.put(2131362497, 4);
    }

    public ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is slot 0 plus table slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in the order 3, 2, 4, 1: the R.id.progress_circular ProgressBar
        // first and slot 1's TextView last.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Holding the lock keeps this write and the read in hasPendingBindings() from interleaving across threads.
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
        // Returns true for any id and keeps no reference to the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
