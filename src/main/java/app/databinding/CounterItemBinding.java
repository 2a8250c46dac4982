package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike its siblings, it keeps no mboundView0. Slot 0 goes to the parent as a FrameLayout.
 */
public class CounterItemBinding extends FrameTextBinding3 {

    public static final ViewDataBinding.j sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362596, 1);
        sViewsWithIds.put(2131362492, 2);
        sViewsWithIds.put(2131362506, 3);
        sViewsWithIds.put(2131362525, 4);
        sViewsWithIds.put(2131362549, 5);
    }

    public CounterItemBinding(a.k.e_2 bindingComponent, View root) {
        // The count 6 is one more than the highest slot, 5, that the next constructor reads.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CounterItemBinding(a.k.e_2 bindingComponent, View root, Object[] bindings) {
        // The four AppCompatTextViews are passed in slot order 2 to 5. Slot 1 comes last as a
        // plain TextView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[1]
            );
        // the root view is held by the parent binding's field
        rootFrame.setTag(null);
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
            mDirtyFlags = 1L;
        }
        G();
    }
}
