/*
 * Concrete BaseProfileBinding for a LinearLayout root with six views found by id: a FrameLayout, a
 * NetworkCircleImageView, an AppCompatImageView and three TextViews. The constructor maps seven
 * slots and passes slots 2, 3, 4, 6, 1 and 5 to the base class. It then clears the root's marker
 * tag, tags the root with this binding and calls invalidateAll(). With no variables or children,
 * the lifecycle methods do nothing beyond setting, testing and clearing mDirtyFlags and calling
 * requestRebind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserCardBindingImpl extends BaseProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids fill slots 1 to 6. With the root at 0, that gives the 7 passed to
        // mapBindings.
        sViewsWithIds.put(2131362516, 1);
        sViewsWithIds.put(2131362028, 2);
        sViewsWithIds.put(2131362130, 3);
        sViewsWithIds.put(2131362140, 4);
        sViewsWithIds.put(2131362549, 5);
        sViewsWithIds.put(2131362515, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public UserCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews come from slots 6, 1 and 5 in that order. They share a type, so a
        // wrong index here compiles and swaps text fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 must be a LinearLayout, or this cast throws during construction.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty until executeBindings() zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the other lifecycle methods use to write them.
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
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The base class got 0 local fields, so false is returned for every change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
