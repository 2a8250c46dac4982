package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

/**
 * Holds a justified text view and a caption.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    public final AppCompatTextView captionText;
    public final JustifyTextView justifiedText;

    /**
     * The justified view comes first, the caption second.
     */
    public TextPairBinding(Object bindingTag, View root, int localFieldCount
            , JustifyTextView justifiedText
            , AppCompatTextView captionText) {
        super(bindingTag, root, localFieldCount);
        this.justifiedText = justifiedText;
        this.captionText = captionText;
    }
}
