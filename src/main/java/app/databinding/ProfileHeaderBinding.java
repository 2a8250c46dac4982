/*
 * Declares final references to the views of a layout: two RelativeLayouts, a UIHead, a
 * NetworkCircleImageView and three TextViews. ProfileHeaderBindingImpl supplies them from slots of
 * its mapped array in constructor order, not slot order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final TextView nicknameText;

    public final UIHead headView;

    public final RelativeLayout headContainer;

    public final TextView subtitleText;

    public final NetworkCircleImageView initGuideOneImg;

    public final TextView initGuideOneName;

    public final RelativeLayout infoContainer;

    /**
     * With three TextView and two RelativeLayout parameters, swapped arguments of the same type
     * still compile, so keep this order in step with the subclass's casts.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nicknameText, UIHead headView, RelativeLayout headContainer, TextView subtitleText, NetworkCircleImageView initGuideOneImg, TextView initGuideOneName, RelativeLayout infoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nicknameText = nicknameText;
        this.headView = headView;
        this.headContainer = headContainer;
        this.subtitleText = subtitleText;
        this.initGuideOneImg = initGuideOneImg;
        this.initGuideOneName = initGuideOneName;
        this.infoContainer = infoContainer;

    }
}
