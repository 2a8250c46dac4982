/*
 * Concrete binding for a layout whose root is a RelativeLayout holding text views and check boxes.
 * The two-argument constructor has mapBindings collect five views into an array laid out by
 * viewsWithIds, then hands the array to the three-argument constructor, which casts each slot for
 * the superclass. dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. None of these methods write to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.umeng.umlink.R;

public class CheckableItemBinding extends CheckBoxesBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = null;

    /**
     * Slot 0 is the root, so the listed ids take slots 1 to 4; for example R.id.check_b lands in
     * bindings[4], the first view passed to super.
     */
    public final static SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.subtitle, 3);
        viewsWithIds.put(R.id.check_b, 4);
    }
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public CheckableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public CheckableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] and bindings[3] are cast to AppCompatCheckBox. If the inflated layout has
        // another view type in either slot, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[4]
                , (AppCompatCheckBox) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the view. setRootTag then
        // ties the root to this binding, and invalidateAll leaves dirtyFlags at 1, so the first
        // pass is pending.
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
