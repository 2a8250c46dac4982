package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * viewGetCode is the layout's only view and also its root.
 */
public abstract class MessageBinding extends ViewDataBinding {
    public final TextView viewGetCode;

    public MessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView viewGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewGetCode = viewGetCode;

    }
}
