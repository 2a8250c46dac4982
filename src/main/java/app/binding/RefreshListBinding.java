/*
 * Binds a FrameLayout root containing a refresh view and a RecyclerView: their ids map to slots 1
 * and 2, mapBindings fills a three-slot array, and all three slots go to BaseRefreshListBinding,
 * with the root as frame. The only state is the dirty flag, set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetec.framework.R;
import com.ixtetec.framework.view.refresh.TDRefreshView;

public class RefreshListBinding extends BaseRefreshListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.refresh_view, 1);
    sViewsWithIds.put(R.id.rv, 2);
  }

  public long mDirtyFlags = -1L;

  public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (TDRefreshView) bindings[1]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
    // frame is the inherited field that super assigned from slot 0, so this clears the root view's
    // tag, and setRootTag then records this binding on the root.
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // nothing to bind, only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // true while dirty flags are set
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
