package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a four-row form: four frames, four labels and three value texts.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelThree;

    public final FrameLayout frameTwo;

    public final AppCompatTextView valueThree;

    public final AppCompatTextView valueOne;

    public final TextView labelFour;

    public final AppCompatTextView valueTwo;

    public final FrameLayout frameFour;

    public final FrameLayout frameThree;

    public final TextView labelTwo;

    public final FrameLayout frameOne;

    /**
     * After the four frames, labels and values interleave: labelOne, valueOne, valueTwo, labelTwo,
     * valueThree, labelThree, labelFour. Same-typed neighbours make a swap compile silently.
     */
    public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, TextView labelOne, AppCompatTextView valueOne, AppCompatTextView valueTwo, TextView labelTwo, AppCompatTextView valueThree, TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.labelTwo = labelTwo;
        this.valueThree = valueThree;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
