/*
 * Binds a small layout with no variables: four mapped views, of which two text views and an edit
 * field go to SearchFieldBinding and the root stays here. Dirty-flag handling is the same one-bit
 * cycle used by the other concrete bindings, set by invalidateAll() and cleared by
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class SearchItemBinding
  extends SearchFieldBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final RelativeLayout rootLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Two keys are constants from the imported R class rather than literals, so those slots depend
    // on that class's ids matching the views in this layout.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(2131362483, 3);
  }
  
  public SearchItemBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  public SearchItemBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 1 and 2 are cast to AppCompatTextView and slot 3 to AppCompatEditText; the root in
    // slot 0 is handled below.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[2], (AppCompatEditText)paramArrayOfObject[3]);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
