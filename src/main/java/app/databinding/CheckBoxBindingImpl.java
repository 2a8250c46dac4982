/*
 * Finds a layout's two check boxes and title view and hands them to CheckBoxBinding. The
 * two-argument constructor has ViewDataBinding.mapBindings fill a four-slot array, using
 * viewsWithIds to place views by id, and the three-argument constructor casts each slot to its
 * field. No view values are assigned, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class CheckBoxBindingImpl extends CheckBoxBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final android.widget.RelativeLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots; R.id.title comes from the imported R class,
        // while the other two keys are fixed numbers.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(2131361890, 2);
        viewsWithIds.put(2131361889, 3);
    }

    public CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: slot 0 for the root plus slots 1 to 3 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // checkbox1 comes from slot 3 and checkbox2 from slot 2. They share a type, so
        // swapping them still compiles.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
