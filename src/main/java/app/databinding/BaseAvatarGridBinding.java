package app.databinding;

import android.view.View;

/**
 * Holder for eleven views grouped as frames, avatars, texts and a description.
 */
public abstract class BaseAvatarGridBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final android.widget.FrameLayout mFrameOne;
	public final android.widget.FrameLayout mFrameTwo;
	public final android.widget.FrameLayout mFrameThree;
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatarOne;
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatarTwo;
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatarThree;
	public final androidx.appcompat.widget.AppCompatTextView mTextOne;
	public final androidx.appcompat.widget.AppCompatTextView mTextTwo;
	public final androidx.appcompat.widget.AppCompatTextView mTextThree;
	public final androidx.appcompat.widget.AppCompatTextView mTextFour;
	public final com.ixtetec.framework.view.JustifyTextView mDescription;

    /**
     * Types match within each group, so mFrameOne to mFrameThree, the three avatars and the four
     * texts rely on argument order alone. A swap compiles and binds the wrong view.
     */
    public BaseAvatarGridBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, android.widget.FrameLayout mFrameOne
		, android.widget.FrameLayout mFrameTwo
		, android.widget.FrameLayout mFrameThree
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatarOne
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatarTwo
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatarThree
		, androidx.appcompat.widget.AppCompatTextView mTextOne
		, androidx.appcompat.widget.AppCompatTextView mTextTwo
		, androidx.appcompat.widget.AppCompatTextView mTextThree
		, androidx.appcompat.widget.AppCompatTextView mTextFour
		, com.ixtetec.framework.view.JustifyTextView mDescription
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mFrameOne = mFrameOne;
		this.mFrameTwo = mFrameTwo;
		this.mFrameThree = mFrameThree;
		this.mAvatarOne = mAvatarOne;
		this.mAvatarTwo = mAvatarTwo;
		this.mAvatarThree = mAvatarThree;
		this.mTextOne = mTextOne;
		this.mTextTwo = mTextTwo;
		this.mTextThree = mTextThree;
		this.mTextFour = mTextFour;
		this.mDescription = mDescription;
	}
}
