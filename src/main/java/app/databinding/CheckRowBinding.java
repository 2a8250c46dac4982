/*
 * Keeps six public final view references for one row layout: three TextViews, a CheckBox, a
 * RelativeLayout and an ImageView. They are assigned once by a subclass constructor, after
 * ViewDataBinding is set up with the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckRowBinding extends ViewDataBinding {

    public final TextView welMainAgreement;
    public final CheckBox welMainAgreementCheckBox;
    public final RelativeLayout rowLayout;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Three parameters are TextView, so passing one in another's position compiles and fills the
     * wrong field.
     */
    public CheckRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView welMainAgreement
        , CheckBox welMainAgreementCheckBox
        , RelativeLayout rowLayout
        , ImageView iconImage
        , TextView labelText
        , TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.welMainAgreement = welMainAgreement;
        this.welMainAgreementCheckBox = welMainAgreementCheckBox;
        this.rowLayout = rowLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
