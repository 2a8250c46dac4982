/*
 * Concrete binding for a layout with no variables: it maps seven views, hands six to
 * CheckRowBinding and keeps the root itself. The dirty flag set by invalidateAll() is cleared by
 * executeBindings() without touching any view, so hasPendingBindings() reports only whether a
 * rebind has been requested since the last one ran.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class CheckableItemBinding3
  extends CheckRowBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the array mapBindings returns; the highest slot, 6, must stay
   * below the count of 7 passed there.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final RelativeLayout rootLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362653, 1);
    sViewsWithIds.put(2131362654, 2);
    sViewsWithIds.put(2131362655, 3);
    sViewsWithIds.put(2131362656, 4);
    sViewsWithIds.put(2131362652, 5);
    sViewsWithIds.put(2131362651, 6);
  }
  
  public CheckableItemBinding3(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  public CheckableItemBinding3(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 0 is the root; slots 6, 5, 1, 2, 3 and 4 go to the superclass in the order its
    // constructor declares them, and each cast throws ClassCastException if the inflated view has
    // another type.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[6], (CheckBox)paramArrayOfObject[5], (RelativeLayout)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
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
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns true for every id and stores nothing, so no variable can change what executeBindings()
   * does.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
