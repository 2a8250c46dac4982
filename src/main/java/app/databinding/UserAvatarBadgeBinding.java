package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Holds an avatar, a badge image and a name text; none of them is a nested binding.
 */
public abstract class UserAvatarBadgeBinding extends ViewDataBinding {
    public final NetworkCircleImageView avatarImage;

    public final AppCompatImageView badgeImage;

    public final AppCompatTextView nameText;


    /**
     * Stores each argument as given with no null check, so a missing view shows up only when that
     * field is used.
     */
    public UserAvatarBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NetworkCircleImageView avatarImage
            , AppCompatImageView badgeImage
            , AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }
}
