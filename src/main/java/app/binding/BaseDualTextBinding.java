/*
 * Abstract ViewDataBinding base holding two text views that a subclass resolves from its layout
 * and hands to the constructor, which forwards the other arguments unchanged to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDualTextBinding extends ViewDataBinding {
  public final AppCompatTextView primaryText;

  public final AppCompatTextView tvText;

  public BaseDualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.tvText = tvText;
  }
}
