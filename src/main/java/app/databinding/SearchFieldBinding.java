package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatEditText inputField;

    /**
     * titleText and subtitleText share a type, so swapping those two arguments compiles and fills
     * the wrong field.
     */
    public SearchFieldBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatEditText inputField
    ) {
        // Fields stay null until the parent constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
    }
}
