/*
 * Keeps three final view handles supplied by a subclass: a NetworkCircleImageView, an
 * AppCompatImageView and an AppCompatTextView. The constructor passes its first three arguments to
 * ViewDataBinding before storing them. Each has a distinct type, so a swapped argument fails to
 * compile.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class UserAvatarBadgeBinding extends ViewDataBinding {
    public final NetworkCircleImageView icon;

    public final AppCompatImageView badgeImage;

    public final AppCompatTextView title;


    public UserAvatarBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NetworkCircleImageView icon
            , AppCompatImageView badgeImage
            , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badgeImage = badgeImage;
        this.title = title;
    }
}
