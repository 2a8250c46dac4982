package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Three views and no nested bindings. tvContent and tvDate share a type, so swapping them still
 * compiles.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
    public final NetworkCircleImageView avatarImage;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvDate;


    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NetworkCircleImageView avatarImage
            , AppCompatTextView tvContent
            , AppCompatTextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }
}
