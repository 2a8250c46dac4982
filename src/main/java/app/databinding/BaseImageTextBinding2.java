package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Same field shape as BaseItemImageBinding. ivIcon and tvTitle are final and assigned only
 * here.
 */
public abstract class BaseImageTextBinding2 extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvTitle;

  public BaseImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }
}
