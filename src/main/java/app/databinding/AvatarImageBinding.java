/*
 * Abstract holder for a layout's two child views, a NetworkImageView and an ImageView, which a
 * subclass finds and passes in. The constructor hands the component, root and local field count to
 * ViewDataBinding, then stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;

public abstract class AvatarImageBinding extends ViewDataBinding {

    @NonNull
    public final NetworkImageView imageView;

    @NonNull
    public final ImageView badgeView;

    public AvatarImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NetworkImageView imageView
        , ImageView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.badgeView = badgeView;
    }

}
