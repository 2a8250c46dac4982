/*
 * Abstract base keeping a text view and an edit text of a layout, each set once by a subclass
 * constructor that passes the AppCompatTextView before the AppCompatEditText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextEditBinding extends ViewDataBinding {
    public final AppCompatEditText editText;
    public final AppCompatTextView textView;

    public TextEditBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText) {
        super(obj, view, i);
        this.textView = appCompatTextView;
        this.editText = appCompatEditText;
    }
}
