package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl2 extends BaseImageTextBinding2 {
  public static final ViewDataBinding.j sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Icon at slot 1 and label at slot 2. Slot 0 is the FrameLayout root.
    sViewsWithIds.put(2131362129, 1);
    sViewsWithIds.put(2131362550, 2);
  }

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public ImageTextBindingImpl2(a.k.e_2 bindingComponent, View root) {
    // The 3 here counts those two slots plus the root.
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ImageTextBindingImpl2(a.k.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The tag is cleared, then J(root) and x() run, in that order.
    this.mboundView0.setTag(null);
    J(root);
    x();
  }

  @Override
  public void n() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean v() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    // Only this binding's own flags decide the result. No child bindings are held.
    return false;
  }

  @Override
  public void x() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    G();
  }
}
