/*
 * Holds typed references to the web page layout's views: a UIHead header, a ConstraintLayout, a
 * TDWebView and a loading ProgressBar. Each reference is set once by this constructor and kept in
 * a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDWebView;
import com.ixtetec.framework.view.UIHead;

public abstract class WebPageBinding extends ViewDataBinding {
  public final UIHead uiHead;

  public final ConstraintLayout constraintLayout;

  public final TDWebView webView;

  public final ProgressBar loadingBar;

  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIHead uiHead, ConstraintLayout constraintLayout, TDWebView webView,
      ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiHead = uiHead;
    this.constraintLayout = constraintLayout;
    this.webView = webView;
    this.loadingBar = loadingBar;
  }
}
