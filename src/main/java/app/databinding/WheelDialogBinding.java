/*
 * Declares final references for a layout with three AppCompatImageViews, a title TextView, a
 * WheelView and an included layout. WheelDialogBindingImpl fills them from its mapped array; the
 * include comes as a BaseTwoTextBinding created by mapBindings rather than as a view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class WheelDialogBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    public final TextView titleText;

    /**
     * A binding object, not a view; the included layout's views are reached through its own
     * fields.
     */
    public final BaseTwoTextBinding dialogInclude;

    public final WheelView wheelView;

    public WheelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, TextView titleText, BaseTwoTextBinding dialogInclude, WheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.dialogInclude = dialogInclude;
        this.wheelView = wheelView;

    }
}
