package app.databinding;

import android.view.View;

/**
 * Ten of these fields are bindings of included layouts rather than views. Only the last five are
 * plain views.
 */
public abstract class BaseSettingsBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final app.databinding.TextImageBinding mItem1;
	public final app.databinding.TextImageBinding mItem2;
	public final app.databinding.TextImageBinding mItem3;
	public final app.databinding.TextImageBinding mItem4;
	public final app.databinding.UserAvatarBadgeBinding mItem5;
	public final app.databinding.BaseTwoTextBinding2 mItem6;
	public final app.databinding.BaseTwoTextBinding2 mItem7;
	public final app.databinding.TextImageBinding mItem8;
	public final app.databinding.CheckBoxBinding mItem9;
	public final app.databinding.BaseTwoTextBinding2 mItem10;
	public final android.widget.ScrollView mScroll;
	public final androidx.appcompat.widget.AppCompatTextView mTitle;
	public final androidx.appcompat.widget.AppCompatEditText mInput;
	public final androidx.appcompat.widget.AppCompatTextView mHint;
	public final com.ixtetec.framework.view.UIHead mHead;

    /**
     * mItem1 to mItem4 and mItem8 share TextImageBinding, and mItem6, mItem7 and mItem10 share
     * BaseTwoTextBinding2. Swapping two arguments of the same type compiles silently and wires the
     * wrong item. Since every field is final, this constructor is the only place they are set.
     */
    public BaseSettingsBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, app.databinding.TextImageBinding mItem1
		, app.databinding.TextImageBinding mItem2
		, app.databinding.TextImageBinding mItem3
		, app.databinding.TextImageBinding mItem4
		, app.databinding.UserAvatarBadgeBinding mItem5
		, app.databinding.BaseTwoTextBinding2 mItem6
		, app.databinding.BaseTwoTextBinding2 mItem7
		, app.databinding.TextImageBinding mItem8
		, app.databinding.CheckBoxBinding mItem9
		, app.databinding.BaseTwoTextBinding2 mItem10
		, android.widget.ScrollView mScroll
		, androidx.appcompat.widget.AppCompatTextView mTitle
		, androidx.appcompat.widget.AppCompatEditText mInput
		, androidx.appcompat.widget.AppCompatTextView mHint
		, com.ixtetec.framework.view.UIHead mHead
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mItem1 = mItem1;
		this.mItem2 = mItem2;
		this.mItem3 = mItem3;
		this.mItem4 = mItem4;
		this.mItem5 = mItem5;
		this.mItem6 = mItem6;
		this.mItem7 = mItem7;
		this.mItem8 = mItem8;
		this.mItem9 = mItem9;
		this.mItem10 = mItem10;
		this.mScroll = mScroll;
		this.mTitle = mTitle;
		this.mInput = mInput;
		this.mHint = mHint;
		this.mHead = mHead;
	}
}
