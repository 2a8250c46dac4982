/*
 * Extends RefreshListBinding over a layout that includes three other layouts. mapBindings fills a
 * five-slot array using sIncludes; the included bindings land in slots 2 to 4 and are registered
 * as children. executeBindings, hasPendingBindings and invalidateAll each act on this binding's
 * own flag and then on the three children, so nested layouts rebind, report pending work and
 * invalidate together with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.refresh.TDRefreshView;

public class LiveRefreshBinding extends RefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        // The included layouts sit inside the view in slot 1. Their names and layout ids are
        // paired by position with target slots 2, 3 and 4.
        includes.setIncludes(1, new String[]{"ui_platform_live_head_0", "ui_platform_live_order_user", "ui_platform_live_details"}, new int[]{2, 3, 4}, new int[]{2131558651, 2131558653, 2131558647});
        sViewsWithIds = null;
    }

    public LiveRefreshBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.lyHead);
        ViewDataBinding.executeBindingsOn(this.lyOrder);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside the lock, after the binding's own flag, and the first
        // one with work pending ends the search.
        if (this.lyHead.hasPendingBindings()) {
            return true;
        }
        if (this.lyOrder.hasPendingBindings()) {
            return true;
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 shifted left by 3, the bit just above the three local fields declared in the
            // constructor.
            this.mDirtyFlags = 8L;
        }
        this.lyHead.invalidateAll();
        this.lyOrder.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    public LiveRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 3 is handed on as localFieldCount, yet onFieldChange never reports a change. Slot 4 is
        // passed before slots 2 and 3, so the parent's parameter order differs from slot order.
        super(bindingComponent, view, 3, (OrderListBinding)objects[4], (TextBlockBinding)objects[2], (ImageLinearBinding)objects[3], (TDRefreshView)objects[0]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.lyHead);
        setContainedBinding(this.lyOrder);
        this.mboundView0 = (LinearLayout)objects[1];
        this.mboundView0.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(view);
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
