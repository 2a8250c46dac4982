/*
 * Connects the image viewer layout to ImageViewerBinding; it declares no variables, so its binding
 * work is limited to a pending flag. The static id table assigns array slots that mapBindings
 * fills from the root view. The constructor casts slots 1 to 4 into the superclass fields in its
 * own argument order. Construction ends with invalidateAll, so a first rebind is requested before
 * any caller asks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.R;

public class ImageViewerBindingImpl extends ImageViewerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the view pager and slot 4 the ImageView, the reverse of the constructor's
        // argument order, so the casts follow these numbers rather than position.
        sViewsWithIds.put(R.id.mImageViewerViewPage, 1);
        sViewsWithIds.put(R.id.mImageViewerTvIndicator, 2);
        sViewsWithIds.put(R.id.mImageViewerProgress, 3);
        sViewsWithIds.put(R.id.mImageGalleryViewOriginDownloadImg, 4);
    }

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public ImageViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ProgressBar) bindings[3], (android.widget.TextView) bindings[2], (com.ixtetec.framework.other.draggable.extension.view.HackyViewPager) bindings[1]);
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
