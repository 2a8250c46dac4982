/*
 * Abstract holder for an image view, a WheelView and a nested BaseTwoTextBinding that a subclass
 * supplies. BottomWheelBinding links bottomBar as its contained binding and rebinds it together
 * with itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class WheelDialogBinding2 extends ViewDataBinding {

    public final AppCompatImageView closeButton;
    public final BaseTwoTextBinding bottomBar;
    public final WheelView wheelView;

    public WheelDialogBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView close, BaseTwoTextBinding bottom, WheelView wheel) {
        super(bindingComponent, root, localFieldCount);

        this.closeButton = close;
        this.bottomBar = bottom;
        this.wheelView = wheel;
    }
}
