/*
 * Holds final references to a close image, a WheelView and a nested BaseTwoTextBinding from one
 * layout, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class AbstractWheelBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;

    public final WheelView wheelView;

    public final BaseTwoTextBinding bottomInclude;

    /**
     * Arguments come as closeIcon, bottomInclude, wheelView, with wheelView and bottomInclude
     * swapped relative to the field order.
     */
    public AbstractWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeIcon
        , BaseTwoTextBinding bottomInclude
        , WheelView wheelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.wheelView = wheelView;
        this.bottomInclude = bottomInclude;
    }
}
