/*
 * Holds twenty-nine view references for one layout, spanning FrameLayouts, AppCompat image and
 * text views, two ContentLoadingProgressBars, a LinearLayoutCompat, a RelativeLayout, a
 * NetworkImageView and an AppCompatSeekBar. A concrete subclass passes all of them to the single
 * constructor. That constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a public final field. Callers read the fields
 * directly; nothing here changes them after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;

public abstract class SettingsBinding3 extends ViewDataBinding {

    public final FrameLayout topFrame;
    public final FrameLayout midFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout backFrame;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView moreIcon;
    /**
     * loadingBar and refreshBar share one type and sit next to each other, so only argument
     * position tells them apart.
     */
    public final ContentLoadingProgressBar loadingBar;
    public final ContentLoadingProgressBar refreshBar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView ageText;
    public final AppCompatTextView cityText;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView countText;
    public final AppCompatImageView closeIcon;
    public final LinearLayoutCompat buttonList;
    public final AppCompatTextView actionText;
    public final AppCompatImageView arrowIcon;
    /**
     * infoLayout, infoText and infoIcon are three different types in a row, so the compiler does
     * reject a misordering among them, unlike the same-type runs.
     */
    public final RelativeLayout infoLayout;
    public final AppCompatTextView infoText;
    public final AppCompatImageView infoIcon;
    public final NetworkImageView avatarImage;
    /**
     * badgeFrame and progressFrame are also FrameLayouts but sit far from the first four, so all
     * six are matched purely by counting positions.
     */
    public final FrameLayout badgeFrame;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView timeText;
    public final FrameLayout progressFrame;
    public final AppCompatTextView sizeText;
    public final AppCompatImageView checkIcon;

    /**
     * Parameters mirror the field order one for one. There are long same-type runs: four
     * FrameLayouts and then four AppCompatImageViews at the start, and five AppCompatTextViews
     * from nameText to countText. A shifted argument inside a run still compiles, so a subclass
     * must match positions exactly.
     */
    public SettingsBinding3(Object bindingComponent, View root, int localFieldCount
        , FrameLayout topFrame
        , FrameLayout midFrame
        , FrameLayout bottomFrame
        , FrameLayout backFrame
        , AppCompatImageView backIcon
        , AppCompatImageView shareIcon
        , AppCompatImageView favoriteIcon
        , AppCompatImageView moreIcon
        , ContentLoadingProgressBar loadingBar
        , ContentLoadingProgressBar refreshBar
        , AppCompatTextView nameText
        , AppCompatTextView ageText
        , AppCompatTextView cityText
        , AppCompatTextView scoreText
        , AppCompatTextView countText
        , AppCompatImageView closeIcon
        , LinearLayoutCompat buttonList
        , AppCompatTextView actionText
        , AppCompatImageView arrowIcon
        , RelativeLayout infoLayout
        , AppCompatTextView infoText
        , AppCompatImageView infoIcon
        , NetworkImageView avatarImage
        , FrameLayout badgeFrame
        , AppCompatSeekBar seekBar
        , AppCompatTextView timeText
        , FrameLayout progressFrame
        , AppCompatTextView sizeText
        , AppCompatImageView checkIcon
    ) {
        // ViewDataBinding is constructed first; the twenty-nine assignments that follow only copy
        // references and do no view lookups.
        super(bindingComponent, root, localFieldCount);
        this.topFrame = topFrame;
        this.midFrame = midFrame;
        this.bottomFrame = bottomFrame;
        this.backFrame = backFrame;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.moreIcon = moreIcon;
        this.loadingBar = loadingBar;
        this.refreshBar = refreshBar;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.scoreText = scoreText;
        this.countText = countText;
        this.closeIcon = closeIcon;
        this.buttonList = buttonList;
        this.actionText = actionText;
        this.arrowIcon = arrowIcon;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.avatarImage = avatarImage;
        this.badgeFrame = badgeFrame;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.progressFrame = progressFrame;
        this.sizeText = sizeText;
        this.checkIcon = checkIcon;
    }
}
