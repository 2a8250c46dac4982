/*
 * Binds a header layout: the static table assigns five child ids to slots 1 to 5, mapBindings
 * fills a six-slot array with the root FrameLayout at slot 0, and the constructor routes the slots
 * into BaseHeaderBinding's fields. Nothing is bound from data, so the only state is the dirty
 * flag, which invalidateAll sets, executeBindings clears and hasPendingBindings checks under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.R;

public class HeaderBinding extends BaseHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.head_content, 1);
    sViewsWithIds.put(R.id.head_back, 2);
    sViewsWithIds.put(R.id.head_close, 3);
    sViewsWithIds.put(R.id.head_title, 4);
    sViewsWithIds.put(R.id.head_line, 5);
  }

  public long mDirtyFlags = -1L;

  // views
  public final FrameLayout frame;

  public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go out of numeric order to match the base parameters: slot 2 is the left icon, 3 the
    // right icon, 1 the container, 5 the divider and 4 the title; moving an index onto a cast of
    // another view type would throw ClassCastException.
    super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[4]
            );
    this.frame = (FrameLayout) bindings[0];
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
