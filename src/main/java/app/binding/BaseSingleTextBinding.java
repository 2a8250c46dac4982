/*
 * Abstract ViewDataBinding base with one text view field, assigned once by the constructor from
 * whatever a subclass passes; the other arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleTextBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public BaseSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
