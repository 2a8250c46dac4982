/*
 * Abstract binding for a RelativeLayout row with a label TextView and a value TextView. The
 * constructor stores the three views after ViewDataBinding takes the component, root and field
 * count. labelText and valueText share a type, so the argument order alone decides which is which.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView valueText;

    public RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , RelativeLayout rootLayout
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
    }

}
