/*
 * Binds a layout with no variables and fifteen mapped views: fourteen go to ProfileCardBinding4
 * and the root is kept here as rootLayout. Construction maps the views, clears the root's tag,
 * records the binding on the root and calls invalidateAll(); afterwards invalidateAll() sets the
 * flag to 1 and executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.RoundRelativeLayout;

public class ProfileHeaderBinding6
  extends ProfileCardBinding4
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Fourteen ids map to slots 1 to 14; with the unkeyed root in slot 0 that makes the 15 passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final ConstraintLayout rootLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362550, 1);
    sViewsWithIds.put(2131362130, 2);
    sViewsWithIds.put(2131362337, 3);
    sViewsWithIds.put(2131362469, 4);
    sViewsWithIds.put(2131362547, 5);
    sViewsWithIds.put(2131362322, 6);
    sViewsWithIds.put(2131362527, 7);
    sViewsWithIds.put(2131362024, 8);
    sViewsWithIds.put(2131362488, 9);
    sViewsWithIds.put(2131362011, 10);
    sViewsWithIds.put(2131362461, 11);
    sViewsWithIds.put(2131362012, 12);
    sViewsWithIds.put(2131362463, 13);
    sViewsWithIds.put(2131362472, 14);
  }
  
  public ProfileHeaderBinding6(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 15, sIncludes, sViewsWithIds));
  }
  
  public ProfileHeaderBinding6(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 1 to 14 are each passed once in the superclass's argument order; slot 6 is cast only
    // to View, so any view type is accepted there, while every other cast throws
    // ClassCastException on a type mismatch.
    super(paramDataBindingComponent, paramView, 0, (FrameLayout)paramArrayOfObject[10], (FrameLayout)paramArrayOfObject[12], (FrameLayout)paramArrayOfObject[8], (NetworkCircleImageView)paramArrayOfObject[2], (View)paramArrayOfObject[6], (RoundRelativeLayout)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[11], (AppCompatTextView)paramArrayOfObject[13], (AppCompatImageView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[14], (AppCompatTextView)paramArrayOfObject[9], (AppCompatTextView)paramArrayOfObject[7], (AppCompatTextView)paramArrayOfObject[5], (JustifyTextView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    // The root is kept here rather than in the superclass, and its plain tag is cleared once
    // mapping is done.
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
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
  
  /**
   * True between an invalidateAll() and the next executeBindings().
   */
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
