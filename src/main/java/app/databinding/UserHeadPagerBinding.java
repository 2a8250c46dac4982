/*
 * Binds a layout with a LinearLayoutCompat root to the UIHead and ViewPager held by
 * HeadPagerBinding. mapBindings fills a three-slot array from the two-entry id table; slots 1 and
 * 2 go to the parent in order, and slot 0 is kept as mboundView0. There are no variables or
 * observed fields, so executeBindings only resets the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.UIHead;

public class UserHeadPagerBinding extends HeadPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayoutCompat mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362068, 1);
        sViewsWithIds.put(2131362626, 2);
    }

    public UserHeadPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is slot 0 plus table slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UserHeadPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UIHead) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root view's plain tag; setRootTag then links root to this binding.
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
            // Only bit 0 is set, and it is written before requestRebind() runs outside the lock.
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
        // The super call passes localFieldCount 0, so this binding registers no observed fields,
        // and returning false requests no rebind.
        return false;
    }
}
