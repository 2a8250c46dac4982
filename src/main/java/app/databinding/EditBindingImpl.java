/*
 * Concrete binding for an edit layout whose root is a LinearLayout. mapBindings fills five slots,
 * and the second constructor hands slots 1 to 4 to BaseEditBinding. It then clears the root's tag,
 * registers the binding on the root and marks everything dirty. No variables or observed fields
 * exist, so a rebind only resets mDirtyFlags, which invalidateAll, executeBindings and
 * hasPendingBindings share under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class EditBindingImpl extends BaseEditBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362068, 1);
    sViewsWithIds.put(2131362174, 2);
    sViewsWithIds.put(2131362142, 3);
    sViewsWithIds.put(2131361968, 4);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public EditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public EditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in BaseEditBinding's parameter order: inputEdit comes from slot 4, titleBar
    // from slot 1, clearIcon from slot 3 and actionRow from slot 2. A layout view of a different
    // type fails its cast with ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[4]
        , (UIHead) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
