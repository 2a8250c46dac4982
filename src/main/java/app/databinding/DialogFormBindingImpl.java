/*
 * Binding for a form whose LinearLayout root holds one included layout, a title TextView and an
 * EditText. The include's binding, titleRow, sits in slot 1 and is registered as a contained
 * binding of this one. invalidateAll(), hasPendingBindings() and executeBindings() each handle
 * this binding's own mDirtyFlags first and then forward to titleRow, the only child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class DialogFormBindingImpl extends BaseFormBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 4 slots are the root at 0, the include at 1, R.id.title at 2 and the other id at 3.
        // setIncludes(0, ...) places the include under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"ui_dialog_bottom"}, new int[] {1}, new int[] {2131558619});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131361955, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed here, and invalidateAll() uses the bit just above it, 0x2L.
        // The bindings built with 0 fields use 0x1L.
        super(bindingComponent, root, 1
            , (app.databinding.BaseTwoTextBinding) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Marks titleRow as owned by this binding, so a rebind the child requests is routed
        // through this one.
        this.setContainedBinding(this.titleRow);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must stay last, because invalidateAll() calls titleRow.invalidateAll(). mDirtyFlags starts with every bit set,
        // since its initializer runs after super returns, and this call narrows it to 0x2L.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.titleRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clear, this binding reports pending work while the included row
        // has some.
        if (this.titleRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings in the same pass, after this binding has reset its own flags.
        ViewDataBinding.executeBindingsOn(this.titleRow);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
