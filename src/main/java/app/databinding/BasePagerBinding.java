package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePagerBinding
  extends ViewDataBinding
{
  public final FrameLayout container;
  public final ViewPager pager;
  
  /**
   * The container comes before the pager. Both fields are final and set only here.
   */
  public BasePagerBinding(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout, ViewPager paramViewPager)
  {
    super(paramObject, paramView, paramInt);
    this.container = paramFrameLayout;
    this.pager = paramViewPager;
  }
}
