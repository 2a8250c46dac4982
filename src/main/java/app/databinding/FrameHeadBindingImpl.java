/*
 * Binds the head-and-frames layout through a 15-slot array from mapBindings. Slots 2 to 14 are
 * found through viewIdMap, while slots 0 and 1 have no entry and are placed by tag. The array
 * constructor passes slots 1 to 14 to the base fields, clears the tags on leftFrame and the root,
 * and schedules a first rebind. The dirty flag is the only state, and executeBindings resets it
 * without writing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class FrameHeadBindingImpl extends FrameHeadBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public FrameHeadBindingImpl(DataBindingComponent lifecycleOwner, View view) {
        // Fifteen is one more than the highest slot, 14.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 15, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public FrameHeadBindingImpl(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // Labels are taken out of slot order. For example, tvBindPhone is slot 6, tvBindWx is slot 10 and
        // tvCancelAccount is slot 14. rightFrame is slot 7, found by id.
        super(lifecycleOwner, view, 0, (FrameLayout) objects[1], (FrameLayout) objects[7], (UIHead) objects[2], (androidx.appcompat.widget.AppCompatTextView) objects[6],
                (androidx.appcompat.widget.AppCompatTextView) objects[10], (androidx.appcompat.widget.AppCompatTextView) objects[14], (androidx.appcompat.widget.AppCompatTextView) objects[12],
                (androidx.appcompat.widget.AppCompatTextView) objects[13], (androidx.appcompat.widget.AppCompatTextView) objects[4], (androidx.appcompat.widget.AppCompatTextView) objects[5],
                (androidx.appcompat.widget.AppCompatTextView) objects[3], (androidx.appcompat.widget.AppCompatTextView) objects[11], (androidx.appcompat.widget.AppCompatTextView) objects[8],
                (androidx.appcompat.widget.AppCompatTextView) objects[9]);
        // leftFrame is slot 1, which has no viewIdMap entry, so mapBindings found it by its tag.
        // This line must follow super, because super is what assigns leftFrame.
        this.leftFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Runs last so the first rebind is scheduled only once every field is assigned.
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362068, 2);
        viewIdMap.put(2131362550, 3);
        viewIdMap.put(2131362519, 4);
        viewIdMap.put(2131362520, 5);
        viewIdMap.put(2131362455, 6);
        viewIdMap.put(2131362051, 7);
        viewIdMap.put(2131362561, 8);
        viewIdMap.put(2131362562, 9);
        viewIdMap.put(2131362456, 10);
        viewIdMap.put(2131362554, 11);
        viewIdMap.put(2131362482, 12);
        viewIdMap.put(2131362498, 13);
        viewIdMap.put(2131362458, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
