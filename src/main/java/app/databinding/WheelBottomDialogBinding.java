/*
 * Concrete binding for a LinearLayout holding an image view, three WheelViews and an included
 * bottom layout. includes places the included binding in slot 1, and viewsWithIds places the id
 * views in slots 2 to 5. The array constructor then casts these slots for WheelPanelBinding.
 * executeBindings, hasPendingBindings and invalidateAll each act on this binding's dirtyFlags and
 * also on dialogBottom.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.wx.wheelview.widget.WheelView;

public class WheelBottomDialogBinding extends WheelPanelBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = new IncludedLayouts(6);
    /**
     * Not initialised where it is declared. The static block assigns it after includes is
     * configured, which Java allows exactly once for a static final field.
     */
    public final static SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"ui_dialog_bottom"}
                , new int[]{1}
                , new int[]{R.layout.ui_dialog_bottom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.left_wheel, 2);
        viewsWithIds.put(2131362693, 3);
        viewsWithIds.put(2131362691, 4);
        viewsWithIds.put(2131362692, 5);
    }
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public WheelBottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Cascades the pass into the included binding after this binding clears its own flags.
        executeBindingsOn(dialogBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dialogBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, one bit past the single local field passed to super.
            dirtyFlags = 2;
        }
        // The include's invalidateAll() runs before this binding's requestRebind().
        dialogBottom.invalidateAll();
        requestRebind();
    }

    public WheelBottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. wheelA, wheelB and wheelC receive slots 4, 5 and 3, so
        // their order follows this argument list, not the order of viewsWithIds.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (BaseTwoTextBinding) bindings[1]
                , (WheelView) bindings[4]
                , (WheelView) bindings[5]
                , (WheelView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(dialogBottom);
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
