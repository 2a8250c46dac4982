package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.ixtetec.framework.view.UIHead;

/**
 * View references for a profile layout. Each is final and set once in the constructor.
 */
public abstract class BaseProfileBinding2 extends ViewDataBinding {
  public final FrameLayout avatarFrame;

  public final FrameLayout bottomFrame;

  public final FrameLayout contentFrame;

  public final AppCompatTextView countText;

  public final NetworkImageView coverImage;

  public final LinearLayout footerLayout;

  public final FrameLayout headerFrame;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView levelText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView timeText;

  public final UIHead titleBar;

  public final AppCompatTextView titleText;

  /**
   * The parameter order differs from the field order. Eight parameters are AppCompatTextView, so
   * if a subclass passing by position swaps two text views, the code still compiles.
   */
  public BaseProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarFrame, LinearLayout footerLayout, FrameLayout bottomFrame,
      FrameLayout contentFrame, FrameLayout headerFrame, UIHead titleBar,
      AppCompatImageView iconImage, AppCompatTextView countText, AppCompatTextView levelText,
      AppCompatTextView nameText, AppCompatTextView priceText, AppCompatTextView statusText,
      AppCompatTextView subtitleText, AppCompatTextView timeText, AppCompatTextView titleText,
      NetworkImageView coverImage) {
    // The superclass constructor runs first. Every field below is assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.footerLayout = footerLayout;
    this.bottomFrame = bottomFrame;
    this.contentFrame = contentFrame;
    this.headerFrame = headerFrame;
    this.titleBar = titleBar;
    this.iconImage = iconImage;
    this.countText = countText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.coverImage = coverImage;
  }
}
