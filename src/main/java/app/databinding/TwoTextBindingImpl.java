package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root kept here. Slots 1 and 2 are TextViews handed to super and matched through
 * sViewsWithIds.
 */
public class TwoTextBindingImpl extends BaseTwoTextBinding {

    public static final ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361878, 1);
        sViewsWithIds.put(2131361918, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TwoTextBindingImpl(@Nullable a.k.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TwoTextBindingImpl(a.k.e_2 bindingComponent, View root, Object[] bindings) {
        // Both arguments are TextViews. Swapping slots 1 and 2 compiles but exchanges the two
        // views in the base class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only this constructor assigns the final rootLayout; the other one delegates here, so the
        // field is set exactly once.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        J(root);
        // mDirtyFlags holds every bit until here, because its initializer runs after super
        // returns.
        x();
    }
    @Override
    public void x() {
        synchronized(this) {
                // The only bit set is 0x1L. v() reports true until n() sets the flags back to
                // zero.
                mDirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
