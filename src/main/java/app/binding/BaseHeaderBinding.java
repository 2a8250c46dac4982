/*
 * Abstract ViewDataBinding base that keeps five header views in final public fields, set once by
 * the constructor from views a subclass looks up; HeaderBinding fills them from the slots of its
 * mapped layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout container;

  public final View divider;

  public final TextView titleText;

  /**
   * The parameter order is left icon, right icon, container, divider, title, which is not the slot
   * order HeaderBinding uses.
   */
  public BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RelativeLayout container, View divider,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
  }
}
