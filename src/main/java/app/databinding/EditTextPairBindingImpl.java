/*
 * Concrete EditTextPairBinding for a FrameLayout root. The constructor maps the root and three
 * id-bound views into four slots, hands slots 1 to 3 to the base class, clears the root's marker
 * tag, tags the root with this binding and marks itself dirty. No variables, observable fields or
 * children are bound, so besides requestRebind() the lifecycle methods just set, test and clear
 * mDirtyFlags under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditTextPairBindingImpl extends EditTextPairBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 3. With the root at 0, that makes the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(2131362483, 1);
        sViewsWithIds.put(2131362447, 2);
        sViewsWithIds.put(2131362475, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public EditTextPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditTextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order: labelOne gets slot 2, labelTwo slot 3 and inputText
        // slot 1. The two labels share a type, so swapping 2 and 3 would compile.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Slot 0 must be a FrameLayout. Any other root class makes this cast throw
        // ClassCastException during construction.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll() sets only 0x1L. hasPendingBindings() stays true until executeBindings() clears it.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Zero local fields were registered, so false is returned for every change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
