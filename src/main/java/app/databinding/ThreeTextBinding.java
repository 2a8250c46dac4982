package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three text views of one type, set once.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    public final AppCompatTextView textA;
    public final AppCompatTextView textB;
    public final AppCompatTextView textC;

    /**
     * All three parameters share a type. The order is the only thing tying each view to its field.
     */
    public ThreeTextBinding(Object bindingTag, View root, int localFieldCount
            , AppCompatTextView textA
            , AppCompatTextView textB
            , AppCompatTextView textC) {
        super(bindingTag, root, localFieldCount);
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
}
