package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Root LinearLayout at slot 0, with two text views at slots 1 and 2.
 */
public class TextPairBinding2 extends TextPairBaseBinding {
    public static final ViewDataBinding.j includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayout root;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362262, 1);
        viewIds.put(2131361858, 2);
    }

    public TextPairBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.B(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    public TextPairBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // LL gets slot 2 and RL gets slot 1. Both are TextView, so swapping the casts compiles.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        J(view);
        x();
    }

    /**
     * Clears every bit under the lock. v() then reports false until x() runs again.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean v() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        G();
    }
}
