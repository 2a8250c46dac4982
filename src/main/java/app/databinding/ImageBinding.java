/*
 * Keeps one final ImageView handed in by a subclass, after passing the binding arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView image;


    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
