package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.umeng.umlink.R;

public class IconTitleBinding extends BaseImageTextBinding  {

    public static final ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys come from the imported R class rather than literal numbers. Values 1-3 are still
        // the bindings[] slots.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    public final RelativeLayout mRoot;

    public long mDirtyFlags = -1L;

    public IconTitleBinding(a.k.e_2 bindingComponent, View root) {
        // 4 is the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IconTitleBinding(a.k.e_2 bindingComponent, View root, Object[] bindings ) {
        // Casts pair with indices, not argument positions: bindings[3] goes first as the
        // NetworkImageView.
        super(bindingComponent, root, 0
            , (NetworkImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        J(root);
        x();
    }

    // Marks the binding dirty.
    @Override
    public void x() {
        synchronized(this) {
            // 0x1 is 1 << 0, matching the field count 0.
            mDirtyFlags = 0x1L;
        }
        G();
    }
    // True while the binding is dirty.
    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public void n() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
