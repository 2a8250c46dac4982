/*
 * Binds a twelve-slot layout rooted at a ConstraintLayout, with slots 1 to 11 found through the
 * ids in viewIdMap and passed to the superclass as eleven typed views. There are no variables or
 * observed fields. invalidateAll sets mDirtyFlags to 1 and schedules executeBindings, which only
 * resets it, and hasPendingBindings reports a nonzero flag, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SettingsItemBinding extends ActionBarBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    /**
     * The value -1 marks the binding as pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 gives slot 0 for the root plus slots 1 to 11 for the ids; an index of 12 or
        // more in viewIdMap would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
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
        viewIdMap.put(2131362012, 1);
        viewIdMap.put(2131362129, 2);
        viewIdMap.put(2131362462, 3);
        viewIdMap.put(2131361962, 4);
        viewIdMap.put(2131362167, 5);
        viewIdMap.put(2131362121, 6);
        viewIdMap.put(2131362120, 7);
        viewIdMap.put(2131362128, 8);
        viewIdMap.put(2131362143, 9);
        viewIdMap.put(2131362463, 10);
        viewIdMap.put(2131362536, 11);
    }

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 4, 1, 7, 6, 8, 2, 9, 5, 3, 10, 11. Five of these (slots 7, 6, 8, 2 and
        // 9) are AppCompatImageViews, so swapping two of them still compiles but puts the wrong
        // image in each field.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (FrameLayout) bindings[1], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[9], (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[3], (TextView) bindings[10], (TextView) bindings[11]);

        this.rootLayout = (ConstraintLayout) bindings[0];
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
