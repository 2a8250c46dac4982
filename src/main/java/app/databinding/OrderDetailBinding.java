/*
 * Holds final references to twenty views of one layout: seven FrameLayout containers, nine
 * AppCompatTextView fields, one AppCompatImageView, a NetworkCircleImageView, a
 * RoundRelativeLayout and a JustifyTextView. All are assigned once in the constructor from
 * arguments a concrete subclass supplies, and the class adds no binding logic beyond
 * ViewDataBinding.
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

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final AppCompatTextView tvReadNum;

    public final FrameLayout flOrderNum;

    public final NetworkCircleImageView ivImage;

    public final RoundRelativeLayout rrlVideo; // 圆角布局

    public final AppCompatTextView tvCommentNum;

    public final JustifyTextView tvTitle;      // 两端对齐文本

    public final FrameLayout flFlower;

    public final FrameLayout flGood;

    public final FrameLayout flOrder;

    public final AppCompatImageView tvCtrl;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvGoodNum;

    public final AppCompatTextView tvOrder;

    public final AppCompatTextView tvFlowerNum;

    public final AppCompatTextView tvState;

    public final AppCompatTextView tvOrderNum;

    public final FrameLayout flComment;

    public final FrameLayout flCollection;

    public final FrameLayout frameSeven;

    public final AppCompatTextView tvCollectionNum;

    /**
     * Parameters follow the alphabetical order of the field names, not their declaration order.
     * The nine AppCompatTextView arguments differ only by position, so two of them swapped still
     * compile; tvCtrl, between tvCommentNum and tvFlowerNum, is an AppCompatImageView, so moving
     * it into a text view's place would not compile.
     */
    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCollection, FrameLayout flComment, FrameLayout flFlower, FrameLayout flGood, FrameLayout flOrder, FrameLayout flOrderNum, FrameLayout frameSeven, NetworkCircleImageView ivImage, RoundRelativeLayout rrlVideo, AppCompatTextView tvCollectionNum, AppCompatTextView tvCommentNum, AppCompatImageView tvCtrl, AppCompatTextView tvFlowerNum, AppCompatTextView tvGoodNum, AppCompatTextView tvOrder, AppCompatTextView tvOrderNum, AppCompatTextView tvReadNum, AppCompatTextView tvState, AppCompatTextView tvTime, JustifyTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCollection = flCollection;
        this.flComment = flComment;
        this.flFlower = flFlower;
        this.flGood = flGood;
        this.flOrder = flOrder;
        this.flOrderNum = flOrderNum;
        this.frameSeven = frameSeven;
        this.ivImage = ivImage;
        this.rrlVideo = rrlVideo;
        this.tvCollectionNum = tvCollectionNum;
        this.tvCommentNum = tvCommentNum;
        this.tvCtrl = tvCtrl;
        this.tvFlowerNum = tvFlowerNum;
        this.tvGoodNum = tvGoodNum;
        this.tvOrder = tvOrder;
        this.tvOrderNum = tvOrderNum;
        this.tvReadNum = tvReadNum;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
