/*
 * Concrete BasePagerBinding for a LinearLayoutCompat root that holds a FrameLayout and a ViewPager
 * found by id. The constructor maps three slots, passes slots 1 and 2 to the base class, clears
 * the root's marker tag, tags the root with this binding and calls invalidateAll(), which sets
 * mDirtyFlags and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No child bindings. invalidateAll(), hasPendingBindings() and executeBindings() only touch this binding's own flags.
 */
public class TabPagerBindingImpl extends BasePagerBinding {

    /**
     * These two tables are static, so every instance maps its views through the same slot layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so these two ids fill slots 1 and 2 and mapBindings is asked for
        // 3.
        sViewsWithIds.put(2131362025, 1);
        sViewsWithIds.put(2131362626, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public TabPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Slot 0 must be a LinearLayoutCompat. Any other root class fails this cast at
        // construction.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields go to super, so the only bit set is 0x1L. hasPendingBindings() reports true until
                // executeBindings() zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock that invalidateAll() and executeBindings() also take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The base class was given 0 local fields, so false is returned for any change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
