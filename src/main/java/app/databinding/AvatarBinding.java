/*
 * Binds a ConstraintLayout-rooted layout that has no variables and no observed fields. mapBindings
 * finds the root and five views by id, and the constructor casts them into the
 * BaseAvatarRowBinding fields. invalidateAll() then asks for a first rebind, and that rebind only
 * zeroes mDirtyFlags, because nothing is copied into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public class AvatarBinding extends BaseAvatarRowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array mapBindings returns: indexes 1 to 5 here, with
     * index 0 kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362129, 1);
        sViewsWithIds.put(2131362590, 2);
        sViewsWithIds.put(2131362558, 3);
        sViewsWithIds.put(2131362472, 4);
        sViewsWithIds.put(2131362467, 5);
    }
    public final ConstraintLayout mRoot;

    /**
     * All bits start set, and invalidateAll() later overwrites them with 0x1; any nonzero value
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root at index 0 plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // localFieldCount 0 means nothing observable is registered, which matches onFieldChange()
        // never reporting a change.
        super(bindingComponent, root, 0
            , (NetworkCircleImageView) bindings[1]
            , (JustifyTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, leaving the view's ordinary tag
        // free.
        this.mRoot.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // True while the binding is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports every variable id as handled but stores nothing, so setting a variable never
     * schedules a rebind.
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
