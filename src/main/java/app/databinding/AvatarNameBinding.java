/*
 * Holds direct references to three views of one layout, a NetworkCircleImageView, an
 * AppCompatTextView and a JustifyTextView, as public final fields. A concrete subclass fills them
 * once through the constructor, after ViewDataBinding records the binding component, root and
 * local field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class AvatarNameBinding extends ViewDataBinding {

    public final NetworkCircleImageView ivImage;
    public final AppCompatTextView tvDate;
    public final JustifyTextView tvTitle;

    public AvatarNameBinding(Object bindingComponent, View root, int localFieldCount
        , NetworkCircleImageView ivImage
        , AppCompatTextView tvDate
        , JustifyTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }
}
