/*
 * Concrete binding for a FrameLayout-rooted layout holding three TextViews. mapBindings fills four
 * slots. The second constructor passes slots 3, 1 and 2 to BaseThreeTextBinding, keeps slot 0 as
 * mboundView0 and marks the binding dirty. With no variables or observed fields, a rebind does
 * nothing beyond clearing mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ThreeTextBindingImpl extends BaseThreeTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot 1 key is the same key WebBindingImpl maps to slot 4 for its tvDate, and this
    // binding also puts that slot into tvDate.
    sViewsWithIds.put(2131362472, 1);
    sViewsWithIds.put(2131362506, 2);
    sViewsWithIds.put(2131362467, 3);
  }

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public ThreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ThreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvContent takes slot 3, tvDate slot 1 and tvName slot 2. All three are TextView, so a
    // mixup still compiles.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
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
    // Any variableId is accepted, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
