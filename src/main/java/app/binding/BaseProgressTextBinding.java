/*
 * Abstract ViewDataBinding base holding a progress bar and a text view; ProgressTextBinding
 * supplies both from its mapped layout, and the remaining constructor arguments go unchanged to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressTextBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final AppCompatTextView textView;

  public BaseProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textView = textView;
  }
}
