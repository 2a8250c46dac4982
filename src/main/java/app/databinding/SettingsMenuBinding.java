/*
 * Binds a layout with a ConstraintLayout root to the nine MainFrameBinding views. mapBindings
 * fills a ten-slot array from the id table. The second constructor reorders the slots into the
 * parent's type-grouped parameter order and keeps slot 0 as mboundView0. There are no variables or
 * observed fields, so the dirty flags, read and written under the instance lock, only record
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SettingsMenuBinding extends MainFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362172, 1);
        sViewsWithIds.put(2131362173, 2);
        sViewsWithIds.put(2131362051, 3);
        sViewsWithIds.put(2131362023, 4);
        sViewsWithIds.put(2131362038, 5);
        sViewsWithIds.put(2131362040, 6);
        sViewsWithIds.put(2131362011, 7);
        sViewsWithIds.put(2131362024, 8);
        sViewsWithIds.put(2131362457, 9);
    }

    public SettingsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is slot 0 plus table slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SettingsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the id mapped to slot 7 becomes bottomFrame. Slots 4, 8, 5, 6 and 3 then fill
        // leftFrame, centerFrame, rightFrame, topFrame and middleFrame; slots 1 and 2 fill
        // firstList and secondList; and slot 9 fills titleText.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
