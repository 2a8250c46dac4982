/*
 * Binds the form layout through a 19-slot array from mapBindings. Slots 2 to 18 are placed by the
 * ids in viewIdMap. Slot 0, the RelativeLayout root, and slot 1, an inner ConstraintLayout, have
 * no id entry and are placed by tag. The array constructor gives slots 2 to 18 to the base fields,
 * keeps slots 0 and 1 in its own fields and clears their tags. Rebind state is one dirty flag, set
 * by invalidateAll and cleared by executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.GridRadioGroup;
import com.ixtetec.framework.view.UIHead;

public class GridRadioFormBindingImpl extends GridRadioFormBinding {
    public final RelativeLayout rootLayout;
    /**
     * Slot 1 of the bindings array, kept in this class rather than in GridRadioFormBinding.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public GridRadioFormBindingImpl(DataBindingComponent lifecycleOwner, View view) {
        // Nineteen slots: the root, the inner ConstraintLayout, and the 17 id entries at 2 to 18.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 19, includes, viewIdMap));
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

    public GridRadioFormBindingImpl(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // The seven radio buttons take consecutive slots 6 to 12, in order. The other views are
        // out of slot order; for example, inputEdit is slot 14 and gridImages is slot 17.
        super(lifecycleOwner, view, 0, (AppCompatEditText) objects[14], (GridLayout) objects[17], (GridRadioGroup) objects[5], (View) objects[2],
                (AppCompatRadioButton) objects[6], (AppCompatRadioButton) objects[7], (AppCompatRadioButton) objects[8], (AppCompatRadioButton) objects[9],
                (AppCompatRadioButton) objects[10], (AppCompatRadioButton) objects[11], (AppCompatRadioButton) objects[12], (AppCompatTextView) objects[18],
                (AppCompatTextView) objects[15], (AppCompatTextView) objects[13], (AppCompatTextView) objects[16], (AppCompatTextView) objects[4], (UIHead) objects[3]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no viewIdMap entry, so mapBindings placed it by tag. That tag is cleared
        // here, like the root's.
        this.constraintLayout = (ConstraintLayout) objects[1];
        this.constraintLayout.setTag(null);
        this.setRootTag(view);
        // Called after both tags are cleared and all fields are set, so the first rebind sees the
        // finished binding.
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362155, 2);
        viewIdMap.put(2131362569, 3);
        viewIdMap.put(2131362550, 4);
        viewIdMap.put(2131362065, 5);
        viewIdMap.put(2131362315, 6);
        viewIdMap.put(2131362316, 7);
        viewIdMap.put(2131362317, 8);
        viewIdMap.put(2131362318, 9);
        viewIdMap.put(2131362319, 10);
        viewIdMap.put(2131362320, 11);
        viewIdMap.put(2131362321, 12);
        viewIdMap.put(2131362478, 13);
        viewIdMap.put(2131361964, 14);
        viewIdMap.put(2131362477, 15);
        viewIdMap.put(2131362521, 16);
        viewIdMap.put(2131362064, 17);
        viewIdMap.put(2131362465, 18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
