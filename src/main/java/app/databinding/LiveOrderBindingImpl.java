/*
 * Binds a LinearLayout root that contains one included layout and one keyed TextView, and keeps
 * the included binding's state in step with its own. The first constructor maps three slots. The
 * second passes slot 2 and the included binding from slot 1 to TitleBaseBinding, then attaches
 * actionButton as a contained binding. invalidateAll, executeBindings and hasPendingBindings each
 * act on this binding's flags first and then forward to actionButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LiveOrderBindingImpl extends TitleBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits under slot 0 and its binding lands in slot 1. setIncludes pairs the layout
    // name with that slot and with the layout resource key.
    sIncludes.setIncludes(0, new String[] {"ui_live_order_time"}, new int[] {1}, new int[] {2131558634});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361918, 2);
  }

  /**
   * Starts with every bit set. The invalidateAll() call at the end of the constructor replaces this with 0x2.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public LiveOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LiveOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (BaseProfileBinding) bindings[1]
        );
    // setContainedBinding makes actionButton route its own rebind requests through this binding.
    setContainedBinding(this.actionButton);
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
    ViewDataBinding.executeBindingsOn(actionButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    if(actionButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    actionButton.invalidateAll();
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
