/*
 * Concrete binding for a FrameLayout-rooted layout with an image view and a title view.
 * mapBindings fills three slots from sViewsWithIds. The constructor passes slots 1 and 2 to
 * BaseImageTextBinding2 and keeps slot 0 as mboundView0; invalidateAll then sets bit 0 and
 * requests a rebind. No variables or observables are declared, so executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl2 extends BaseImageTextBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The key mapped to slot 2 is the same key that ItemImageBindingImpl and WebBindingImpl use
    // for their tvTitle views.
    sViewsWithIds.put(2131362129, 1);
    sViewsWithIds.put(2131362550, 2);
  }

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public ImageTextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ImageTextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The tag is cleared, then setRootTag(root) and invalidateAll() run, in that order.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flags are checked, so the result is true from construction until the
    // first executeBindings.
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
