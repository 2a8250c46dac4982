package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    public final TextView address;
    public final TextView name;

    /**
     * Both views are TextView, so passing them in the wrong order still compiles. address comes first.
     */
    public TextPairBaseBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.address = textView;
        this.name = textView2;
    }
}
