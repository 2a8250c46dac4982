package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one icon view and one label view. Both are final and set only by the constructor below.
 */
public abstract class BaseItemImageBinding extends ViewDataBinding {
  public final AppCompatImageView itemIcon;

  public final AppCompatTextView itemLabel;

  public BaseItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIcon, AppCompatTextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }
}
