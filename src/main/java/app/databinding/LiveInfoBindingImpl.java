/*
 * Connects LiveInfoBinding to an inflated layout. mapBindings fills an eight-slot array from the
 * keys in sViewsWithIds, and the array constructor casts the slots into the parent's fields and
 * keeps slot 0 as the ConstraintLayout root. With no variables bound, mDirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it, and both lock this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class LiveInfoBindingImpl extends LiveInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 has no key here; the seven keys fill slots 1 to 7, one view each, matching the
        // parent's seven view parameters.
        sparseIntArray.put(2131362569, 1);
        sparseIntArray.put(2131362551, 2);
        sparseIntArray.put(2131362140, 3);
        sparseIntArray.put(2131362552, 4);
        sparseIntArray.put(2131362543, 5);
        sparseIntArray.put(2131362544, 6);
        sparseIntArray.put(2131362545, 7);
    }

    public LiveInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 is the slot count: the root plus seven keyed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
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

    public LiveInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are not passed in order: the image view is slot 3, and the UIHead, the last
        // parameter, is slot 1.
        super(bindingComponent, view, 0, (AppCompatImageView)objects[3], (AppCompatTextView)objects[5], (AppCompatTextView)objects[6], (AppCompatTextView)objects[7], (AppCompatTextView)objects[2], (AppCompatTextView)objects[4], (UIHead)objects[1]
        );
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
