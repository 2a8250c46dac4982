package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.TDWebView;

/**
 * View references for a web page layout. Each is final and assigned once, in the constructor.
 */
public abstract class BaseWebBinding extends ViewDataBinding {
  public final View divider;

  public final TextView authorText;

  public final TextView dateText;

  public final JustifyTextView justifiedText;

  public final TextView sourceText;

  public final TextView subtitleText;

  public final TextView tagText;

  public final TextView titleText;

  public final TDWebView webView;

  /**
   * Subclasses must follow this parameter order, not the field order. Six parameters are TextView
   * and divider is a plain View, so a swap between the TextView arguments still compiles.
   */
  public BaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, TextView dateText, TextView sourceText, TextView subtitleText,
      TextView tagText, TextView titleText, JustifyTextView justifiedText, View divider,
      TDWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.justifiedText = justifiedText;
    this.divider = divider;
    this.webView = webView;
  }
}
