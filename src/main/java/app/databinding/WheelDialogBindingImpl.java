/*
 * Builds WheelDialogBinding from a LinearLayout root holding one included layout and five id-keyed
 * views. mapBindings fills seven slots and creates the include's BaseTwoTextBinding in slot 1.
 * After the include is registered as a contained binding, this class passes invalidation, pending
 * checks and execution on to dialogInclude, and otherwise only sets and clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WheelDialogBindingImpl extends WheelDialogBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    public final android.widget.LinearLayout rootLayout;

    static {
        // the bottom dialog layout is included at binding index 1
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Parent index 0 is the root, so the include lies directly under it, and its binding fills
        // slot 1.
        includes.setIncludes(0, new String[]{"ui_dialog_bottom"}, new int[]{1}, new int[]{2131558619});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(2131362081, 2);
        viewsWithIds.put(2131362118, 3);
        viewsWithIds.put(2131362509, 4);
        viewsWithIds.put(2131362134, 5);
        viewsWithIds.put(2131362677, 6);
    }

    public WheelDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public WheelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: firstImage 2, secondImage 3, thirdImage 5, titleText 4, dialogInclude 1,
        // wheelView 6; the local field count is 1.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (app.databinding.BaseTwoTextBinding) bindings[1]
                , (com.wx.wheelview.widget.WheelView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come before invalidateAll, which calls dialogInclude.invalidateAll.
        setContainedBinding(this.dialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is bit 1 only, leaving bit 0 clear, as in PagerBindingImpl with the same local
            // field count.
            dirtyFlags = 0x2L;
        }
        dialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear.
        if (dialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(dialogInclude);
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
