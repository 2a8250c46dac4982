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
  public final View vSeat;

  public final TextView tvAuthor;

  public final TextView tvCollectionNum;

  public final JustifyTextView tvTitle;

  public final TextView tvDate;

  public final TextView tvGoodNum;

  public final TextView tvOriginal;

  public final TextView tvReadNum;

  public final TDWebView webArticle;

  /**
   * Subclasses must follow this parameter order, not the field order. Six parameters are TextView
   * and vSeat is a plain View, so a swap between the TextView arguments still compiles.
   */
  public BaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAuthor, TextView tvCollectionNum, TextView tvDate, TextView tvGoodNum,
      TextView tvOriginal, TextView tvReadNum, JustifyTextView tvTitle, View vSeat,
      TDWebView webArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthor = tvAuthor;
    this.tvCollectionNum = tvCollectionNum;
    this.tvDate = tvDate;
    this.tvGoodNum = tvGoodNum;
    this.tvOriginal = tvOriginal;
    this.tvReadNum = tvReadNum;
    this.tvTitle = tvTitle;
    this.vSeat = vSeat;
    this.webArticle = webArticle;
  }
}
