/*
 * Keeps one final AppCompatTextView supplied by a subclass; the other constructor arguments go
 * unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTextBinding extends ViewDataBinding {
    public final AppCompatTextView tvTitle;


    public MessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
}
