/*
 * Abstract data-binding base that stores one AppCompatTextView, passed in by a subclass, in a
 * public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public SingleTextBinding(Object bindingTag, View root, int localFieldCount
            , AppCompatTextView textView) {
        super(bindingTag, root, localFieldCount);
        this.textView = textView;
    }
}
