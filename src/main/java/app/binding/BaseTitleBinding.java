/*
 * Abstract ViewDataBinding base holding one TextView field; NetworkRefreshBinding fills it with
 * the view found under its refresh button id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {
  public final TextView retryButton;

  public BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
  }
}
