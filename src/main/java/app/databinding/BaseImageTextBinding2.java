package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Same field shape as BaseItemImageBinding. itemIcon and itemLabel are final and assigned only
 * here.
 */
public abstract class BaseImageTextBinding2 extends ViewDataBinding {
  public final AppCompatImageView itemIcon;

  public final AppCompatTextView itemLabel;

  public BaseImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIcon, AppCompatTextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }
}
