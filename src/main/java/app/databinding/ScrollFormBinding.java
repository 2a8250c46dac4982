/*
 * Binds an eleven-slot layout whose root at slot 0 is a ScrollView, with slots 1 to 10 filled from
 * the ids in viewIdMap. The array constructor passes those ten views to the superclass in a fixed,
 * non-sequential order, then clears the root's tag and registers the binding on the root. There
 * are no variables or observed fields, so rebinding only changes mDirtyFlags: invalidateAll sets
 * it to 1 and schedules executeBindings, which resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public class ScrollFormBinding extends ConstraintPanelBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ScrollView rootLayout;
    /**
     * The value -1 keeps the binding pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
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
        viewIdMap.put(2131361900, 1);
        viewIdMap.put(2131362512, 2);
        viewIdMap.put(2131362161, 3);
        viewIdMap.put(2131362009, 4);
        viewIdMap.put(2131362034, 5);
        viewIdMap.put(2131362042, 6);
        viewIdMap.put(2131362021, 7);
        viewIdMap.put(2131361901, 8);
        viewIdMap.put(2131362506, 9);
        viewIdMap.put(2131362467, 10);
    }

    public ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 8, 4, 7, 5, 6, 3, 10, 9, 2: two ConstraintLayouts, four
        // FrameLayouts, a LinearLayout, a JustifyTextView and two TextViews. A view of another
        // type at any slot throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[8], (FrameLayout) bindings[4], (FrameLayout) bindings[7], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (LinearLayout) bindings[3], (JustifyTextView) bindings[10], (TextView) bindings[9], (TextView) bindings[2]);

        this.rootLayout = (ScrollView) bindings[0];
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
