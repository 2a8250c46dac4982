/*
 * Abstract holder for the twelve views of a list item: three icons, an avatar, justified content,
 * four texts, a background view and two dividers. A subclass passes them in one fixed order, and
 * each is kept in a public final field. The class itself has no binding logic.
 */
package app.databinding;

import android.view.View;

public abstract class BaseIconListBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final androidx.appcompat.widget.AppCompatImageView mIconOne;
	/**
	 * ivGood sits between mIconOne and mIconThree, and all three are the same image type.
	 */
	public final androidx.appcompat.widget.AppCompatImageView ivGood;
	public final androidx.appcompat.widget.AppCompatImageView mIconThree;
	public final com.ixtetec.framework.view.NetworkCircleImageView mAvatar;
	public final com.ixtetec.framework.view.JustifyTextView tvContent;
	/**
	 * tvDate, tvGoodNum, tvName and tvOpenDaily are all TextView, so a swapped argument compiles
	 * and binds the wrong text.
	 */
	public final android.widget.TextView tvDate;
	public final android.widget.TextView tvGoodNum;
	public final android.widget.TextView tvName;
	public final android.widget.TextView tvOpenDaily;
	/**
	 * vBg and both dividers are plain View, and they are the last three constructor arguments.
	 */
	public final android.view.View vBg;
	public final android.view.View mDividerTwo;
	public final android.view.View mDividerThree;

    public BaseIconListBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView mIconOne
		, androidx.appcompat.widget.AppCompatImageView ivGood
		, androidx.appcompat.widget.AppCompatImageView mIconThree
		, com.ixtetec.framework.view.NetworkCircleImageView mAvatar
		, com.ixtetec.framework.view.JustifyTextView tvContent
		, android.widget.TextView tvDate
		, android.widget.TextView tvGoodNum
		, android.widget.TextView tvName
		, android.widget.TextView tvOpenDaily
		, android.view.View vBg
		, android.view.View mDividerTwo
		, android.view.View mDividerThree
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mIconOne = mIconOne;
		this.ivGood = ivGood;
		this.mIconThree = mIconThree;
		this.mAvatar = mAvatar;
		this.tvContent = tvContent;
		this.tvDate = tvDate;
		this.tvGoodNum = tvGoodNum;
		this.tvName = tvName;
		this.tvOpenDaily = tvOpenDaily;
		this.vBg = vBg;
		this.mDividerTwo = mDividerTwo;
		this.mDividerThree = mDividerThree;
	}
}
