/*
 * Binds the draggable image layout to DraggableImageBinding, with no variables to bind. The static
 * table maps each view id to a slot of the array that mapBindings fills, with slot 0 as the root.
 * The constructor casts those slots into the superclass fields. The dirty flag then only records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.R;

public class DraggableImageBindingImpl extends DraggableImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the constructor: slot 2 becomes the TextView and
        // slot 3 the ProgressBar.
        sViewsWithIds.put(R.id.mDraggableImageViewPhotoView, 1);
        sViewsWithIds.put(R.id.mDraggableImageViewViewOriginImage, 2);
        sViewsWithIds.put(R.id.mDraggableImageViewViewOProgressBar, 3);
    }

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public DraggableImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root at 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DraggableImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.ixtetec.framework.other.draggable.core.photoview.PhotoView) bindings[1], (android.widget.ProgressBar) bindings[3], (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
