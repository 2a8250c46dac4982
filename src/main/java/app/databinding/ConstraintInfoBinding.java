/*
 * Binds a layout whose root is a ConstraintLayout and whose four other views go to the
 * ImageLinearBinding constructor. The array constructor does the work: mapBindings fills a
 * five-slot array, the slots are cast and handed to the superclass, the root is kept in
 * rootLayout, and invalidateAll schedules a rebind. There are no variables or observed fields, so
 * a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintInfoBinding extends ImageLinearBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts the view found under each key into the array slot named by its value. Slot
     * 0 is left for the root, so four entries give the five slots asked for below.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362550, 1);
        sViewsWithIds.put(2131362514, 2);
        sViewsWithIds.put(2131362139, 3);
        sViewsWithIds.put(2131362168, 4);
    }

    public ConstraintInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ConstraintInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 goes in as an ImageView, slot 4 as a LinearLayout, then slot 2 and slot 1 as
        // TextViews. A view of another type throws ClassCastException here.
        super(bindingComponent, view, 0, (ImageView) objArr[3], (LinearLayout) objArr[4], (TextView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
