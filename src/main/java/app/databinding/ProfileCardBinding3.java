/*
 * Builds the concrete binding for a layout whose views are stored by UserCardBinding3: mapBindings
 * fills 16 slots, fifteen located by view id and handed to the superclass, and slot 0 kept here as
 * the root ConstraintLayout. No variables or observed fields exist, so dirtyFlags is the only
 * mutable state: invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings resets it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public class ProfileCardBinding3 extends UserCardBinding3 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        includedLayouts = null;
        // Maps each view id to its slot, 1 through 15; nothing is listed for slot 0, the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362590, 1);
        viewIdMap.put(2131362145, 2);
        viewIdMap.put(2131362506, 3);
        viewIdMap.put(2131362472, 4);
        viewIdMap.put(2131362488, 5);
        viewIdMap.put(2131362128, 6);
        viewIdMap.put(2131362121, 7);
        viewIdMap.put(2131362595, 8);
        viewIdMap.put(2131362592, 9);
        viewIdMap.put(2131362467, 10);
        viewIdMap.put(2131362135, 11);
        viewIdMap.put(2131362165, 12);
        viewIdMap.put(2131362503, 13);
        viewIdMap.put(2131362504, 14);
        viewIdMap.put(2131362449, 15);
    }

    public ProfileCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public ProfileCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: iconOne comes from slot 7 and ivGood from slot
        // 6. llMoreComment, vBg and both separators are cast only to View, so a wrong slot among
        // those four would not fail at the cast.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[11]
                , (NetworkCircleImageView) bindings[2]
                , (View) bindings[12]
                , (TextView) bindings[15]
                , (JustifyTextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (View) bindings[1]
                , (View) bindings[9]
                , (View) bindings[8]
        );
        // Overwritten by invalidateAll at the end of this constructor.
        dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
