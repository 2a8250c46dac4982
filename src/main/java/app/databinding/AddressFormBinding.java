/*
 * Keeps direct references to the views of one inflated layout, four FrameLayout containers and
 * seven text views, each assigned once in the constructor and exposed as a final public field. The
 * class adds no binding logic of its own: the first three constructor arguments go unchanged to
 * ViewDataBinding, and a concrete subclass supplies every view in the constructor's parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AddressFormBinding extends ViewDataBinding {

    public final TextView tvAuthor;

    public final TextView tvOriginal;

    public final FrameLayout frameTwo;

    public final AppCompatTextView tvGoodNum;

    public final AppCompatTextView tvCollectionNum;

    public final TextView tvTitle;

    public final AppCompatTextView tvCommentNum;

    public final FrameLayout frameFour;

    public final FrameLayout flGood;

    public final TextView tvDate;

    public final FrameLayout flCollection;

    /**
     * After the four frames, labels and values interleave: tvAuthor, tvCollectionNum, tvCommentNum, tvDate,
     * tvGoodNum, tvOriginal, tvTitle. Same-typed neighbours make a swap compile silently.
     */
    public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCollection, FrameLayout frameTwo, FrameLayout flGood, FrameLayout frameFour, TextView tvAuthor, AppCompatTextView tvCollectionNum, AppCompatTextView tvCommentNum, TextView tvDate, AppCompatTextView tvGoodNum, TextView tvOriginal, TextView tvTitle) {
        // Java requires this call first, so the view fields below are still unset while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.flCollection = flCollection;
        this.frameTwo = frameTwo;
        this.flGood = flGood;
        this.frameFour = frameFour;
        this.tvAuthor = tvAuthor;
        this.tvCollectionNum = tvCollectionNum;
        this.tvCommentNum = tvCommentNum;
        this.tvDate = tvDate;
        this.tvGoodNum = tvGoodNum;
        this.tvOriginal = tvOriginal;
        this.tvTitle = tvTitle;
    }
}
