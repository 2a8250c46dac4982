package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The root is slot 0 and the container slot 1. Seven rows of one binding type fill slots 2 to 8,
 * and the UIHead is slot 9.
 */
public class DoubleTextFormBindingImpl extends BaseSettingsBinding2 {

    public static final ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the count below. The arrays given to a are parallel: seven names,
        // slots 2 to 8 and seven ids. The constructor casts each of those slots to
        // JustifyTextBinding.
        sIncludes = new ViewDataBinding.j(10);
        sIncludes.a(1, new String[] {"ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text"}, new int[] {2, 3, 4, 5, 6, 7, 8}, new int[] {2131558620, 2131558620, 2131558620, 2131558620, 2131558620, 2131558620, 2131558620});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362569, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public DoubleTextFormBindingImpl(@Nullable a.k.e_2 bindingComponent, @NonNull View root) {
        // Slots 0 to 9 are read below. Keep this 10 equal to the sIncludes size.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DoubleTextFormBindingImpl(a.k.e_2 bindingComponent, View root, Object[] bindings) {
        // Seven local fields. The slot order 3, 2, 5, 4, 7, 8, 6 follows the base constructor's
        // parameters, not slot order. All seven rows share one type, so a swapped index still
        // compiles.
        super(bindingComponent, root, 7
            , (app.databinding.JustifyTextBinding) bindings[3]
            , (app.databinding.JustifyTextBinding) bindings[2]
            , (app.databinding.JustifyTextBinding) bindings[5]
            , (app.databinding.JustifyTextBinding) bindings[4]
            , (app.databinding.JustifyTextBinding) bindings[7]
            , (app.databinding.JustifyTextBinding) bindings[8]
            , (app.databinding.JustifyTextBinding) bindings[6]
            , (com.ixtetec.framework.view.UIHead) bindings[9]
            );
        // Each row is a base-class field that exists only once super returns, so these calls
        // cannot move above it.
        this.H(this.firstRow);
        this.H(this.secondRow);
        this.H(this.thirdRow);
        this.H(this.fourthRow);
        this.H(this.fifthRow);
        this.H(this.sixthRow);
        this.H(this.seventhRow);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        J(root);
        // Runs last so every row is assigned before x() calls into it. This replaces the all-ones
        // starting value with 0x80L.
        x();
    }
    @Override
    public void x() {
        synchronized(this) {
                // 0x80L is 1L << 7, the bit just past the seven local fields passed to super.
                mDirtyFlags = 0x80L;
        }
        // Rows are visited in the same order here, in v() and in n(). Keep the three lists in step
        // when a row is added or removed.
        this.secondRow.x();
        this.firstRow.x();
        this.fourthRow.x();
        this.thirdRow.x();
        this.seventhRow.x();
        this.fifthRow.x();
        this.sixthRow.x();
        G();
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first dirty source, so rows later in the list are not queried.
        if (this.secondRow.v()) {
            return true;
        }
        if (this.firstRow.v()) {
            return true;
        }
        if (this.fourthRow.v()) {
            return true;
        }
        if (this.thirdRow.v()) {
            return true;
        }
        if (this.seventhRow.v()) {
            return true;
        }
        if (this.fifthRow.v()) {
            return true;
        }
        if (this.sixthRow.v()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.p(this.secondRow);
        ViewDataBinding.p(this.firstRow);
        ViewDataBinding.p(this.fourthRow);
        ViewDataBinding.p(this.thirdRow);
        ViewDataBinding.p(this.seventhRow);
        ViewDataBinding.p(this.fifthRow);
        ViewDataBinding.p(this.sixthRow);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
