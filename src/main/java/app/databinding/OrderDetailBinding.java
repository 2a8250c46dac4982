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
 * Holds the order detail views: seven frames, seven labels, an avatar, the card layout and texts.
 * Each is final and set once.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    public final AppCompatTextView labelFive;

    public final FrameLayout frameSix;

    public final NetworkCircleImageView avatarView;

    public final RoundRelativeLayout cardLayout; // 圆角布局

    public final AppCompatTextView subtitleView;

    public final JustifyTextView descriptionView;      // 两端对齐文本

    public final FrameLayout frameThree;

    public final FrameLayout frameFour;

    public final FrameLayout frameFive;

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelSeven;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelSix;

    public final AppCompatTextView labelFour;

    public final FrameLayout frameTwo;

    public final FrameLayout frameOne;

    public final FrameLayout frameSeven;

    public final AppCompatTextView titleView;

    /**
     * Frames one to seven come first, then avatar, card, title, subtitle, icon, labels one to
     * seven, and the description last. Many neighbours share a type, so swapping two of them still
     * compiles. Callers must follow this order by hand.
     */
    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, FrameLayout frameSix, FrameLayout frameSeven, NetworkCircleImageView avatarView, RoundRelativeLayout cardLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven, JustifyTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.avatarView = avatarView;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.descriptionView = descriptionView;
    }
}
