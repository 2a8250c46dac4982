package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.RoundRelativeLayout;

/**
 * Holds fourteen views. All fields are final and set only in the constructor.
 */
public abstract class ProfileCardBinding4 extends ViewDataBinding {

    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final NetworkCircleImageView avatarImage;
    public final View divider;
    public final RoundRelativeLayout cardLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView priceText;
    public final AppCompatTextView oldPriceText;
    public final AppCompatTextView tagText;
    public final AppCompatTextView detailText;
    public final JustifyTextView descriptionText;

    /**
     * Parameters are matched by position. Three FrameLayouts and six AppCompatTextViews share
     * types, so swapping any two of a kind compiles silently. divider is typed as plain View, so
     * any view fits there.
     */
    public ProfileCardBinding4(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameOne
        , FrameLayout frameTwo
        , FrameLayout frameThree
        , NetworkCircleImageView avatarImage
        , View divider
        , RoundRelativeLayout cardLayout
        , AppCompatTextView nameText
        , AppCompatTextView subtitleText
        , AppCompatImageView badgeImage
        , AppCompatTextView priceText
        , AppCompatTextView oldPriceText
        , AppCompatTextView tagText
        , AppCompatTextView detailText
        , JustifyTextView descriptionText
    ) {
        // Fields stay null until the parent constructor returns, so anything it reaches sees them
        // as null.
        super(bindingComponent, root, localFieldCount);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.tagText = tagText;
        this.detailText = detailText;
        this.descriptionText = descriptionText;
    }
}
