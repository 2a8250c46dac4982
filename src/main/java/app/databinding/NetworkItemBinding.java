/*
 * Abstract holder for five views that a subclass passes in: an avatar image, a JustifyTextView,
 * two AppCompatTextViews and a plain separator View.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class NetworkItemBinding extends ViewDataBinding {

    public final NetworkCircleImageView avatarImage;
    public final JustifyTextView nameText;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView detailText;
    public final View separatorView;

    /**
     * The two AppCompatTextView parameters share a type, so callers must pass badge before detail;
     * swapping them still compiles but fills each field with the other view.
     */
    public NetworkItemBinding(Object bindingComponent, View root, int localFieldCount, NetworkCircleImageView avatar, JustifyTextView name, AppCompatTextView badge, AppCompatTextView detail, View separator) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatar;
        this.nameText = name;
        this.badgeText = badge;
        this.detailText = detail;
        this.separatorView = separator;
    }
}
