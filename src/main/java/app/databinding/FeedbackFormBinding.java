/*
 * Binds a layout with no variables whose nine mapped views split between EditFormBinding, which
 * receives seven, and two fields kept here. As in the other concrete bindings, invalidateAll()
 * raises a one-bit dirty flag and asks for a rebind, and executeBindings() only clears it because
 * there is nothing to copy into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class FeedbackFormBinding
  extends EditFormBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Seven ids map to slots 2 to 8; slots 0 and 1 have no key here and are filled by mapBindings
   * from the layout's own binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final ConstraintLayout rootLayout;
  public final LinearLayoutCompat footerLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362569, 2);
    sViewsWithIds.put(2131362394, 3);
    sViewsWithIds.put(2131361963, 4);
    sViewsWithIds.put(2131361965, 5);
    sViewsWithIds.put(2131362619, 6);
    sViewsWithIds.put(2131362556, 7);
    sViewsWithIds.put(2131362559, 8);
  }
  
  public FeedbackFormBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  public FeedbackFormBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Passes slots 4, 5, 3, 7, 8, 2 and 6 to the superclass in the order its constructor declares
    // them; each cast throws ClassCastException if the inflated view has another type.
    super(paramDataBindingComponent, paramView, 0, (EditText)paramArrayOfObject[4], (EditText)paramArrayOfObject[5], (ScrollView)paramArrayOfObject[3], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[8], (UIHead)paramArrayOfObject[2], (TextView)paramArrayOfObject[6]);
    // Every bit set; invalidateAll() at the end of the constructor replaces this with 1.
    this.mDirtyFlags = -1L;
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.footerLayout = ((LinearLayoutCompat)paramArrayOfObject[1]);
    // Both views kept here have their plain tag cleared after mapping; setRootTag then records
    // this binding on the root.
    this.footerLayout.setTag(null);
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
    // Sets the single bit 1, then calls requestRebind() after the lock is released, so requestRebind() never runs while
    // this monitor is held.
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
