/*
 * Binds a LinearLayout-rooted layout that includes one child layout, "ui_dialog_bottom" (cast to
 * BaseTwoTextBinding), plus two views found by id. The child is registered as contained before
 * invalidateAll(), so dirtying it forwards its rebind request up to this binding.
 * hasPendingBindings() and executeBindings() each deal with this binding's own flags first and the
 * child second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public class BottomDialogBinding extends BaseWheelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the include, 2 and 3 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The first argument 0 places the include inside the root view, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"ui_dialog_bottom"},
            new int[] {1},
            new int[] {2131558619});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362081, 2);
        sViewsWithIds.put(2131362677, 3);
    }
    public final LinearLayout mRoot;

    public long mDirtyFlags = -1L;

    public BottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // localFieldCount 1 reserves one local field, and 0x2 in invalidateAll() is the bit just
        // above it.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (BaseTwoTextBinding) bindings[1]
            , (WheelView) bindings[3]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // This must come before invalidateAll(). Once the include is contained, its
        // requestRebind() goes through this binding instead of scheduling a pass of its own.
        setContainedBinding(this.mInclude);
        setRootTag(root);
        // Runs last because invalidateAll() dereferences mInclude.
        invalidateAll();
    }

    // Marks this binding and its include dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Dirties the include too, so it has work to do when executeBindings() reaches it.
        mInclude.invalidateAll();
        requestRebind();
    }
    // True while this binding or its include is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock and after this binding's own flags; a dirty include alone still
        // makes this binding pending.
        if (mInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags, then hands the include to ViewDataBinding.p.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings inside this binding's pass, so one rebind covers
        // both.
        ViewDataBinding.executeBindingsOn(mInclude);
    }

    /**
     * Accepts any variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
