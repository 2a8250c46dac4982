/*
 * Concrete binding for a layout with a root FrameLayout and one ImageView. mapBindings fills a
 * 2-slot array: slot 1 by the single id in viewIdMap and slot 0 with the root frame. The array
 * constructor passes slot 1 to the ImageBinding constructor and keeps slot 0 as rootFrame. A dirty
 * flag under this object's lock tracks pending rebinds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageFrameBinding extends ImageBinding {
    public final FrameLayout rootFrame;
    /**
     * All ones at the start so the binding counts as pending until the first rebind.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ImageFrameBinding(DataBindingComponent lifecycleOwner, View view) {
        // Two slots: the root frame at 0 and the ImageView at 1.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 2, includes, viewIdMap));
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

    public ImageFrameBinding(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        super(lifecycleOwner, view, 0, (ImageView) objects[1]);
        this.rootFrame = (FrameLayout) objects[0];
        // rootFrame is slot 0, which has no viewIdMap entry, so it was placed by tag. That tag is
        // cleared here.
        this.rootFrame.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362088, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
