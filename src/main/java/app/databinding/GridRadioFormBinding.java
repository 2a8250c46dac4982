/*
 * Abstract binding for a form layout with an AppCompatEditText, a GridLayout, a GridRadioGroup,
 * seven radio buttons, five AppCompatTextViews, a plain View and a UIHead, each exposed as a
 * public final field. The constructor sets up the ViewDataBinding base with the root view and
 * field count, then stores every view as passed. GridRadioFormBindingImpl reads these views from
 * its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.GridRadioGroup;
import com.ixtetec.framework.view.UIHead;

public abstract class GridRadioFormBinding extends ViewDataBinding {
    public final AppCompatEditText inputEdit;
    public final GridLayout gridImages;
    public final GridRadioGroup radioGroup;
    public final View dividerView;
    public final AppCompatRadioButton rb1;
    public final AppCompatRadioButton rb2;
    public final AppCompatRadioButton rb3;
    public final AppCompatRadioButton rb4;
    public final AppCompatRadioButton rb5;
    public final AppCompatRadioButton rb6;
    public final AppCompatRadioButton rb7;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView tvDescriptionCount;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final UIHead headView;

    /**
     * Positions are the contract. rb1 to rb7 must arrive in that order, and so must the five
     * AppCompatTextView arguments, because a swap among same-typed parameters compiles without
     * error.
     */
    public GridRadioFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatEditText inputEdit, GridLayout gridImages,
            GridRadioGroup radioGroup, View dividerView, AppCompatRadioButton rb1, AppCompatRadioButton rb2, AppCompatRadioButton rb3, AppCompatRadioButton rb4,
            AppCompatRadioButton rb5, AppCompatRadioButton rb6, AppCompatRadioButton rb7, AppCompatTextView label1, AppCompatTextView label2,
            AppCompatTextView tvDescriptionCount, AppCompatTextView label4, AppCompatTextView label5, UIHead headView) {
        super(bindingComponent, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.gridImages = gridImages;
        this.radioGroup = radioGroup;
        this.dividerView = dividerView;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rb5 = rb5;
        this.rb6 = rb6;
        this.rb7 = rb7;
        this.label1 = label1;
        this.label2 = label2;
        this.tvDescriptionCount = tvDescriptionCount;
        this.label4 = label4;
        this.label5 = label5;
        this.headView = headView;
    }
}
