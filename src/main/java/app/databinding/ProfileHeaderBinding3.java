/*
 * Binds a small header layout: mapBindings fills three slots, the header view and a text go to
 * HeadTextBinding2, and slot 0 stays as the ConstraintLayout root. The layout has no variables or
 * observed fields, so a rebind pass only resets mDirtyFlags from 0x1 to 0.
 */
package app.databinding;

import android.view.View;

public class ProfileHeaderBinding3 extends HeadTextBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two ids map to slots 1 and 2. The first id also appears in SettingsBinding2, where it
        // too maps to slot 1 and is cast to UIHead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362068, 1);
        sViewsWithIds.put(2131362465, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileHeaderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProfileHeaderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to UIHead and slot 2 to TextView, so a view of another type fails here
        // with a ClassCastException rather than later.
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.UIHead) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
