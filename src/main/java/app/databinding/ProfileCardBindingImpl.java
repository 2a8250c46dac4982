/*
 * Builds the card binding from an inflated tree whose root is a ConstraintLayout. The short
 * constructor has mapBindings fill fourteen slots, slot 0 from the root and 1 to 13 from the id
 * table. The long one casts each slot into the parent's fields, keeps the root, clears its tag and
 * marks the binding dirty. No includes, variables or observable fields exist, so a binding pass
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.RoundRelativeLayout;

public class ProfileCardBindingImpl extends ProfileCardBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Each id maps to the slot its view fills; thirteen entries plus the root give the
        // fourteen slots passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(2131362550, 1);
        viewIds.put(2131362130, 2);
        viewIds.put(2131362337, 3);
        viewIds.put(2131362469, 4);
        viewIds.put(2131362541, 5);
        viewIds.put(2131362527, 6);
        viewIds.put(2131362024, 7);
        viewIds.put(2131362488, 8);
        viewIds.put(2131362011, 9);
        viewIds.put(2131362461, 10);
        viewIds.put(2131362032, 11);
        viewIds.put(2131362512, 12);
        viewIds.put(2131362472, 13);
    }

    /**
     * -1 has every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because there is no nested binding. The argument order differs from
        // slot order; for example, flCollection is slot 9 and tvTitle is slot 1.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[11]
                , (NetworkCircleImageView) bindings[2]
                , (RoundRelativeLayout) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (JustifyTextView) bindings[1]
        );
        // Slot 0 holds the root here, so this cast needs a ConstraintLayout root or construction
        // fails.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is bit 0; with zero local fields, no bit is set aside for nested bindings.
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
            // Nothing is bound, so clearing the flags is the whole pass.
            dirtyFlags = 0x0L;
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
