/*
 * Binds a ConstraintLayout-rooted card with twelve views found by id and passes them to
 * BaseIconListBinding. The views are three AppCompatImageViews, a NetworkCircleImageView, a
 * JustifyTextView, four TextViews and three plain Views. Construction ends with a rebind request.
 * Rebinding only clears the dirty flags, since there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public class ProfileCardBinding2 extends BaseIconListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids fill slots 1 to 12; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362590, 1);
        sViewsWithIds.put(2131362145, 2);
        sViewsWithIds.put(2131362506, 3);
        sViewsWithIds.put(2131362472, 4);
        sViewsWithIds.put(2131362488, 5);
        sViewsWithIds.put(2131362128, 6);
        sViewsWithIds.put(2131362121, 7);
        sViewsWithIds.put(2131362595, 8);
        sViewsWithIds.put(2131362592, 9);
        sViewsWithIds.put(2131362467, 10);
        sViewsWithIds.put(2131362135, 11);
        sViewsWithIds.put(2131362511, 12);
    }
    public final ConstraintLayout mRoot;

    /**
     * All bits set initially. hasPendingBindings() treats any nonzero value, -1 included, as dirty.
     */
    public long mDirtyFlags = -1L;

    public ProfileCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 13 is the root plus twelve id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ProfileCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Slots 1, 9 and 8 are cast only to View, so any view type found there passes the cast.
        // The other nine casts must match their views exactly.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[11]
            , (NetworkCircleImageView) bindings[2]
            , (JustifyTextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (View) bindings[1]
            , (View) bindings[9]
            , (View) bindings[8]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Last step, after all fields are assigned.
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value with bit 0 alone.
            mDirtyFlags = 0x1L;
        }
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
            // Zeroing makes hasPendingBindings() false until the next invalidateAll().
            mDirtyFlags = 0L;
        }
    }

    /**
     * Any id is accepted and its value discarded.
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
