/*
 * Binds a ConstraintLayout-rooted form layout with five views found by id (a UIHead, a
 * LinearLayout, a GridLayout, an AppCompatEditText and a TextView) and passes them to
 * BaseFormBinding. No variables or observables exist. The dirty-flag cycle is therefore the whole
 * binding lifecycle: invalidateAll() sets the flags, hasPendingBindings() reads them and
 * executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class EditProfileBinding2 extends BaseFormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362569, 1);
        sViewsWithIds.put(2131362162, 2);
        sViewsWithIds.put(2131362064, 3);
        sViewsWithIds.put(2131362507, 4);
        sViewsWithIds.put(2131362465, 5);
    }
    public final ConstraintLayout mRoot;

    /**
     * Nonzero from the start, so a new instance reports pending even before invalidateAll()
     * narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 the root, 1 to 5 the ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Arguments come from slots 3, 2, 5, 4, 1 in that order, set by the superclass parameter
        // list; the slot numbers themselves come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (GridLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (UIHead) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Drops the lookup tag from the root once it has been captured.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library for a deferred pass, forwarded to a containing binding if one is set,
        // rather than binding here.
        requestRebind();
    }
    // True while the binding is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports success for any variable id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
