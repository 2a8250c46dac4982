/*
 * Abstract holder that keeps an EditText as inputField and a TextView as labelText, passed in by a
 * subclass's constructor; both fields are final, so they are set only once, here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBaseBinding extends ViewDataBinding {

    public final EditText inputField;
    public final TextView labelText;

    public InputBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, TextView label) {
        super(bindingComponent, root, localFieldCount);

        this.inputField = editText;
        this.labelText = label;
    }
}
