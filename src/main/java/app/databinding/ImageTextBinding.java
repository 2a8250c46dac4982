package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkImageView;

/**
 * Both views are final. The subclass fills imageView from slot 2 and tvTitle from slot 1.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final NetworkImageView imageView;

    public final JustifyTextView tvTitle;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView imageView, JustifyTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvTitle = tvTitle;

    }
}
