/*
 * Builds a three-view binding from an inflated tree with a ConstraintLayout root. mapBindings
 * fills four slots, the root at 0 and three views by id at 1 to 3. The long constructor casts them
 * into the parent's fields, keeps the root, clears its tag and marks the binding dirty. Nothing is
 * bound or observed, so a pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public class UserInfoBindingImpl extends UserInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Four slots in all: these three ids plus the root at slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(2131362472, 1);
        viewIds.put(2131362129, 2);
        viewIds.put(2131362467, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds avatarImage, slot 3 tvContent and slot 1 tvDate, so slot order and argument
        // order differ.
        super(bindingComponent, root, 0
                , (NetworkCircleImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        // Only the root's tag is cleared; the other three views were found by id.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, bit 0 is the full-rebind flag.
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
        // No variable is kept; any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can mark this binding dirty.
        return false;
    }
}
