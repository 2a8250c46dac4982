/*
 * Abstract base holding three TextView fields, each set once by the constructor.
 * ThreeTextBindingImpl passes them in the order tvContent, tvDate, tvName, which matches the field
 * declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeTextBinding extends ViewDataBinding {
  public final TextView tvContent;

  public final TextView tvDate;

  public final TextView tvName;

  public BaseThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }
}
