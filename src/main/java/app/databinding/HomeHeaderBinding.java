/*
 * Builds the concrete binding for a layout whose views are stored by ProfileHeaderBinding4:
 * mapBindings collects ten views into a slot array, the constructor hands slots 1 to 9 to the
 * superclass and keeps slot 0 as the root ConstraintLayout. The layout declares no variables and
 * observes no fields, so the only mutable state is dirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDViewPager;
import com.ixtetec.framework.view.UIHead;

public class HomeHeaderBinding extends ProfileHeaderBinding4 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        includedLayouts = null;
        // Keys are the view ids mapBindings looks for under the root; each value is the slot in
        // the bindings array that view fills. Slot 0 is not listed here.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362068, 1);
        viewIdMap.put(2131362175, 2);
        viewIdMap.put(2131362500, 3);
        viewIdMap.put(2131362462, 4);
        viewIdMap.put(2131362487, 5);
        viewIdMap.put(2131362505, 6);
        viewIdMap.put(2131362464, 7);
        viewIdMap.put(2131362489, 8);
        viewIdMap.put(2131362626, 9);
    }

    public HomeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: tabFirst takes slot 4 while slot 3 goes to tabFifth,
        // so these casts and viewIdMap must change together.
        super(bindingComponent, root, 0
                , (UIHead) bindings[1]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (TDViewPager) bindings[9]
        );
        // Marks everything dirty until invalidateAll at the end of the constructor replaces it
        // with 1.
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
