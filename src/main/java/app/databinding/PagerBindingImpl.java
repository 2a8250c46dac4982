/*
 * Links a ConstraintLayout root, an included layout and a TDViewPager into PagerBinding.
 * mapBindings fills three slots: the root at 0, the include's binding at 1 and the pager at 2 by
 * id. Once the include is registered as a contained binding, each invalidate, pending check and
 * execute call on this binding also calls the same step on actmainBtns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no expressions of its own, so rebinding is forwarded to the included
 * actmainBtns binding.
 */
public class PagerBindingImpl extends PagerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        // the common button layout is included at binding index 1
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The first argument, 0, is the slot of the parent view that contains the include, so the
        // included binding goes to slot 1.
        includes.setIncludes(0, new String[]{"ui_common_btn_fr"}, new int[]{1}, new int[]{2131558612});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(2131362618, 2);
    }

    public PagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, included binding and the id-keyed pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count; bindings[1] is already a FrameGridBinding because
        // mapBindings builds the include's binding itself.
        super(bindingComponent, root, 1
                , (app.databinding.FrameGridBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ixtetec.framework.view.TDViewPager) bindings[2]
        );
        // actmainBtns routes its rebind requests through this binding. This must happen before
        // invalidateAll, which also invalidates actmainBtns.
        setContainedBinding(this.actmainBtns);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 1, leaving bit 0 clear; any nonzero value makes hasPendingBindings
            // return true.
            dirtyFlags = 0x2L;
        }
        actmainBtns.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own flags are clear; pending work in the include still
        // counts as pending here.
        if (actmainBtns.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(actmainBtns);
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
