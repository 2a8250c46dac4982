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
 * Six fields share AppCompatTextView and three share FrameLayout; none is a nested binding, so the
 * subclass passes a local field count of 0.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public final FrameLayout topContainer;

    public final FrameLayout middleContainer;

    public final FrameLayout bottomContainer;

    public final NetworkCircleImageView avatarImage;

    public final RoundRelativeLayout cardLayout;

    public final AppCompatTextView nameText;

    public final AppCompatImageView genderIcon;

    public final AppCompatTextView ageText;

    public final AppCompatTextView levelText;

    public final AppCompatTextView scoreText;

    public final AppCompatTextView tagText;

    public final AppCompatTextView descText;

    /**
     * Only the intro text uses JustifyTextView; the other texts are AppCompatTextView.
     */
    public final JustifyTextView introText;


    /**
     * The argument order does not follow slot order; the subclass passes slots 9, 7, 11, 2, 3, 10,
     * 4, 13, 8, 12, 6, 5, 1 in turn, so reorder both together.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout topContainer
            , FrameLayout middleContainer
            , FrameLayout bottomContainer
            , NetworkCircleImageView avatarImage
            , RoundRelativeLayout cardLayout
            , AppCompatTextView nameText
            , AppCompatImageView genderIcon
            , AppCompatTextView ageText
            , AppCompatTextView levelText
            , AppCompatTextView scoreText
            , AppCompatTextView tagText
            , AppCompatTextView descText
            , JustifyTextView introText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.avatarImage = avatarImage;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.genderIcon = genderIcon;
        this.ageText = ageText;
        this.levelText = levelText;
        this.scoreText = scoreText;
        this.tagText = tagText;
        this.descText = descText;
        this.introText = introText;
    }
}
