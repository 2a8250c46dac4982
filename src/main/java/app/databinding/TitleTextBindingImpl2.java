package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Two slots. The root LinearLayout in slot 0 and a TextView in slot 1 both go to super, so this
 * class keeps no root field of its own.
 */
public class TitleTextBindingImpl2 extends BaseListBinding {

    public static final ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362684, 1);
    }

    public TitleTextBindingImpl2(@Nullable a.k.e_2 bindingComponent, @NonNull View root) {
        // 2 is one above the only slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TitleTextBindingImpl2(a.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is the base-class field built from slot 0, so its tag can be cleared only
        // after super returns.
        this.rootLayout.setTag(null);
        J(root);
        x();
    }
    @Override
    public void x() {
        synchronized(this) {
                // x() overwrites the flags with 0x1L rather than adding to them. v() then reports
                // true until n() clears them.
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
