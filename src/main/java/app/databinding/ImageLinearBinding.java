package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Typed references to an image, a linear layout and two text views. Every field is set once, in
 * this constructor.
 */
public abstract class ImageLinearBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout linearRoot;
    public final TextView titleText;
    public final TextView subtitleText;

    public ImageLinearBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, LinearLayout linearRoot, TextView titleText,
            TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.linearRoot = linearRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
