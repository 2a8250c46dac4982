/*
 * Holds the views of one grid layout as public final references, so callers reach each view
 * directly without looking it up. A concrete subclass passes the views in, and the shared binding
 * state goes to ViewDataBinding. The class adds no behavior of its own: all rebind logic lives in
 * the base class and in the subclass.
 */
package app.databinding;

import android.view.View;

public abstract class BaseAvatarGridBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final android.widget.FrameLayout flCollection;
	/**
	 * mFrameTwo sits between flCollection and flGood, and all three are FrameLayout, the first
	 * three view arguments.
	 */
	public final android.widget.FrameLayout mFrameTwo;
	public final android.widget.FrameLayout flGood;
	/**
	 * Three circular network images; ivImage2 and ivImage3 follow ivImage in constructor order.
	 */
	public final com.ixtetec.framework.view.NetworkCircleImageView ivImage;
	public final com.ixtetec.framework.view.NetworkCircleImageView ivImage2;
	public final com.ixtetec.framework.view.NetworkCircleImageView ivImage3;
	/**
	 * Four texts of the same type come next, and the justified text is the last argument.
	 */
	public final androidx.appcompat.widget.AppCompatTextView tvCollectionNum;
	public final androidx.appcompat.widget.AppCompatTextView tvCommentNum;
	public final androidx.appcompat.widget.AppCompatTextView tvDate;
	public final androidx.appcompat.widget.AppCompatTextView tvGoodNum;
	public final com.ixtetec.framework.view.JustifyTextView tvTitle;

    /**
     * Types match within each group, so flCollection to flGood, the three avatars and the four
     * texts rely on argument order alone. A swap compiles and binds the wrong view.
     */
    public BaseAvatarGridBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, android.widget.FrameLayout flCollection
		, android.widget.FrameLayout mFrameTwo
		, android.widget.FrameLayout flGood
		, com.ixtetec.framework.view.NetworkCircleImageView ivImage
		, com.ixtetec.framework.view.NetworkCircleImageView ivImage2
		, com.ixtetec.framework.view.NetworkCircleImageView ivImage3
		, androidx.appcompat.widget.AppCompatTextView tvCollectionNum
		, androidx.appcompat.widget.AppCompatTextView tvCommentNum
		, androidx.appcompat.widget.AppCompatTextView tvDate
		, androidx.appcompat.widget.AppCompatTextView tvGoodNum
		, com.ixtetec.framework.view.JustifyTextView tvTitle
	) {
        	    // ViewDataBinding must be built first, as Java requires the super call before
        	    // anything else. Its three leading arguments go straight to it, and only then are
        	    // the view fields set.
        	    super(_bindingComponent, _root, _localFieldCount);
		this.flCollection = flCollection;
		this.mFrameTwo = mFrameTwo;
		this.flGood = flGood;
		this.ivImage = ivImage;
		this.ivImage2 = ivImage2;
		this.ivImage3 = ivImage3;
		this.tvCollectionNum = tvCollectionNum;
		this.tvCommentNum = tvCommentNum;
		this.tvDate = tvDate;
		this.tvGoodNum = tvGoodNum;
		this.tvTitle = tvTitle;
	}
}
