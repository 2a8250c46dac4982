/*
 * Builds an ItemStatsBinding over one inflated layout. mapBindings gathers views into a ten-slot
 * array using the keys in sViewsWithIds, and the array constructor casts each slot into the
 * parent's fields. No variables or observable fields are bound, so mDirtyFlags alone records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemStatsBindingImpl extends ItemStatsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Keys map to slots 1 to 9; slot 0 has no key and becomes the ConstraintLayout kept in
        // mRoot.
        sparseIntArray.put(2131362172, 1);
        sparseIntArray.put(2131362051, 2);
        sparseIntArray.put(2131362023, 3);
        sparseIntArray.put(2131362038, 4);
        sparseIntArray.put(2131362173, 5);
        sparseIntArray.put(2131362040, 6);
        sparseIntArray.put(2131362011, 7);
        sparseIntArray.put(2131362024, 8);
        sparseIntArray.put(2131362457, 9);
    }

    public ItemStatsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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

    public ItemStatsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The parent's parameter order is not slot order: firstFrame comes from slot 7,
        // secondFrame from slot 3 and headerLayout from slot 1. Moving a key to another slot in
        // the static block means moving its cast here too.
        super(bindingComponent, view, 0, (FrameLayout)objects[7], (FrameLayout)objects[3], (FrameLayout)objects[8], (FrameLayout)objects[4], (FrameLayout)objects[6], (FrameLayout)objects[2], (LinearLayoutCompat)objects[1], (LinearLayoutCompat)objects[5], (TextView)objects[9]
        );
        // The -1 is overwritten at once by invalidateAll, which sets 1 and requests a rebind, so
        // the first executeBindings clears it to 0.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout)objects[0];
        this.mRoot.setTag(null);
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
