/*
 * Abstract data-binding base storing two text views, a JustifyTextView and an AppCompatTextView.
 * The constructor takes tvTitle before tvTop and does nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class TextPairBinding extends ViewDataBinding {

    public final AppCompatTextView tvTop;
    public final JustifyTextView tvTitle;

    public TextPairBinding(Object bindingTag, View root, int localFieldCount
            , JustifyTextView tvTitle
            , AppCompatTextView tvTop) {
        super(bindingTag, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }
}
