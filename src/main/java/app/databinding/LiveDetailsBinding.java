/*
 * Binds a scrolling screen whose inner LinearLayout includes another layout, and nests that
 * layout's binding inside this one. The constructor links the included binding, and each later
 * invalidate, pending check and rebind pass is forwarded to it after this binding's own flag is
 * handled. This binding has no variables of its own, so its own work is only clearing mDirtyFlags.
 */
package app.databinding;

import android.view.View;

public class LiveDetailsBinding extends ToolbarBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the ScrollView, slot 1 the LinearLayout and slot 2 the included
        // binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include lives inside slot 1 and its binding goes to slot 2. The three arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"ui_platform_live_details"},
            new int[] {2},
            new int[] {2131558647});
        // There is no id table; all three slots come from the root, its child and the include.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public LiveDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LiveDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, unlike the 0 passed by the sibling bindings, and
        // hands the slot 2 binding to the superclass.
        super(bindingComponent, root, 1
            , (app.databinding.OrderListBinding) bindings[2]
            );
        // Ties the included binding held in toolbarInclude to this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is 0x2 here rather than the 0x1 used by the bindings that pass a count
                // of 0.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh reaches its views.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flag is
        // clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's own pending bindings after this binding's flag is cleared.
        executeBindingsOn(toolbarInclude);
    }
}
