/*
 * Binds a LinearLayout root with two FrameLayouts. mapBindings fills a 3-slot array: slots 1 and 2
 * by the ids in viewIdMap and slot 0 with the root. The array constructor gives the two frames to
 * TwoFrameBinding and keeps the root. Only a dirty flag is tracked, and executeBindings clears it
 * without writing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoFrameBindingImpl extends TwoFrameBinding {
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public TwoFrameBindingImpl(DataBindingComponent lifecycleOwner, View view) {
        // Three slots: the root plus the two id entries.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 3, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public TwoFrameBindingImpl(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // Slot 2 becomes leftFrame and slot 1 becomes rightFrame, the reverse of slot order. Both
        // are FrameLayout casts, so a swap would raise no error.
        super(lifecycleOwner, view, 0, (FrameLayout) objects[2], (FrameLayout) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        // Slot 0 has no viewIdMap entry, so the root was placed by its tag, which is cleared here.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362044, 1);
        viewIdMap.put(2131362020, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
