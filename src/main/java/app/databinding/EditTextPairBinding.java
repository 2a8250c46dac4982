/*
 * Abstract binding for two AppCompatTextView labels and one AppCompatEditText input. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * three views in parameter order. labelOne and labelTwo share a type, so only their order tells
 * them apart.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextPairBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatEditText inputText;

    public EditTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView labelOne
        , AppCompatTextView labelTwo
        , AppCompatEditText inputText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputText = inputText;
    }

}
