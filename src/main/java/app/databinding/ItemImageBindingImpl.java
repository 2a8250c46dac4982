/*
 * Concrete binding for a LinearLayoutCompat-rooted item with an image and a title. The first
 * constructor maps three slots. The second casts slots 1 and 2 into BaseItemImageBinding and slot
 * 0 into mboundView0, then clears the root's tag, registers itself with setRootTag and
 * invalidates. mDirtyFlags is the only mutable state; invalidateAll, executeBindings and
 * hasPendingBindings read or write it inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class ItemImageBindingImpl extends BaseItemImageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362130, 1);
    sViewsWithIds.put(2131362550, 2);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat mboundView0;

  public ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count of 3 is the root plus the two keyed views. mapBindings returns an array of that
    // length, indexed by the values in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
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
        // Overwrites the initial -1L. After executeBindings() sets the flags to 0, hasPendingBindings() returns false, since
        // there are no children to ask.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is stored or looked up, and the method returns true whatever variableId is
    // passed.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
