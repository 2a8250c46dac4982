package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public final AppCompatTextView icon;
    public final AppCompatTextView title;
    public final AppCompatEditText inputText;

    /**
     * icon and title share a type, so swapping those two arguments compiles and fills
     * the wrong field.
     */
    public SearchFieldBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView icon
        , AppCompatTextView title
        , AppCompatEditText inputText
    ) {
        // Fields stay null until the parent constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.inputText = inputText;
    }
}
