/*
 * Binds a ConstraintLayout-rooted grid cell. mapBindings finds the root plus eleven views by id,
 * and the constructor casts them into BaseAvatarGridBinding as three FrameLayouts, three
 * NetworkCircleImageViews, four AppCompatTextViews and one JustifyTextView. With no variables, the
 * dirty-flag methods only track whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public class GridItemBinding extends BaseAvatarGridBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 in order. Each cast in the constructor must match the view type at its
        // slot, or construction fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362550, 1);
        sViewsWithIds.put(2131362130, 2);
        sViewsWithIds.put(2131362131, 3);
        sViewsWithIds.put(2131362132, 4);
        sViewsWithIds.put(2131362024, 5);
        sViewsWithIds.put(2131362488, 6);
        sViewsWithIds.put(2131362011, 7);
        sViewsWithIds.put(2131362461, 8);
        sViewsWithIds.put(2131362012, 9);
        sViewsWithIds.put(2131362463, 10);
        sViewsWithIds.put(2131362472, 11);
    }
    public final ConstraintLayout mRoot;

    /**
     * Every bit set until the constructor's invalidateAll() leaves only bit 0.
     */
    public long mDirtyFlags = -1L;

    public GridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 12 is root slot 0 plus the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public GridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // FrameLayouts come from slots 7, 9, 5 and the AppCompatTextViews from 8, 10, 11, 6,
        // because argument positions follow the superclass, not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[5]
            , (NetworkCircleImageView) bindings[2]
            , (NetworkCircleImageView) bindings[3]
            , (NetworkCircleImageView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (JustifyTextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings relied on once the root is held in mRoot.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Every field is assigned before this first rebind request.
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is bit 0, the only flag bit when there are zero local fields.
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
     * Any id returns true and nothing is kept.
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
