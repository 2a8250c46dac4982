package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding
  extends ViewDataBinding
{
  public final TextView firstText;
  public final TextView secondText;
  
  /**
   * Both are TextViews, so swapping the arguments compiles but exchanges firstText and secondText.
   */
  public BaseTwoTextBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
  }
}
