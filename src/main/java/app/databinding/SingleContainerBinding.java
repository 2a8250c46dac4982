/*
 * Concrete binding for a layout that is a single ConstraintLayout, with no includes and no id
 * lookups. mapBindings returns a one-slot array holding only the root, which goes to the
 * superclass. dirtyFlags only records whether a pass is pending, because executeBindings just
 * resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SingleContainerBinding extends ConstraintRootBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = null;

    public final static SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1;

    public SingleContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the array size: the root is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public SingleContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        // rootLayout is a superclass field, so the super call must have assigned it, or this line
        // throws NullPointerException.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
