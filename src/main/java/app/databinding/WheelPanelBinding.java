/*
 * Abstract data-binding base storing an image view, three WheelViews and the binding of an
 * included bottom layout. wheelA, wheelB and wheelC share one type, so which wheel each field
 * holds depends only on the argument order a subclass uses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class WheelPanelBinding extends ViewDataBinding {

    public final AppCompatImageView image;
    public final BaseTwoTextBinding dialogBottom;
    public final WheelView wheelA;
    public final WheelView wheelB;
    public final WheelView wheelC;

    public WheelPanelBinding(Object bindingTag, View root, int localFieldCount
            , AppCompatImageView image
            , BaseTwoTextBinding dialogBottom
            , WheelView wheelA
            , WheelView wheelB
            , WheelView wheelC) {
        super(bindingTag, root, localFieldCount);
        this.image = image;
        this.dialogBottom = dialogBottom;
        this.wheelA = wheelA;
        this.wheelB = wheelB;
        this.wheelC = wheelC;
    }
}
