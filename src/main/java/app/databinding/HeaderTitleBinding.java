/*
 * Binds a ConstraintLayout-rooted header layout with three views found by id (a FrameLayout, a
 * UIHead and an AppCompatTextView) and passes them to BaseHeaderBinding. The constructor tags the
 * root and requests a first rebind. A rebind clears the dirty flags and writes nothing to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class HeaderTitleBinding extends BaseHeaderBinding  {

    /**
     * Null, so no include tags are searched for.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362068, 1);
        sViewsWithIds.put(2131362550, 2);
        sViewsWithIds.put(2131362051, 3);
    }
    public final ConstraintLayout mRoot;

    /**
     * Starts with all 64 bits set, so hasPendingBindings() is true even before invalidateAll() narrows the flags.
     */
    public long mDirtyFlags = -1L;

    public HeaderTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HeaderTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Slot 3 is passed first, because the superclass takes FrameLayout, UIHead,
        // AppCompatTextView in that order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (UIHead) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier bits, -1 included, collapse to 0x1.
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
        // False once executeBindings() has zeroed the flags; there are no includes to ask.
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
     * Any variable id is reported as set, though nothing is stored.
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
