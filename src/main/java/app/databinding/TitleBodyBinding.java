/*
 * Binds a three-slot layout rooted at a ConstraintLayout: slot 1 is a JustifyTextView and slot 2
 * an AppCompatTextView, both found through the ids in viewIdMap. There are no variables or
 * observed fields, so executeBindings only clears mDirtyFlags. invalidateAll sets that flag to 1
 * before it schedules a rebind, and hasPendingBindings checks it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public class TitleBodyBinding extends TextPairBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TitleBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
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
        viewIdMap.put(2131362550, 1);
        viewIdMap.put(2131362553, 2);
    }

    public TitleBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (JustifyTextView) bindings[1], (AppCompatTextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, so the flag is set and the rebind requested only after every view field and
        // the root tag are in place.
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
