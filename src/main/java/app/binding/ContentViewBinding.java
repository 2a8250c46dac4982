package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ContentViewBinding extends BaseViewBinding {
  public static final ViewDataBinding.j sIncludes = null;

  /**
   * Null because no child view is looked up by id; only the root is bound.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  // views
  public final View contentView;

  public ContentViewBinding(a.k.e_2 bindingComponent, View root) {
    // 1 slot: just the root at 0.
    this(bindingComponent, root, B(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ContentViewBinding(a.k.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            );
    // The root is kept as a plain View, so any layout type fits.
    this.contentView = (View) bindings[0];
    this.contentView.setTag(null);
    J(root);
    x();
  }

  // nothing to bind, only clears the dirty flags
  @Override
  public void n() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void x() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    G();
  }

  // true while dirty flags are set
  @Override
  public boolean v() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
