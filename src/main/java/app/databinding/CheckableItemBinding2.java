/*
 * Fills the view fields of AgreementCheckBinding from one inflated layout. mapBindings gathers
 * views into a five-slot array, the array constructor casts each slot, and mDirtyFlags records
 * whether a rebind is pending. No data is bound, so that flag is the only state, and every access
 * to it locks this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckableItemBinding2 extends AgreementCheckBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Each key maps to the array slot that mapBindings fills with that view; no key maps to
        // slot 0, which the constructor reads as a FrameLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361881, 1);
        sparseIntArray.put(2131362596, 2);
        sparseIntArray.put(2131362492, 3);
        sparseIntArray.put(2131362506, 4);
    }

    public CheckableItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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

    public CheckableItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order and parameter order differ: the CheckBox from slot 1 is passed before the
        // FrameLayout from slot 0. Moving a key to another slot in the static block needs the
        // matching cast moved here.
        super(bindingComponent, view, 0, (CheckBox)objects[1], (FrameLayout)objects[0], (AppCompatTextView)objects[3], (AppCompatTextView)objects[4], (TextView)objects[2]
        );
        this.mDirtyFlags = -1L;
        this.flRoot.setTag(null);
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
