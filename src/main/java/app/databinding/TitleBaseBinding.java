/*
 * Abstract binding that stores a title TextView and a nested BaseProfileBinding. The constructor
 * takes the TextView first, though actionButton is declared first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final BaseProfileBinding actionButton;
    public final TextView titleText;

    public TitleBaseBinding(Object obj, View view, int i, TextView textView, BaseProfileBinding baseProfileBinding) {
        super(obj, view, i);
        this.titleText = textView;
        this.actionButton = baseProfileBinding;
    }
}
