/*
 * Holds typed references to a layout's two check boxes and its title view, set once through the
 * constructor; CheckBoxBindingImpl supplies them from its mapped view array and passes the rest on
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkbox1;

    public final AppCompatCheckBox checkbox2;

    public final AppCompatTextView title;

    public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox1, AppCompatCheckBox checkbox2, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.title = title;

    }
}
