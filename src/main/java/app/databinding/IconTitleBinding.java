/*
 * Binds a RelativeLayout-rooted layout with three views, one NetworkImageView and two
 * AppCompatTextViews, and passes them to BaseImageTextBinding. The views are looked up by R.id
 * constants rather than raw numbers. A rebind only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.umeng.umlink.R;

public class IconTitleBinding extends BaseImageTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id constants from the imported R class, and the values 1 to 3 are the array
        // indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    public final RelativeLayout mRoot;

    public long mDirtyFlags = -1L;

    public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 is root slot 0 plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The NetworkImageView comes from slot 3 and the two text views from slots 1 and 2.
        super(bindingComponent, root, 0
            , (NetworkImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the lookup tag on the root after capture.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, since nothing local is observed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // True while the binding is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nonzero flags mean pending; the constructor's invalidateAll() keeps this true until the
        // first pass.
        return false;
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Accepts every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
