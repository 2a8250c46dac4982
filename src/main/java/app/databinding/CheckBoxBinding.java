package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The two check boxes share a type, so only the subclass's argument order decides which view each
 * field refers to.
 */
public abstract class CheckBoxBinding extends ViewDataBinding {
    public final AppCompatCheckBox firstCheckBox;

    public final AppCompatCheckBox secondCheckBox;

    public final AppCompatTextView checkLabel;

    public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, AppCompatTextView checkLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.checkLabel = checkLabel;

    }
}
