/*
 * Binds a two-slot layout: the FrameLayout root at slot 0 and one AppCompatTextView at slot 1,
 * found through the single id in viewIdMap. With no variables or observed fields, executeBindings
 * only clears mDirtyFlags. invalidateAll sets it to 1 and schedules that call, and
 * hasPendingBindings stays true until it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class FrameTextBinding2 extends SingleTextBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FrameTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 sets the array size, so every index in viewIdMap has to be below 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    static {
        includedLayouts = null;
        // Maps view ids to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362467, 1);
    }

    public FrameTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at slot 1 that is not an AppCompatTextView throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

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
