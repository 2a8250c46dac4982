package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.GridRadioGroup;
import com.ixtetec.framework.view.UIHead;

/**
 * Typed references for a form with an edit field, a grid, a GridRadioGroup, seven radio buttons,
 * five labels and a UIHead.
 */
public abstract class GridRadioFormBinding extends ViewDataBinding {
    public final AppCompatEditText inputEdit;
    public final GridLayout gridLayout;
    public final GridRadioGroup radioGroup;
    public final View dividerView;
    public final AppCompatRadioButton radio1;
    public final AppCompatRadioButton radio2;
    public final AppCompatRadioButton radio3;
    public final AppCompatRadioButton radio4;
    public final AppCompatRadioButton radio5;
    public final AppCompatRadioButton radio6;
    public final AppCompatRadioButton radio7;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final UIHead headView;

    /**
     * Parameter order is positional, because the subclass passes views by slot. Reordering these
     * parameters silently binds the wrong views when their types match. A ClassCastException
     * appears only when the types differ.
     */
    public GridRadioFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatEditText inputEdit, GridLayout gridLayout,
            GridRadioGroup radioGroup, View dividerView, AppCompatRadioButton radio1, AppCompatRadioButton radio2, AppCompatRadioButton radio3, AppCompatRadioButton radio4,
            AppCompatRadioButton radio5, AppCompatRadioButton radio6, AppCompatRadioButton radio7, AppCompatTextView label1, AppCompatTextView label2,
            AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, UIHead headView) {
        super(bindingComponent, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.gridLayout = gridLayout;
        this.radioGroup = radioGroup;
        this.dividerView = dividerView;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.headView = headView;
    }
}
