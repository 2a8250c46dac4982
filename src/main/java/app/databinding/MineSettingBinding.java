/*
 * Binds a screen built from a UIHead and five included rows of the same item layout, and keeps the
 * root and a footer container itself. The five nested bindings are tied to this one through
 * setContainedBinding, and every later operation fans out: invalidateAll() marks this binding and
 * each child, executeBindings() clears its flag and runs each child's bindings, and
 * hasPendingBindings() is true while this flag or any child's is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class MineSettingBinding
  extends HeaderTabsBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final ConstraintLayout rootLayout;
  public final LinearLayoutCompat footerLayout;
  
  static
  {
    // Sized for the 8 slots later passed to mapBindings; the five includes sit inside the view in
    // slot 1 and land in slots 2 to 6, each inflated from the same layout id.
    ViewDataBinding.IncludedLayouts localJ = new ViewDataBinding.IncludedLayouts(8);
    sIncludes = localJ;
    localJ.setIncludes(1, new String[] { "ui_mine_setting_item", "ui_mine_setting_item", "ui_mine_setting_item", "ui_mine_setting_item", "ui_mine_setting_item" }, new int[] { 2, 3, 4, 5, 6 }, new int[] { 2131558637, 2131558637, 2131558637, 2131558637, 2131558637 });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362068, 7);
  }
  
  public MineSettingBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  public MineSettingBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Passes 5 as the local field count, matching the five included rows, then the header from
    // slot 7 and the nested bindings from slots 6, 2, 5, 3 and 4.
    super(paramDataBindingComponent, paramView, 5, (UIHead)paramArrayOfObject[7], (SettingItemBinding)paramArrayOfObject[6], (SettingItemBinding)paramArrayOfObject[2], (SettingItemBinding)paramArrayOfObject[5], (SettingItemBinding)paramArrayOfObject[3], (SettingItemBinding)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    // lyAbout to lyFeedback are superclass fields, so the call to super has set them before these
    // lines read them.
    setContainedBinding(this.lyAbout);
    setContainedBinding(this.lyAccount);
    setContainedBinding(this.lyAgreement);
    setContainedBinding(this.lyClearCache);
    setContainedBinding(this.lyFeedback);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.footerLayout = ((LinearLayoutCompat)paramArrayOfObject[1]);
    this.footerLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
    // Each child executes after this binding's flag is cleared and the lock released; the same
    // five children, in the same order, are checked in hasPendingBindings() and invalidated in
    // invalidateAll().
    ViewDataBinding.executeBindingsOn(this.lyAccount);
    ViewDataBinding.executeBindingsOn(this.lyClearCache);
    ViewDataBinding.executeBindingsOn(this.lyFeedback);
    ViewDataBinding.executeBindingsOn(this.lyAgreement);
    ViewDataBinding.executeBindingsOn(this.lyAbout);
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
    }
    // Reached only when this binding's own flag is 0; the first child with pending work ends the
    // checks.
    if (this.lyAccount.hasPendingBindings()) {
      return true;
    }
    if (this.lyClearCache.hasPendingBindings()) {
      return true;
    }
    if (this.lyFeedback.hasPendingBindings()) {
      return true;
    }
    if (this.lyAgreement.hasPendingBindings()) {
      return true;
    }
    if (this.lyAbout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 32 is 1L << 5, a single bit. The children are marked before requestRebind() runs for this binding.
      this.mDirtyFlags = 32L;
    }
    this.lyAccount.invalidateAll();
    this.lyClearCache.invalidateAll();
    this.lyFeedback.invalidateAll();
    this.lyAgreement.invalidateAll();
    this.lyAbout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing, so the five rows receive no values through this
    // binding.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
