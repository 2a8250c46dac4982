/*
 * Concrete AvatarImageBinding for a FrameLayout root. The constructor maps the root and two
 * id-bound views into three slots, passes slots 1 and 2 to the base class, tags the root with this
 * binding and calls invalidateAll(). No variables, observable fields or child bindings are bound.
 * Apart from requestRebind(), the lifecycle methods just set, test and clear mDirtyFlags under
 * synchronized(this), and that flag field is the only state they share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarImageBindingImpl extends AvatarImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and these two ids fill slots 1 and 2, which is why mapBindings is
        // asked for 3 slots.
        sViewsWithIds.put(2131362122, 1);
        sViewsWithIds.put(2131362138, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public AvatarImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AvatarImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.NetworkImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the plain tag that mapBindings read from the root. setRootTag() then stores this
        // binding on the root view, so the binding can be looked up from it later.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings() reports true from here until executeBindings() zeroes the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every variable id and keeps nothing, because executeBindings() has no
     * variable to apply.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The base class got 0 local fields, so no observed field can change, and false means no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
