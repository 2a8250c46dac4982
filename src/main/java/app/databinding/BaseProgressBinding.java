/*
 * Abstract holder for the views of a progress row: an icon, an avatar, an image, a progress bar,
 * three texts and a divider. A subclass supplies them in constructor order, and each lands in one
 * public final field.
 */
package app.databinding;

import android.view.View;

public abstract class BaseProgressBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final androidx.appcompat.widget.AppCompatImageView mIcon;
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatar;
	/**
	 * This network image is kept apart from the circular mAvatar above by its type.
	 */
	public final com.ixtetec.framework.view.NetworkImageView ivImage;
	public final android.widget.ProgressBar mProgress;
	/**
	 * tvContent, tvDate and mTextThree share a type, so only their order in the argument list
	 * tells them apart.
	 */
	public final androidx.appcompat.widget.AppCompatTextView tvContent;
	public final androidx.appcompat.widget.AppCompatTextView tvDate;
	public final androidx.appcompat.widget.AppCompatTextView mTextThree;
	public final android.view.View mDivider;

    public BaseProgressBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView mIcon
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatar
		, com.ixtetec.framework.view.NetworkImageView ivImage
		, android.widget.ProgressBar mProgress
		, androidx.appcompat.widget.AppCompatTextView tvContent
		, androidx.appcompat.widget.AppCompatTextView tvDate
		, androidx.appcompat.widget.AppCompatTextView mTextThree
		, android.view.View mDivider
	) {
        	    // ViewDataBinding is set up before the eight view fields are assigned.
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mIcon = mIcon;
		this.mAvatar = mAvatar;
		this.ivImage = ivImage;
		this.mProgress = mProgress;
		this.tvContent = tvContent;
		this.tvDate = tvDate;
		this.mTextThree = mTextThree;
		this.mDivider = mDivider;
	}
}
