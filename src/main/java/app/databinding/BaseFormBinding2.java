/*
 * Abstract binding that stores one nested BaseTwoTextBinding and two views in public final fields,
 * set once after ViewDataBinding receives the first three arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding2
  extends ViewDataBinding
{
  public final EditText inputField;
  public final TextView hintText;
  public final BaseTwoTextBinding titleRow;
  
  /**
   * The nested binding comes first, ahead of the input and hint views.
   */
  public BaseFormBinding2(Object paramObject, View paramView, int paramInt, BaseTwoTextBinding paramBaseTwoTextBinding, EditText paramEditText, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.titleRow = paramBaseTwoTextBinding;
    this.inputField = paramEditText;
    this.hintText = paramTextView;
  }
}
