/*
 * Builds a concrete binding for a tree with a LinearLayout root, one included layout and three
 * views found by id. The short constructor has mapBindings fill five slots; the long one casts
 * them into the parent's fields, links the nested binding, clears the root's tag and marks
 * everything dirty. After that, the dirty flag and includeBottom together drive invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogBottomInputBindingImpl extends DialogBottomInputBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Size 5 matches the slot count given to mapBindings; the include sits in the view at slot
        // 0 and its binding fills slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"ui_dialog_bottom"}
                , new int[]{1}, new int[]{2131558619});
        // Keys are view ids and values are slots: the id put with 2 ends up in confirmButton, 3 in
        // input and 4 in closeButton.
        viewIds = new SparseIntArray();
        viewIds.put(2131362146, 2);
        viewIds.put(2131361961, 3);
        viewIds.put(2131362141, 4);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public DialogBottomInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public DialogBottomInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseTwoTextBinding) bindings[1]
                , (AppCompatEditText) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
        );
        // From here on, includeBottom forwards its rebind requests to this binding instead of
        // scheduling its own.
        setContainedBinding(this.includeBottom);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is kept for the one local field counted in the constructor, so a full rebind
            // is 0x2.
            dirtyFlags = 0x2L;
        }
        this.includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(this.includeBottom);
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
