/*
 * Binds a four-slot layout rooted at a LinearLayout, with an image view at slot 2, a WheelView at
 * slot 3 and the binding of an included "ui_dialog_bottom" layout at slot 1. Parent and child
 * binding are kept in step. executeBindings runs the child's pending bindings, and
 * hasPendingBindings is true if either one has pending work. invalidateAll invalidates both before
 * it schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public class BottomWheelBinding extends WheelDialogBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public BottomWheelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        executeBindingsOn(bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than 1; hasPendingBindings treats any nonzero value as
            // pending.
            mDirtyFlags = 2L;
        }

        bottomBar.invalidateAll();
        requestRebind();
    }

    static {
        includedLayouts = new IncludedLayouts(4);
        String[] includedLayoutId = new String[]{"ui_dialog_bottom"};
        int[] layoutId = new int[]{2131558619};

        // Declares the include inside the view at slot 0, the root, and stores its binding at slot
        // 1. The name array and the layout id array have one entry each and pair by position.
        includedLayouts.setIncludes(0, includedLayoutId, new int[]{1}, layoutId);
        // Maps view ids to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362081, 2);
        viewIdMap.put(2131362677, 3);
    }

    public BottomWheelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (BaseTwoTextBinding) bindings[1], (WheelView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of bottomBar, so the child's rebind requests go through
        // this parent. It has to come after super, which assigns bottomBar.
        setContainedBinding(this.bottomBar);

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
