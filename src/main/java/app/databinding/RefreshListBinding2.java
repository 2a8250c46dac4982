package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.refresh.TDRefreshView;

/**
 * Eighteen final, non-null fields: root and frame, two icons and an avatar, seven nested item
 * bindings, the refresh view and five text views.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final NetworkCircleImageView avatarView;

    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * The seven items are separate fields, not an array, so code that walks them must name each
     * one.
     */
    @NonNull
    public final BaseImageTextBinding2 itemOne;

    @NonNull
    public final BaseImageTextBinding2 itemTwo;

    @NonNull
    public final BaseImageTextBinding2 itemThree;

    @NonNull
    public final BaseImageTextBinding2 itemFour;

    @NonNull
    public final BaseImageTextBinding2 itemFive;

    @NonNull
    public final BaseImageTextBinding2 itemSix;

    @NonNull
    public final BaseImageTextBinding2 itemSeven;

    @NonNull
    public final TDRefreshView refreshView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    /**
     * Parameter order is the contract with subclasses. itemOne to itemSeven share one type, as do
     * labelOne to labelFour and the two icon views, so arguments out of order compile and swap
     * those views.
     */
    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout contentFrame
        , AppCompatImageView backIcon
        , NetworkCircleImageView avatarView
        , AppCompatImageView moreIcon
        , BaseImageTextBinding2 itemOne
        , BaseImageTextBinding2 itemTwo
        , BaseImageTextBinding2 itemThree
        , BaseImageTextBinding2 itemFour
        , BaseImageTextBinding2 itemFive
        , BaseImageTextBinding2 itemSix
        , BaseImageTextBinding2 itemSeven
        , TDRefreshView refreshView
        , TextView titleText
        , AppCompatTextView labelOne
        , AppCompatTextView labelTwo
        , AppCompatTextView labelThree
        , AppCompatTextView labelFour
    ) {
        // Every field is marked @NonNull, so a caller must supply a view or binding for each
        // argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.backIcon = backIcon;
        this.avatarView = avatarView;
        this.moreIcon = moreIcon;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.refreshView = refreshView;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

}
