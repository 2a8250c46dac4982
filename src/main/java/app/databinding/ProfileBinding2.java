/*
 * Binds a layout rooted in a LinearLayout: mapBindings fills ten slots from the id table, nine are
 * passed to UserInfoBinding2 in its parameter order, and slot 0 stays as the root. No variables or
 * observed fields exist, so rebinding only clears mDirtyFlags, which the constructor's
 * invalidateAll sets to 0x1.
 */
package app.databinding;

import android.view.View;

public class ProfileBinding2 extends UserInfoBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are local to this layout. The fourth id here maps to slot 4, while the same id
        // maps to slot 5 in CardDetailBinding and to slot 2 in UserInfoBinding3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362569, 1);
        sViewsWithIds.put(2131362550, 2);
        sViewsWithIds.put(2131362028, 3);
        sViewsWithIds.put(2131362130, 4);
        sViewsWithIds.put(2131362027, 5);
        sViewsWithIds.put(2131362159, 6);
        sViewsWithIds.put(2131362506, 7);
        sViewsWithIds.put(2131362448, 8);
        sViewsWithIds.put(2131362531, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids, whose highest slot is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed is 5, 3, 4, 6, 8, 7, 9, 2, 1. The two FrameLayouts (5 then 3) and the
        // four TextViews (8, 7, 9, 2) share a type within each group, so only this order keeps
        // them on the right parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.ixtetec.framework.view.UIHead) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled pass runs with every field set.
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
        // Only resets the flag; no view values are written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
