/*
 * Binds a layout with no variables: four mapped views, with a NetworkCircleImageView, a text view
 * and a JustifyTextView passed to AvatarNameBinding and the root LinearLayoutCompat kept here. The
 * constructor ends with invalidateAll(), so a freshly built binding reports pending bindings until
 * executeBindings() has cleared the flag once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public class UserItemBinding
  extends AvatarNameBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Three ids map to slots 1 to 3; with the root in slot 0 the count passed to mapBindings is 4.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final LinearLayoutCompat rootLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362472, 1);
    sViewsWithIds.put(2131362550, 2);
    sViewsWithIds.put(2131362130, 3);
  }
  
  public UserItemBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  public UserItemBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 3 comes first because the superclass takes the NetworkCircleImageView as its first view
    // argument, followed by slots 1 and 2.
    super(paramDataBindingComponent, paramView, 0, (NetworkCircleImageView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[1], (JustifyTextView)paramArrayOfObject[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((LinearLayoutCompat)paramArrayOfObject[0]);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Returning false means no field change reported here requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
