package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class AvatarNameBinding extends ViewDataBinding {

    public final NetworkCircleImageView avatarImage;
    public final AppCompatTextView nameText;
    public final JustifyTextView bioText;

    /**
     * Fields are final, set once here and hold whatever is passed, null included.
     */
    public AvatarNameBinding(Object bindingComponent, View root, int localFieldCount
        , NetworkCircleImageView avatarImage
        , AppCompatTextView nameText
        , JustifyTextView bioText
    ) {
        // Assigned in parameter order after the parent constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.bioText = bioText;
    }
}
