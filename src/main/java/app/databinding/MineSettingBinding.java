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
  public static final ViewDataBinding.j sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final ConstraintLayout rootLayout;
  public final LinearLayoutCompat footerLayout;
  
  /**
   * Slot 1 holds five includes of one layout at slots 2 to 6, all with the same layout id. The
   * name, slot and id arrays must stay the same length and in step. Slot 7 is the only view found
   * by id.
   */
  static
  {
    ViewDataBinding.j localJ = new ViewDataBinding.j(8);
    sIncludes = localJ;
    localJ.a(1, new String[] { "ui_mine_setting_item", "ui_mine_setting_item", "ui_mine_setting_item", "ui_mine_setting_item", "ui_mine_setting_item" }, new int[] { 2, 3, 4, 5, 6 }, new int[] { 2131558637, 2131558637, 2131558637, 2131558637, 2131558637 });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362068, 7);
  }
  
  public MineSettingBinding(a.k.e_2 paramDataBindingComponent, View paramView)
  {
    // The count 8 covers slots 0 to 7.
    this(paramDataBindingComponent, paramView, ViewDataBinding.B(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  public MineSettingBinding(a.k.e_2 paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 5, (UIHead)paramArrayOfObject[7], (SettingItemBinding)paramArrayOfObject[6], (SettingItemBinding)paramArrayOfObject[2], (SettingItemBinding)paramArrayOfObject[5], (SettingItemBinding)paramArrayOfObject[3], (SettingItemBinding)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    // tabOne to tabFive are superclass fields, so the call to super has set them before these
    // lines read them.
    H(this.tabOne);
    H(this.tabTwo);
    H(this.tabThree);
    H(this.tabFour);
    H(this.tabFive);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.footerLayout = ((LinearLayoutCompat)paramArrayOfObject[1]);
    this.footerLayout.setTag(null);
    J(paramView);
    x();
  }
  
  @Override
  public void n()
  {
    // Own flags are cleared under the lock. The included bindings are handled after it is
    // released, so no child is reached while this monitor is held.
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
    ViewDataBinding.p(this.tabTwo);
    ViewDataBinding.p(this.tabFour);
    ViewDataBinding.p(this.tabFive);
    ViewDataBinding.p(this.tabThree);
    ViewDataBinding.p(this.tabOne);
  }
  
  @Override
  public boolean v()
  {
    // Own flags are checked first, then each included binding. The first dirty one ends the check.
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
    }
    if (this.tabTwo.v()) {
      return true;
    }
    if (this.tabFour.v()) {
      return true;
    }
    if (this.tabFive.v()) {
      return true;
    }
    if (this.tabThree.v()) {
      return true;
    }
    if (this.tabOne.v()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void x()
  {
    synchronized (this)
    {
      // 32 is 1L << 5, a single bit. The children are marked before G() runs for this binding.
      this.mDirtyFlags = 32L;
    }
    this.tabTwo.x();
    this.tabFour.x();
    this.tabFive.x();
    this.tabThree.x();
    this.tabOne.x();
    G();
  }
}
