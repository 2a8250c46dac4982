package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePagerBinding
  extends ViewDataBinding
{
  public final FrameLayout flHead;
  public final ViewPager vpContent;
  
  /**
   * The flHead comes before the vpContent. Both fields are final and set only here.
   */
  public BasePagerBinding(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout, ViewPager paramViewPager)
  {
    super(paramObject, paramView, paramInt);
    this.flHead = paramFrameLayout;
    this.vpContent = paramViewPager;
  }
}
