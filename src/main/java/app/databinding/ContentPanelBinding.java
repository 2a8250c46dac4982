/*
 * Binds a ConstraintLayout-rooted layout with three views found by id and no variables. The
 * constructor casts the views into BaseFrameBinding's fields, tags the root and marks itself
 * dirty. A rebind only clears the flags, because no expression writes into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ContentPanelBinding extends BaseFrameBinding  {

    /**
     * Null means mapBindings looks only for tagged and id-mapped views; there are no includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created in the field initializer and filled by the static block below, which runs after it
     * in textual order, so the map is complete before any constructor uses it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362172, 1);
        sViewsWithIds.put(2131362040, 2);
        sViewsWithIds.put(2131362457, 3);
    }

    public final ConstraintLayout mRoot;

    /**
     * Starts with every bit set, so hasPendingBindings() is true until the constructor's invalidateAll() narrows the flags to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public ContentPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus the ids mapped to slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContentPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Slot 2 is passed first and slot 1 second, because the argument order follows the
        // superclass parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on, leaving the root's ordinary tag free.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind request comes from a fully built binding.
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Any id is accepted and the value dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * With zero local fields no observer is registered, so this has nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
