/*
 * Keeps fourteen view references as public final fields, set once from a subclass constructor
 * after the ViewDataBinding base is initialized. They include FrameLayouts, a
 * NetworkCircleImageView, a plain View, a RoundRelativeLayout, AppCompat text and image views, and
 * a JustifyTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.RoundRelativeLayout;

public abstract class ProfileCardBinding4 extends ViewDataBinding {

    public final FrameLayout flCollection;
    public final FrameLayout frameTwo;
    public final FrameLayout flGood;
    public final NetworkCircleImageView avatarImage;
    /**
     * Typed only as View, so any kind of view can be passed here, and callers get no subtype
     * methods without a cast.
     */
    public final View divider;
    public final RoundRelativeLayout rrlVideo;
    public final AppCompatTextView tvCollectionNum;
    public final AppCompatTextView tvCommentNum;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvGoodNum;
    public final AppCompatTextView tvReadNum;
    public final AppCompatTextView tvTimeLen;
    public final JustifyTextView tvTitle;

    /**
     * Parameter order matches field order. The three FrameLayouts lead, and there are six
     * AppCompatTextView parameters, two before badgeImage and four after it, so only position
     * decides which of these fields each argument fills.
     */
    public ProfileCardBinding4(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flCollection
        , FrameLayout frameTwo
        , FrameLayout flGood
        , NetworkCircleImageView avatarImage
        , View divider
        , RoundRelativeLayout rrlVideo
        , AppCompatTextView tvCollectionNum
        , AppCompatTextView tvCommentNum
        , AppCompatImageView badgeImage
        , AppCompatTextView tvDate
        , AppCompatTextView tvGoodNum
        , AppCompatTextView tvReadNum
        , AppCompatTextView tvTimeLen
        , JustifyTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flCollection = flCollection;
        this.frameTwo = frameTwo;
        this.flGood = flGood;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.rrlVideo = rrlVideo;
        this.tvCollectionNum = tvCollectionNum;
        this.tvCommentNum = tvCommentNum;
        this.badgeImage = badgeImage;
        this.tvDate = tvDate;
        this.tvGoodNum = tvGoodNum;
        this.tvReadNum = tvReadNum;
        this.tvTimeLen = tvTimeLen;
        this.tvTitle = tvTitle;
    }
}
