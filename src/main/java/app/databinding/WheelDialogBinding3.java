/*
 * Builds the concrete binding for a layout whose root LinearLayout, slot 0, holds one included
 * layout filling slot 1, with an image view and a WheelView found by id in slots 2 and 3. Those
 * three go to AbstractWheelBinding, and bottomInclude is registered as contained. invalidateAll
 * and executeBindings handle this binding's dirtyFlags before bottomInclude, and
 * hasPendingBindings checks bottomInclude only when its own flags are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public class WheelDialogBinding3 extends AbstractWheelBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(4);
        // The same bottom include fills slot 1 in ShareDialogBinding, but here the array has four
        // slots instead of five.
        includedLayouts.setIncludes(0, new String[]{"ui_dialog_bottom"}, new int[]{1}, new int[]{2131558619});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362081, 2);
        viewIdMap.put(2131362677, 3);
    }

    public WheelDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public WheelDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (BaseTwoTextBinding) bindings[1]
                , (WheelView) bindings[3]
        );
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.bottomInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.bottomInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The include is invalidated before the rebind request, so it is dirty when the scheduled
        // executeBindings reaches executeBindingsOn.
        this.bottomInclude.invalidateAll();
        requestRebind();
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
