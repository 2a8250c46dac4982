package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.UIHead;

/**
 * Binds three slots: the root in slot 0 plus the two views mapped in sViewsWithIds.
 */
public class UserHeadPagerBinding extends HeadPagerBinding {

    public static final ViewDataBinding.j sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayoutCompat mboundView0;

    /**
     * Starts with every bit set, so v() reports pending work until n() clears it.
     */
    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362068, 1);
        sViewsWithIds.put(2131362626, 2);
    }

    public UserHeadPagerBinding(a.k.e_2 bindingComponent, View root) {
        // The count 3 is one more than the highest slot, 2, that the next constructor reads.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UserHeadPagerBinding(a.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UIHead) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        J(root);
        x();
    }

    @Override
    public void n() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean v() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void x() {
        synchronized(this) {
            // Only bit 0 is set, and it is written before G() runs outside the lock.
            mDirtyFlags = 1L;
        }
        G();
    }
}
