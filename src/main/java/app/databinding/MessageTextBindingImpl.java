/*
 * Binds a tree made of a single text view. Construction casts the one mapped slot into tvTitle,
 * clears that view's tag, registers the binding on the root and marks it dirty. Since nothing is
 * bound, a pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageTextBindingImpl extends MessageTextBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public long dirtyFlags = -1L;

    public MessageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot holds the root, which doubles as tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public MessageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A root that is not an AppCompatTextView fails this cast with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]
        );
        // tvTitle is the root here, so this clears the binding tag that mapBindings read from it.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change never marks this binding dirty.
        return false;
    }
}
