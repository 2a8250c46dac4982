/*
 * Concrete binding for a LinearLayout holding three WheelViews, an image view and an included
 * ui_dialog_bottom layout. mapBindings fills a six-slot array from includes and viewsWithIds, and
 * the array constructor casts it for WheelPickerBinding. Each state method combines this binding's
 * dirtyFlags with bottomInclude. executeBindings runs both, hasPendingBindings is true if either
 * has work, and invalidateAll marks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.wx.wheelview.widget.WheelView;

public class WheelPickerDialogBinding extends WheelPickerBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = new IncludedLayouts(6);
    public final static SparseIntArray viewsWithIds;
    static {
        // The include lives inside the view in slot 0, and its binding is stored in slot 1. Slots
        // 2 to 5 are filled from the ids below.
        includes.setIncludes(0, new String[]{"ui_dialog_bottom"}
                , new int[]{1}
                , new int[]{R.layout.ui_dialog_bottom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.left_wheel, 2);
        viewsWithIds.put(2131361941, 3);
        viewsWithIds.put(2131361940, 4);
        viewsWithIds.put(2131361939, 5);
    }
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public WheelPickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(bottomInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomInclude.hasPendingBindings()) {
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
        // The include's invalidateAll() is called before this binding's requestRebind().
        bottomInclude.invalidateAll();
        requestRebind();
    }

    public WheelPickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftWheel, centerWheel and rightWheel take slots 5, 4 and 3, the reverse of the order in
        // which viewsWithIds lists those ids. Slot 2 goes to confirmButton.
        super(bindingComponent, root, 1
                , (WheelView) bindings[5]
                , (WheelView) bindings[4]
                , (WheelView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (BaseTwoTextBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registered after rootLayout is set and before invalidateAll, so the include's rebind
        // requests go through this binding once the first pass is requested.
        setContainedBinding(bottomInclude);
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
