/*
 * Binds a layout made of a FrameLayout root with one text view: the static table maps the text
 * view's id to slot 1, mapBindings fills a two-slot array, and the constructor hands slot 0 as
 * frame and slot 1 as the text view to BaseFrameTextBinding. With no variables, the dirty flag is
 * the only state, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.R;

public class FrameTextBinding extends BaseFrameTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_text, 1);
  }

  public long mDirtyFlags = -1L;

  public FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 2 must cover every slot index in the table plus the root at 0; a smaller count
    // leaves no room for slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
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
