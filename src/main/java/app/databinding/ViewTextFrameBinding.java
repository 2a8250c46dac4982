/*
 * Creates the binding from a root view. mapBindings fills a three-slot array, and the constructor
 * passes slots 1 and 2 to ViewTextBinding and keeps slot 0 as rootLayout. invalidateAll then sets
 * dirtyFlags to 1 and requests a rebind. executeBindings, touching no view, resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a FrameLayout root with a lyLine and a text view. It has no variables.
 */
public class ViewTextFrameBinding extends ViewTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Two entries fill slots 1 and 2 and the root takes slot 0, giving the 3 passed to
        // mapBindings.
        sparseIntArray.put(2131362202, 1);
        sViewsWithIds.put(2131362550, 2);
    }

    public ViewTextFrameBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Runs under this object's lock, the same one invalidateAll and hasPendingBindings
            // take, so none of the three sees a half-written long.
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

    public ViewTextFrameBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The lyLine is slot 1, as a plain View, and the text is slot 2. A swap would fail only
        // the AppCompatTextView cast.
        super(bindingComponent, view, 0, (View) objArr[1], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        // Clears the root's tag before setRootTag stores this binding on the view. A null slot 0
        // would throw NullPointerException here.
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
