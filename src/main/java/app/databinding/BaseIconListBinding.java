package app.databinding;

import android.view.View;

/**
 * Holder for twelve views used by subclasses. Every field is final and set only by the
 * constructor.
 */
public abstract class BaseIconListBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final androidx.appcompat.widget.AppCompatImageView mIconOne;
	public final androidx.appcompat.widget.AppCompatImageView mIconTwo;
	public final androidx.appcompat.widget.AppCompatImageView mIconThree;
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatar;
	public final com.ixtetec.framework.view.JustifyTextView mDescription;
	public final android.widget.TextView mTextOne;
	public final android.widget.TextView mTextTwo;
	public final android.widget.TextView mTextThree;
	public final android.widget.TextView mTextFour;
	public final android.view.View mDividerOne;
	public final android.view.View mDividerTwo;
	public final android.view.View mDividerThree;

    /**
     * Order is three icons, avatar, description, four texts, then three dividers. Within the
     * icons, the TextViews and the dividers, types match, so a mix-up inside a group is not caught
     * when compiling.
     */
    public BaseIconListBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView mIconOne
		, androidx.appcompat.widget.AppCompatImageView mIconTwo
		, androidx.appcompat.widget.AppCompatImageView mIconThree
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatar
		, com.ixtetec.framework.view.JustifyTextView mDescription
		, android.widget.TextView mTextOne
		, android.widget.TextView mTextTwo
		, android.widget.TextView mTextThree
		, android.widget.TextView mTextFour
		, android.view.View mDividerOne
		, android.view.View mDividerTwo
		, android.view.View mDividerThree
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mIconOne = mIconOne;
		this.mIconTwo = mIconTwo;
		this.mIconThree = mIconThree;
		this.mAvatar = mAvatar;
		this.mDescription = mDescription;
		this.mTextOne = mTextOne;
		this.mTextTwo = mTextTwo;
		this.mTextThree = mTextThree;
		this.mTextFour = mTextFour;
		this.mDividerOne = mDividerOne;
		this.mDividerTwo = mDividerTwo;
		this.mDividerThree = mDividerThree;
	}
}
