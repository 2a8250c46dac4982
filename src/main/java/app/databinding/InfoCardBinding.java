/*
 * Binds a layout with no variables and thirteen mapped views, all handed to OrderListBinding,
 * which keeps every view including the root. The dirty flag follows the same cycle as the sibling
 * bindings: the constructor ends in invalidateAll(), which sets it and schedules a rebind, and
 * executeBindings() clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public class InfoCardBinding
  extends OrderListBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361899, 1);
    sViewsWithIds.put(2131362550, 2);
    sViewsWithIds.put(2131362467, 3);
    sViewsWithIds.put(2131362177, 4);
    sViewsWithIds.put(2131361900, 5);
    sViewsWithIds.put(2131362551, 6);
    sViewsWithIds.put(2131362164, 7);
    sViewsWithIds.put(2131361901, 8);
    sViewsWithIds.put(2131362552, 9);
    sViewsWithIds.put(2131362169, 10);
    sViewsWithIds.put(2131362007, 11);
    sViewsWithIds.put(2131362452, 12);
  }
  
  public InfoCardBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, sViewsWithIds));
  }
  
  public InfoCardBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The root in slot 0 is passed as a LinearLayout in fifth position, so this class keeps no
    // root field of its own; a mismatched view type at any slot throws ClassCastException here.
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[5], (ConstraintLayout)paramArrayOfObject[8], (FrameLayout)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[7], (LinearLayout)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[4], (TextView)paramArrayOfObject[12], (JustifyTextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[9]);
    this.mDirtyFlags = -1L;
    // firstRow is a superclass field and must already be set when this line runs.
    this.firstRow.setTag(null);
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
   * Accepts every id without storing the value, so executeBindings() has nothing to apply.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Returns false, so no field change reported here ever requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
