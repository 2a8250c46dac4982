/*
 * Creates the binding for one layout from its root view. mapBindings fills a seven-slot array, and
 * the constructor casts slots 1 to 6 into the FrameGridBinding fields and keeps slot 0 as
 * rootLayout. invalidateAll sets dirtyFlags to 1 and asks for a rebind. executeBindings, which
 * updates no view, then resets the flags to 0, so hasPendingBindings is true only in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a FrameLayout root with five child frames and a vMsgTips. It has no variables.
 */
public class FrameListBinding extends FrameGridBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Six entries map to slots 1 to 6 and slot 0 is the root, which gives the count of 7
        // passed to mapBindings. Adding a view means adding an entry and raising that count.
        sparseIntArray.put(2131361912, 1);
        sViewsWithIds.put(2131361915, 2);
        sViewsWithIds.put(2131361913, 3);
        sViewsWithIds.put(2131361911, 4);
        sViewsWithIds.put(2131361914, 5);
        sViewsWithIds.put(2131362597, 6);
    }

    public FrameListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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

    public FrameListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // combtnfrBtnActivity is slot 4, combtnfrBtnHomepage 1, combtnfrBtnLive 3, combtnfrBtnMine 5, combtnfrBtnVideo 2 and the vMsgTips
        // 6. All the frames share a type, so a wrong index goes unnoticed.
        super(bindingComponent, view, 0, (FrameLayout) objArr[4], (FrameLayout) objArr[1], (FrameLayout) objArr[3], (FrameLayout) objArr[5], (FrameLayout) objArr[2], (View) objArr[6]);
        // -1 marks every bit dirty, but invalidateAll below overwrites it with 1 before the
        // constructor returns.
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        // A null slot 0 would throw NullPointerException here. The other slots, if null, only
        // leave their field null.
        frameLayout.setTag(null);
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
