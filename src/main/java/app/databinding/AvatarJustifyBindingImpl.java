/*
 * Concrete binding for the avatar layout. The two-argument constructor has
 * ViewDataBinding.mapBindings walk the inflated view tree into a 13-slot array, placing views by
 * the ids in viewIdMap. The three-argument constructor hands slots 1 to 12 to the base fields and
 * keeps slot 0 as the root ConstraintLayout. One dirty flag records whether a rebind is pending,
 * and executeBindings only clears it because nothing is bound to data. The static block runs
 * before any instance is built, so viewIdMap is full when mapBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public class AvatarJustifyBindingImpl extends AvatarJustifyBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as all ones (-1L), so the binding counts as pending even before the constructor calls
     * invalidateAll. Only zero versus non-zero matters to hasPendingBindings.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public AvatarJustifyBindingImpl(DataBindingComponent lifecycleOwner, View view) {
        // Thirteen slots: the root at slot 0 plus the twelve id entries at 1 to 12. An id given
        // index 13 or more would need a larger count.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 13, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a rebind only resets the flag, and
            // hasPendingBindings then returns false.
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
            // Marks the binding dirty under the same lock that executeBindings and
            // hasPendingBindings use. It then asks the base to schedule a rebind, which ends in
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public AvatarJustifyBindingImpl(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // Slot order differs from field order. avatarLeft is slot 10, avatarRight slot 2,
        // lyLine slot 1, and tvComment to tvName are slots 8, 12, 11, 4 and 3. The three View
        // arguments accept any view, so a wrong slot there raises no cast error.
        super(lifecycleOwner, view, 0, (NetworkCircleImageView) objects[10], (NetworkCircleImageView) objects[2], (View) objects[1], (AppCompatTextView) objects[8],
                (AppCompatTextView) objects[12], (AppCompatTextView) objects[11], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (TextView) objects[5],
                (JustifyTextView) objects[6], (View) objects[7], (View) objects[9]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Slot 0 has no viewIdMap entry, so mapBindings placed the root by its tag. That tag is
        // cleared here.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built binding.
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362202, 1);
        // Each index from 1 to 12 appears once. Slot 0 is the root and takes no entry.
        viewIdMap.put(2131362129, 2);
        viewIdMap.put(2131362506, 3);
        viewIdMap.put(2131362472, 4);
        viewIdMap.put(2131362528, 5);
        viewIdMap.put(2131362529, 6);
        viewIdMap.put(2131362593, 7);
        viewIdMap.put(2131362462, 8);
        viewIdMap.put(2131362594, 9);
        viewIdMap.put(2131362123, 10);
        viewIdMap.put(2131362471, 11);
        viewIdMap.put(2131362470, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and stores nothing, since this binding has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered, and this returns false for
        // every input.
        return false;
    }
}
