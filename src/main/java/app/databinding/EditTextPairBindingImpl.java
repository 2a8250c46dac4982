package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Four slots: the root FrameLayout in slot 0, the edit text in slot 1 and the two labels in slots
 * 2 and 3.
 */
public class EditTextPairBindingImpl extends EditTextPairBinding {

    public static final ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362483, 1);
        sViewsWithIds.put(2131362447, 2);
        sViewsWithIds.put(2131362475, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public EditTextPairBindingImpl(@Nullable a.k.e_2 bindingComponent, @NonNull View root) {
        // 4 is one above the largest slot, 3.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditTextPairBindingImpl(a.k.e_2 bindingComponent, View root, Object[] bindings) {
        // EditTextPairBinding takes labelOne, labelTwo and then inputText, so the slots arrive as
        // 2, 3, 1. Both labels are AppCompatTextView, so swapping slots 2 and 3 compiles.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        J(root);
        // Narrows the all-ones starting flags to 0x1L once every field is assigned.
        x();
    }
    @Override
    public void x() {
        synchronized(this) {
                // x() sets only 0x1L. v() stays true until n() clears it.
                mDirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
