/*
 * Binds a ConstraintLayout-rooted item with eight views found by id and passes them to
 * BaseProgressBinding. The views are an AppCompatImageView, a NetworkCircleImageView, a
 * NetworkImageView, a ProgressBar, three AppCompatTextViews and a plain View. The constructor ends
 * by marking the binding dirty. Later rebinds only reset mDirtyFlags, since no variable or
 * observable feeds the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.NetworkImageView;

public class NetworkItemBinding2 extends BaseProgressBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids mapped to slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362472, 1);
        sViewsWithIds.put(2131362129, 2);
        sViewsWithIds.put(2131362590, 3);
        sViewsWithIds.put(2131362467, 4);
        sViewsWithIds.put(2131362130, 5);
        sViewsWithIds.put(2131362484, 6);
        sViewsWithIds.put(2131362289, 7);
        sViewsWithIds.put(2131362125, 8);
    }
    public final ConstraintLayout mRoot;

    /**
     * -1 reads as pending until invalidateAll() replaces it with 0x1 and executeBindings() with 0.
     */
    public long mDirtyFlags = -1L;

    public NetworkItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 9 is the root plus the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NetworkItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Slot 8, the AppCompatImageView, is passed first. The order is fixed by the superclass
        // parameters, so reordering the casts would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (NetworkCircleImageView) bindings[2]
            , (NetworkImageView) bindings[5]
            , (ProgressBar) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Frees the root's tag once mapBindings no longer needs it.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs after every assignment, so the rebind request sees a complete binding.
        invalidateAll();
    }

    // Marks the binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole value; only bit 0 is ever set here.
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
            // The entire pass: with no expressions, clearing the flags is all there is to do.
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id without keeping the value.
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
