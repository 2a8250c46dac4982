/*
 * Abstract holder for the views of a row: an avatar, a justified description, two texts and a
 * divider. A subclass constructor hands each one in, and each is kept in a public final field.
 */
package app.databinding;

import android.view.View;

public abstract class BaseAvatarRowBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatar;
	public final com.ixtetec.framework.view.JustifyTextView mDescription;
	public final androidx.appcompat.widget.AppCompatTextView mTextOne;
	/**
	 * mTextOne and mTextTwo share a type, so only their position in the constructor keeps them
	 * apart.
	 */
	public final androidx.appcompat.widget.AppCompatTextView mTextTwo;
	public final android.view.View mDivider;

    public BaseAvatarRowBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatar
		, com.ixtetec.framework.view.JustifyTextView mDescription
		, androidx.appcompat.widget.AppCompatTextView mTextOne
		, androidx.appcompat.widget.AppCompatTextView mTextTwo
		, android.view.View mDivider
	) {
        	    // Base binding state is set up before any field is assigned.
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mAvatar = mAvatar;
		this.mDescription = mDescription;
		this.mTextOne = mTextOne;
		this.mTextTwo = mTextTwo;
		this.mDivider = mDivider;
	}
}
