/*
 * Builds an InputBinding from an inflated layout. mapBindings fills four slots: the root in slot 0
 * and three views placed by the ids in viewsWithIds. The second constructor casts them in
 * parameter order; rootLayout is a base class field here, so the root is passed to super rather
 * than stored by this class. Rebinding only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputBindingImpl extends InputBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(2131362156, 1);
        viewsWithIds.put(2131361966, 2);
        viewsWithIds.put(2131362536, 3);
    }

    public InputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three id-keyed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public InputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is slot 0, divider slot 1 and etMsg slot 2, passed in the base parameter
        // order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // rootLayout is read after super returns, so it already holds slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
