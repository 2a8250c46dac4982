/*
 * Keeps one final AppCompatTextView given by a subclass, after passing the three binding arguments
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;


    public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
