/*
 * Abstract binding for a pair of text views, a plain TextView and a JustifyTextView, which serves
 * as the row type for included layouts. The constructor stores both views after ViewDataBinding
 * takes the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class JustifyTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tv1;

    @NonNull
    public final JustifyTextView tv2;

    /**
     * Order matters: tv1 comes first and tv2 second.
     */
    public JustifyTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv1
        , JustifyTextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

}
