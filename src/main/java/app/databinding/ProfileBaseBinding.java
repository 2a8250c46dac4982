/*
 * Abstract binding that stores fifteen final view references for one layout and nothing else. A
 * subclass resolves the views and passes them in, and the constructor assigns each one to its
 * field once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final FrameLayout flCollection;
    public final FrameLayout frameMiddle;
    public final FrameLayout flGood;
    public final NetworkImageView ivImage;
    public final AppCompatImageView badgeView;
    /**
     * Typed as plain View, so whatever view fills that slot is accepted without a narrower cast.
     */
    public final View line;
    public final RelativeLayout rrlVideo;
    public final AppCompatTextView tvCollectionNum;
    public final AppCompatTextView tvCommentNum;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvGoodNum;
    public final AppCompatTextView tvReadNum;
    public final AppCompatTextView tvTimeLen;
    public final JustifyTextView tvTitle;

    /**
     * Parameters follow field declaration order. Six are AppCompatTextView, three are FrameLayout
     * and two are AppCompatImageView (badgeView fifth, arrowIcon tenth), so swapping two within a
     * group compiles but wires the wrong view.
     */
    public ProfileBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, NetworkImageView networkImageView, AppCompatImageView appCompatImageView, View view2, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, JustifyTextView justifyTextView) {
        // i reaches ViewDataBinding as the number of observed local fields; ProfileBinding3 passes
        // 0.
        super(obj, view, i);
        this.flCollection = frameLayout;
        this.frameMiddle = frameLayout2;
        this.flGood = frameLayout3;
        this.ivImage = networkImageView;
        this.badgeView = appCompatImageView;
        this.line = view2;
        this.rrlVideo = relativeLayout;
        this.tvCollectionNum = appCompatTextView;
        this.tvCommentNum = appCompatTextView2;
        this.arrowIcon = appCompatImageView2;
        this.tvDate = appCompatTextView3;
        this.tvGoodNum = appCompatTextView4;
        this.tvReadNum = appCompatTextView5;
        this.tvTimeLen = appCompatTextView6;
        this.tvTitle = justifyTextView;
    }
}
