package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Typed references for a layout with a UIHead and five text views. All are final and assigned only
 * in this constructor.
 */
public abstract class HeadTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final UIHead headView;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView subtitleText;
    public final TextView footerText;

    public HeadTextBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, UIHead headView, TextView leftText, TextView rightText,
            TextView subtitleText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.headView = headView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
