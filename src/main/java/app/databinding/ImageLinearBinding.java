/*
 * Abstract binding that keeps an ImageView, a LinearLayout and two TextViews as public final
 * fields. The constructor assigns them in parameter order after initialising the ViewDataBinding
 * base with the root view and field count. The two TextView parameters can be swapped without a
 * compile error.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout llOrders;
    public final TextView tvOrderNum;
    public final TextView subtitleText;

    public ImageLinearBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, LinearLayout llOrders, TextView tvOrderNum,
            TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.llOrders = llOrders;
        this.tvOrderNum = tvOrderNum;
        this.subtitleText = subtitleText;
    }
}
