package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class TwoTextBindingImpl2 extends BaseTwoTextBinding2 {
  public static final ViewDataBinding.j sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Keys come from the imported R class rather than numeric literals.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.content, 2);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public TwoTextBindingImpl2(a.k.e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TwoTextBindingImpl2(a.k.e_2 bindingComponent, View root, Object[] bindings) {
    // primaryText receives slot 2, keyed by R.id.content, and secondaryText receives slot 1, keyed
    // by R.id.title.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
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
        // Bit 0 replaces the starting -1L. n() later resets the flags to 0.
        mDirtyFlags = 0x1L;
    }
    G();
  }
}
