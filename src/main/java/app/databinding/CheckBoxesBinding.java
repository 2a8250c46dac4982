/*
 * Holds four views of a layout in public final fields, two check boxes and two text views, each
 * set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxesBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkbox1;
    public final AppCompatCheckBox checkbox2;
    public final AppCompatTextView icon;
    public final AppCompatTextView title;

    /**
     * Arguments are matched by position: the first check box becomes checkbox1, the second
     * checkbox2, then icon before title. A subclass must pass them in that order.
     */
    public CheckBoxesBinding(Object obj, View view, int i, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.checkbox1 = appCompatCheckBox;
        this.checkbox2 = appCompatCheckBox2;
        this.icon = appCompatTextView;
        this.title = appCompatTextView2;
    }
}
