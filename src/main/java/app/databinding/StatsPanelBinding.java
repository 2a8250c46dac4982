/*
 * Fills the view fields of AddressFormBinding from one inflated layout. mapBindings gathers eleven
 * keyed views plus the root into a twelve-slot array, and the array constructor casts each slot to
 * the type the parent expects. mDirtyFlags, guarded by a lock on this instance, marks a pending
 * rebind between invalidateAll and executeBindings; nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatsPanelBinding extends AddressFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // No key maps to slot 0; the constructor takes that slot as the ConstraintLayout root.
        sparseIntArray.put(2131362550, 1);
        sparseIntArray.put(2131362518, 2);
        sparseIntArray.put(2131362454, 3);
        sparseIntArray.put(2131362472, 4);
        sparseIntArray.put(2131362045, 5);
        sparseIntArray.put(2131362011, 6);
        sparseIntArray.put(2131362461, 7);
        sparseIntArray.put(2131362012, 8);
        sparseIntArray.put(2131362463, 9);
        sparseIntArray.put(2131362024, 10);
        sparseIntArray.put(2131362488, 11);
    }

    public StatsPanelBinding(DataBindingComponent bindingComponent, View view) {
        // 12 slots: eleven keys plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public StatsPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Parameter order skips around the slots: 6, 8, 10 and 5 for the four FrameLayouts, and 2
        // then 1 for the last two TextViews. A change to the key table needs the matching cast
        // changed here.
        super(bindingComponent, view, 0, (FrameLayout)objects[6], (FrameLayout)objects[8], (FrameLayout)objects[10], (FrameLayout)objects[5], (TextView)objects[3], (AppCompatTextView)objects[7], (AppCompatTextView)objects[9], (TextView)objects[4], (AppCompatTextView)objects[11], (TextView)objects[2], (TextView)objects[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)objects[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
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
