/*
 * Concrete binding for a layout with a ConstraintLayout root, a TDWebView and several text views.
 * mapBindings fills ten slots. The second constructor casts slots 1 to 9 into BaseWebBinding's
 * parameters and slot 0 into mboundView0, then clears the root's tag, registers with setRootTag
 * and invalidates. No variables or observed fields exist, so executeBindings only clears
 * mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.TDWebView;

public class WebBindingImpl extends BaseWebBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The remaining slots go to tvOriginal (2), tvDate (4), tvReadNum (7), tvGoodNum (8) and
    // tvCollectionNum (9). All five are TextView, so only this mapping keeps them apart.
    sViewsWithIds.put(2131362550, 1);
    sViewsWithIds.put(2131362518, 2);
    sViewsWithIds.put(2131362454, 3);
    sViewsWithIds.put(2131362472, 4);
    sViewsWithIds.put(2131362628, 5);
    sViewsWithIds.put(2131362598, 6);
    sViewsWithIds.put(2131362527, 7);
    sViewsWithIds.put(2131362488, 8);
    sViewsWithIds.put(2131362461, 9);
  }

  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten is the root slot plus the nine indexes above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public WebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: tvAuthor is slot 3, tvTitle slot 1, webArticle
    // slot 5 and vSeat slot 6.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (JustifyTextView) bindings[1]
        , (View) bindings[6]
        , (TDWebView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Views are left as the layout set them, and clearing the flags is all a rebind does.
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
