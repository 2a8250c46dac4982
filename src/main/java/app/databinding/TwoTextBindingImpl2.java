/*
 * Concrete binding for a RelativeLayout-rooted layout with a title text view and a content text
 * view. Unlike the other bindings here, its sViewsWithIds keys come from the imported R class
 * rather than literal numbers. The constructors map three slots, pass slots 2 and 1 to
 * BaseTwoTextBinding2, clear the root's tag, call setRootTag and invalidate. executeBindings only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class TwoTextBindingImpl2 extends BaseTwoTextBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.content, 2);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public TwoTextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 and the two keyed text views at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TwoTextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // content receives slot 2, keyed by R.id.content, and title receives slot 1, keyed
    // by R.id.title.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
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
      // Only this binding's own flags matter; there is no included binding to consult.
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 replaces the starting -1L. executeBindings() later resets the flags to 0.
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
