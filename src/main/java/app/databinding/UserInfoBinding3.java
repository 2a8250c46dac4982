/*
 * Binds a layout rooted in a ConstraintLayout: mapBindings fills ten slots, nine go to
 * PhotoGridBinding, and slot 0 is kept as the root. Three FrameLayouts, a circle image, four texts
 * and a justified text are passed in the superclass's order. The layout has no variables or
 * observed fields, so the only state is mDirtyFlags: invalidateAll sets it to 0x1,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

public class UserInfoBinding3 extends PhotoGridBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids map to slots 1 to 9, and slot 0 is the root. The second id maps to slot 2 here
        // but to slot 4 in ProfileBinding2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362550, 1);
        sViewsWithIds.put(2131362130, 2);
        sViewsWithIds.put(2131362024, 3);
        sViewsWithIds.put(2131362488, 4);
        sViewsWithIds.put(2131362011, 5);
        sViewsWithIds.put(2131362461, 6);
        sViewsWithIds.put(2131362012, 7);
        sViewsWithIds.put(2131362463, 8);
        sViewsWithIds.put(2131362472, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, one more than the highest mapped slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed is 5, 7, 3, 2, 6, 8, 9, 4, 1. The FrameLayouts come from slots 5, 7 and
        // 3, and the four texts from 6, 8, 9 and 4. Within each group the type matches, so a
        // reordering compiles and binds the wrong view. Slot 1, the justified text, goes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.ixtetec.framework.view.JustifyTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once all fields are stored.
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
        // Clearing the flag is the whole pass, since no view receives a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
