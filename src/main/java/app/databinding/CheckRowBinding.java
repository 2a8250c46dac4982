package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final CheckBox checkBox;
    public final RelativeLayout rowLayout;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * The three TextView parameters, first, fifth and sixth, are matched by position only. A swap
     * among them compiles and fills the wrong field.
     */
    public CheckRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , CheckBox checkBox
        , RelativeLayout rowLayout
        , ImageView iconImage
        , TextView labelText
        , TextView valueText
    ) {
        // Nothing checks for null; each field holds exactly what was passed.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
