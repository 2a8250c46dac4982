/*
 * Abstract data-binding base storing three WheelViews, an image view and the binding of an
 * included bottom layout. The constructor takes the three wheels first, then the image, then the
 * include, which differs from field order. The three wheels share one type, so a subclass that
 * reorders them still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class WheelPickerBinding extends ViewDataBinding {

    public final BaseTwoTextBinding bottomInclude;
    public final WheelView leftWheel;
    public final WheelView centerWheel;
    public final WheelView rightWheel;
    public final AppCompatImageView confirmButton;

    public WheelPickerBinding(Object bindingTag, View root, int localFieldCount
            , WheelView leftWheel
            , WheelView centerWheel
            , WheelView rightWheel
            , AppCompatImageView confirmButton
            , BaseTwoTextBinding bottomInclude) {
        super(bindingTag, root, localFieldCount);
        this.leftWheel = leftWheel;
        this.centerWheel = centerWheel;
        this.rightWheel = rightWheel;
        this.confirmButton = confirmButton;
        this.bottomInclude = bottomInclude;
    }
}
