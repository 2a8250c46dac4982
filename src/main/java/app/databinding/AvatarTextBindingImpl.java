/*
 * Concrete AvatarTextBinding for a FrameLayout root. The constructor maps the root plus four
 * id-bound views into five slots, passes slots 1 to 4 to the base class, clears the root's marker
 * tag, tags the root with this binding and calls invalidateAll(). With no variables, observable
 * fields or child bindings, the lifecycle methods do nothing beyond setting, testing and clearing
 * mDirtyFlags under synchronized(this), plus requestRebind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarTextBindingImpl extends AvatarTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the array index each view lands at, and the casts in the
        // three-argument constructor must agree with them.
        sViewsWithIds.put(2131362130, 1);
        sViewsWithIds.put(2131362506, 2);
        sViewsWithIds.put(2131362493, 3);
        sViewsWithIds.put(2131362507, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public AvatarTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers slot 0 for the root and the four id slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passed in AvatarTextBinding's order: avatarView from slot 1, tvJobTitle from slot 3, tvName
     * from slot 2 and tvNote from slot 4. Slots 3 and 4 are both JustifyTextView, so a swap
     * compiles.
     */
    public AvatarTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[1]
            , (com.ixtetec.framework.view.JustifyTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ixtetec.framework.view.JustifyTextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() ends in requestRebind(), so the new binding asks the base class for its
        // first rebind as soon as it is built.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll() replaces the flags rather than adding to them. 0x1L is the only bit it sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll() and executeBindings() write
        // them with.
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
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Zero local fields were passed to super, so there is no observed field and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
