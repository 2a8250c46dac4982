package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxesBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBoxOne;
    public final AppCompatCheckBox checkBoxTwo;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    /**
     * Both check boxes come before both texts. Each pair shares a type, so a swap within a pair
     * compiles and casts without error.
     */
    public CheckBoxesBinding(Object obj, View view, int i, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.checkBoxOne = appCompatCheckBox;
        this.checkBoxTwo = appCompatCheckBox2;
        this.textOne = appCompatTextView;
        this.textTwo = appCompatTextView2;
    }
}
