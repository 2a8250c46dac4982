package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class ItemImageBindingImpl extends BaseItemImageBinding {
  public static final ViewDataBinding.j sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // No includes. Two ids fill slots 1 and 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362130, 1);
    sViewsWithIds.put(2131362550, 2);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat mboundView0;

  public ItemImageBindingImpl(a.k.e_2 bindingComponent, View root) {
    // Three slots: the root, the icon and the label.
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemImageBindingImpl(a.k.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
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
    return false;
  }

  @Override
  public void x() {
    synchronized(this) {
        // Overwrites the initial -1L. After n() sets the flags to 0, v() returns false, since
        // there are no children to ask.
        mDirtyFlags = 0x1L;
    }
    G();
  }
}
