package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Holds three frames, a photo, four labels and a body text.
 */
public abstract class PhotoGridBinding extends ViewDataBinding {

    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final NetworkCircleImageView photoView;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final JustifyTextView bodyText;

    /**
     * Parameter names differ from fields: header becomes labelOne, value labelTwo, middleValue
     * labelThree, bottomValue labelFour.
     */
    public PhotoGridBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout top, FrameLayout middle, FrameLayout bottom, NetworkCircleImageView photo, AppCompatTextView header, AppCompatTextView value, AppCompatTextView middleValue, AppCompatTextView bottomValue, JustifyTextView body) {
        super(bindingComponent, root, localFieldCount);

        this.frameOne = top;
        this.frameTwo = middle;
        this.frameThree = bottom;
        this.photoView = photo;
        this.labelOne = header;
        this.labelTwo = value;
        this.labelThree = middleValue;
        this.labelFour = bottomValue;
        this.bodyText = body;
    }
}
