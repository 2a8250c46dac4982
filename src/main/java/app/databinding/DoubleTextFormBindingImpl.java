/*
 * Binding for a ConstraintLayout root whose LinearLayout holds seven rows. Each row is inflated
 * from the same included layout and bound as a JustifyTextBinding, and a UIHead is found by id.
 * The constructor builds ten slots, passes the seven row bindings and the head to the base class,
 * registers every row as a contained binding and clears the tags on its two own layouts.
 * invalidateAll(), hasPendingBindings() and executeBindings() each handle this binding's
 * mDirtyFlags first and then walk the seven rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DoubleTextFormBindingImpl extends BaseSettingsBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 10 slots are 0 for the root, 1 for contentLayout, 2 to 8 for the seven includes
        // placed under slot 1, and 9 for the id-mapped head.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All seven entries carry the same layout name and id, so every row gets a separate
        // binding of the same kind.
        sIncludes.setIncludes(1, new String[] {"ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text", "ui_double_text"}, new int[] {2, 3, 4, 5, 6, 7, 8}, new int[] {2131558620, 2131558620, 2131558620, 2131558620, 2131558620, 2131558620, 2131558620});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362569, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public DoubleTextFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DoubleTextFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rows reach the base constructor in its parameter order, not slot order: slots 3, 2, 5,
        // 4, 7, 8, 6. They share one type, so a mismatched index compiles and binds the wrong row.
        // The 7 local fields put the invalidateAll() bit at 0x80L, which is 1 << 7.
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
        // Each row is registered as contained here, before invalidateAll() runs at the end, so its
        // rebind requests go through this binding.
        this.setContainedBinding(this.includeContact);
        this.setContainedBinding(this.includeFeedbackContent);
        this.setContainedBinding(this.includeFeedbackTime);
        this.setContainedBinding(this.includeFeedbackUser);
        this.setContainedBinding(this.includeReplyContent);
        this.setContainedBinding(this.includeReplyTime);
        this.setContainedBinding(this.includeState);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout is slot 1, the parent under which the includes were placed, and its marker
        // tag is cleared like the root's.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last so every row is assigned before invalidateAll() calls into it. This replaces the all-ones
        // starting value with 0x80L.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Rows are visited in the same order here, in hasPendingBindings() and in executeBindings(). Keep the three lists in step
        // when a row is added or removed.
        this.includeFeedbackContent.invalidateAll();
        this.includeContact.invalidateAll();
        this.includeFeedbackUser.invalidateAll();
        this.includeFeedbackTime.invalidateAll();
        this.includeState.invalidateAll();
        this.includeReplyContent.invalidateAll();
        this.includeReplyTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any one row with pending work makes the whole form pending. The checks stop at the first
        // row that reports true.
        if (this.includeFeedbackContent.hasPendingBindings()) {
            return true;
        }
        if (this.includeContact.hasPendingBindings()) {
            return true;
        }
        if (this.includeFeedbackUser.hasPendingBindings()) {
            return true;
        }
        if (this.includeFeedbackTime.hasPendingBindings()) {
            return true;
        }
        if (this.includeState.hasPendingBindings()) {
            return true;
        }
        if (this.includeReplyContent.hasPendingBindings()) {
            return true;
        }
        if (this.includeReplyTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's bindings now, in this binding's pass, in the same row
        // order used above.
        ViewDataBinding.executeBindingsOn(this.includeFeedbackContent);
        ViewDataBinding.executeBindingsOn(this.includeContact);
        ViewDataBinding.executeBindingsOn(this.includeFeedbackUser);
        ViewDataBinding.executeBindingsOn(this.includeFeedbackTime);
        ViewDataBinding.executeBindingsOn(this.includeState);
        ViewDataBinding.executeBindingsOn(this.includeReplyContent);
        ViewDataBinding.executeBindingsOn(this.includeReplyTime);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed field is acted on, so any change reported here requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
