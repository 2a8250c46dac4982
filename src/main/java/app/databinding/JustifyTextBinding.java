package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

/**
 * Pairs a plain TextView title with a JustifyTextView body. DoubleTextFormBindingImpl casts seven
 * slots to this type.
 */
public abstract class JustifyTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final JustifyTextView contentText;

    /**
     * Order matters: titleText comes first and contentText second.
     */
    public JustifyTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , JustifyTextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }

}
