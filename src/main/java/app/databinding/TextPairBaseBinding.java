package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    public final TextView LL;
    public final TextView RL;

    /**
     * Both views are TextView, so passing them in the wrong order still compiles. LL comes first.
     */
    public TextPairBaseBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.LL = textView;
        this.RL = textView2;
    }
}
