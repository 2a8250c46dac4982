/*
 * Abstract binding whose constructor hands its first three arguments to ViewDataBinding and stores
 * a LinearLayout and a TextView as public final fields that are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding
  extends ViewDataBinding
{
  public final LinearLayout container;
  public final TextView textView;
  
  public BaseListBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.container = paramLinearLayout;
    this.textView = paramTextView;
  }
}
