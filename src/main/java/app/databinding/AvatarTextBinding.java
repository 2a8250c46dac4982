/*
 * Abstract holder for four views: a NetworkCircleImageView, a TextView and two JustifyTextViews. A
 * subclass finds the views and passes them to the constructor, which forwards the component, root
 * and local field count to ViewDataBinding and stores each view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class AvatarTextBinding extends ViewDataBinding {

    @NonNull
    public final NetworkCircleImageView avatarView;

    @NonNull
    public final JustifyTextView tvJobTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final JustifyTextView tvNote;

    public AvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NetworkCircleImageView avatarView
        , JustifyTextView tvJobTitle
        , TextView tvName
        , JustifyTextView tvNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.tvJobTitle = tvJobTitle;
        this.tvName = tvName;
        this.tvNote = tvNote;
    }

}
