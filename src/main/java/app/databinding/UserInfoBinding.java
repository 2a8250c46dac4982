package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Three views and no nested bindings. nameText and subText share a type, so swapping them still
 * compiles.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
    public final NetworkCircleImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView subText;


    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NetworkCircleImageView avatarImage
            , AppCompatTextView nameText
            , AppCompatTextView subText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subText = subText;
    }
}
