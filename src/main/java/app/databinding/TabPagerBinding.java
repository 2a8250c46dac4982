/*
 * Binds a layout with no variables: five mapped views, four handed to CursorPagerBinding and the
 * root LinearLayoutCompat kept as rootLayout. Construction clears the root's tag, stores the
 * binding on the root and calls invalidateAll(); later rebinds only reset the dirty flag because
 * no values flow into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;

public class TabPagerBinding
  extends CursorPagerBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Four ids map to slots 1 to 4; the root fills slot 0, hence the count of 5 passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final LinearLayoutCompat rootLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362025, 1);
    sViewsWithIds.put(2131362078, 2);
    sViewsWithIds.put(2131361908, 3);
    sViewsWithIds.put(2131362626, 4);
  }
  
  public TabPagerBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  public TabPagerBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Argument order follows the superclass constructor: slot 3 as CursorLinearLayout, 1 as
    // FrameLayout, 2 as HorizontalScrollView, 4 as ViewPager; a different inflated type at any
    // slot throws ClassCastException.
    super(paramDataBindingComponent, paramView, 0, (CursorLinearLayout)paramArrayOfObject[3], (FrameLayout)paramArrayOfObject[1], (HorizontalScrollView)paramArrayOfObject[2], (ViewPager)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((LinearLayoutCompat)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Clearing under the same monitor as invalidateAll() keeps the reset and a new request from
   * interleaving.
   */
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
      // One bit, so hasPendingBindings() stays true until executeBindings() clears it.
      this.mDirtyFlags = 1L;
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
