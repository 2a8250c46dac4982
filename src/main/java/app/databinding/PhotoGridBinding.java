/*
 * Abstract holder for nine views of one grid item: three FrameLayouts, a circular image, four
 * AppCompatTextViews and a JustifyTextView, each set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class PhotoGridBinding extends ViewDataBinding {

    public final FrameLayout flCollection;
    public final FrameLayout frameTwo;
    public final FrameLayout flGood;
    public final NetworkCircleImageView ivImage;
    public final AppCompatTextView tvCollectionNum;
    public final AppCompatTextView tvCommentNum;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvGoodNum;
    public final JustifyTextView tvTitle;

    /**
     * Parameter names differ from fields: header becomes tvCollectionNum, value tvCommentNum, middleValue
     * tvDate, bottomValue tvGoodNum.
     */
    public PhotoGridBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout top, FrameLayout middle, FrameLayout bottom, NetworkCircleImageView photo, AppCompatTextView header, AppCompatTextView value, AppCompatTextView middleValue, AppCompatTextView bottomValue, JustifyTextView body) {
        super(bindingComponent, root, localFieldCount);

        // The frames keep the order they are passed in: top becomes flCollection, middle becomes
        // frameTwo and bottom becomes flGood.
        this.flCollection = top;
        this.frameTwo = middle;
        this.flGood = bottom;
        this.ivImage = photo;
        // The four AppCompatTextView parameters share one type, so only their order decides which
        // count or date field each one fills.
        this.tvCollectionNum = header;
        this.tvCommentNum = value;
        this.tvDate = middleValue;
        this.tvGoodNum = bottomValue;
        // body is the only JustifyTextView parameter and becomes tvTitle.
        this.tvTitle = body;
    }
}
