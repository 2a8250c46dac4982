/*
 * Binds the smallest layout here: two mapped views, both handed to FrameTextBinding4, with no
 * variables to bind. The constructor ends in invalidateAll(), which sets the dirty flag and
 * requests a rebind; executeBindings() then resets the flag to 0 without touching either view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SimpleItemBinding
  extends FrameTextBinding4
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * One id maps to slot 1; slot 0 is the root, so mapBindings is asked for 2 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362452, 1);
  }
  
  public SimpleItemBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  public SimpleItemBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 0 goes to the superclass, which holds it as frameRoot.
    super(paramDataBindingComponent, paramView, 0, (FrameLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    // frameRoot must already be set by the superclass constructor when this line runs.
    this.frameRoot.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * Setting 1 rather than a wider mask is enough, since hasPendingBindings() only tests for
   * nonzero.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Returning false means a field change reported here never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
