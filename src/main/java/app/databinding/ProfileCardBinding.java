/*
 * Holds thirteen final view handles of mixed types, among them three FrameLayouts and six
 * AppCompatTextViews. A subclass finds the views and passes them to the constructor, which hands
 * its first three arguments to ViewDataBinding and stores the rest.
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

public abstract class ProfileCardBinding extends ViewDataBinding {
    public final FrameLayout flCollection;

    public final FrameLayout flGood;

    public final FrameLayout flOrder;

    public final NetworkCircleImageView ivImage;

    public final RoundRelativeLayout rrlVideo;

    public final AppCompatTextView tvCollectionNum;

    /**
     * Typed as AppCompatImageView, not a text view, so the subclass must cast its slot to an image
     * view.
     */
    public final AppCompatImageView tvCtrl;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvGoodNum;

    public final AppCompatTextView tvOrder;

    public final AppCompatTextView tvReadNum;

    public final AppCompatTextView tvState;

    /**
     * Unlike the six AppCompatTextView fields, this one is a JustifyTextView, so the cast in the
     * subclass must match that type.
     */
    public final JustifyTextView tvTitle;


    /**
     * Six parameters share the AppCompatTextView type and three share FrameLayout, so passing two
     * of one type in swapped order still compiles and would bind the wrong views; only the
     * subclass's slot choices keep each field on its view.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flCollection
            , FrameLayout flGood
            , FrameLayout flOrder
            , NetworkCircleImageView ivImage
            , RoundRelativeLayout rrlVideo
            , AppCompatTextView tvCollectionNum
            , AppCompatImageView tvCtrl
            , AppCompatTextView tvDate
            , AppCompatTextView tvGoodNum
            , AppCompatTextView tvOrder
            , AppCompatTextView tvReadNum
            , AppCompatTextView tvState
            , JustifyTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCollection = flCollection;
        this.flGood = flGood;
        this.flOrder = flOrder;
        this.ivImage = ivImage;
        this.rrlVideo = rrlVideo;
        this.tvCollectionNum = tvCollectionNum;
        this.tvCtrl = tvCtrl;
        this.tvDate = tvDate;
        this.tvGoodNum = tvGoodNum;
        this.tvOrder = tvOrder;
        this.tvReadNum = tvReadNum;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }
}
