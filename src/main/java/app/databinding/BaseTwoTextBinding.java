package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding
  extends ViewDataBinding
{
  public final TextView cancelText;
  public final TextView confirmText;
  
  /**
   * Both are TextViews, so swapping the arguments compiles but exchanges cancelText and confirmText.
   */
  public BaseTwoTextBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.cancelText = paramTextView1;
    this.confirmText = paramTextView2;
  }
}
