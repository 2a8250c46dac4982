/*
 * Abstract base holding an image view and a title text view as final public fields.
 * ItemImageBindingImpl fills them from bindings slots 1 and 2, and the constructor assigns each
 * once after ViewDataBinding receives the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemImageBinding extends ViewDataBinding {
  public final AppCompatImageView ivImage;

  public final AppCompatTextView tvTitle;

  public BaseItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }
}
