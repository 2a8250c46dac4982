/*
 * Abstract base exposing sixteen views of one layout as final public fields, each assigned once by
 * the constructor after ViewDataBinding receives the component, root and local field count.
 * ProfileBindingImpl supplies every argument from its own bindings slot. Field declaration order,
 * constructor parameter order and slot order all differ, so the constructor's parameter list is
 * what a subclass has to match.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class BaseProfileBinding2 extends ViewDataBinding {
  public final FrameLayout flCountdown;

  public final FrameLayout flState;

  public final FrameLayout contentFrame;

  public final AppCompatTextView tvDay1;

  public final NetworkImageView videoPlayerImg;

  public final LinearLayout flRoot;

  public final FrameLayout flVideoRoot;

  public final AppCompatImageView ivShare;

  public final AppCompatTextView tvDay2;

  public final AppCompatTextView tvHour1;

  public final AppCompatTextView tvHour2;

  public final AppCompatTextView tvMin1;

  public final AppCompatTextView tvMin2;

  public final AppCompatTextView tvSec1;

  public final UIHead titleBar;

  public final AppCompatTextView tvSec2;

  /**
   * flCountdown, flState, contentFrame and flVideoRoot are all FrameLayout, and the eight tvDay,
   * tvHour, tvMin and tvSec views are all AppCompatTextView. Passing two of them in swapped
   * positions therefore still compiles, and only shows up at run time as the wrong view behind a
   * field.
   */
  public BaseProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCountdown, LinearLayout flRoot, FrameLayout flState,
      FrameLayout contentFrame, FrameLayout flVideoRoot, UIHead titleBar,
      AppCompatImageView ivShare, AppCompatTextView tvDay1, AppCompatTextView tvDay2,
      AppCompatTextView tvHour1, AppCompatTextView tvHour2, AppCompatTextView tvMin1,
      AppCompatTextView tvMin2, AppCompatTextView tvSec1, AppCompatTextView tvSec2,
      NetworkImageView videoPlayerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCountdown = flCountdown;
    this.flRoot = flRoot;
    this.flState = flState;
    this.contentFrame = contentFrame;
    this.flVideoRoot = flVideoRoot;
    this.titleBar = titleBar;
    this.ivShare = ivShare;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvSec1 = tvSec1;
    this.tvSec2 = tvSec2;
    this.videoPlayerImg = videoPlayerImg;
  }
}
