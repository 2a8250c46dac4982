package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the action bar views. All fields are final and set once below.
 */
public abstract class ActionBarBinding extends ViewDataBinding {

    public final AppCompatImageView icon3;
    public final TextView textB;
    public final TextView textA;
    public final FrameLayout frame;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon1;
    public final LinearLayoutCompat linearLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView icon5;
    public final AppCompatImageView icon4;

    /**
     * Parameters follow this order, not the field order. The five icons and the two TextViews
     * share types, so subclasses must keep positions aligned without compiler help.
     */
    public ActionBarBinding(Object bindingTag, View root, int localFieldCount
            , AppCompatTextView titleText
            , FrameLayout frame
            , AppCompatImageView icon1
            , AppCompatImageView icon2
            , AppCompatImageView icon3
            , AppCompatImageView icon4
            , AppCompatImageView icon5
            , LinearLayoutCompat linearLayout
            , AppCompatTextView labelText
            , TextView textA
            , TextView textB) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingTag, root, localFieldCount);
        this.titleText = titleText;
        this.frame = frame;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.linearLayout = linearLayout;
        this.labelText = labelText;
        this.textA = textA;
        this.textB = textB;
    }
}
