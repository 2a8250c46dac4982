/*
 * Abstract holder for an icon, a nested two-text binding and a wheel picker, set once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class BaseWheelBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final androidx.appcompat.widget.AppCompatImageView mIcon;
	/**
	 * This is a nested binding, not a view, so callers reach its texts through its own fields.
	 */
	public final app.databinding.BaseTwoTextBinding mInclude;
	public final com.wx.wheelview.widget.WheelView mWheel;

    public BaseWheelBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView mIcon
		, app.databinding.BaseTwoTextBinding mInclude
		, com.wx.wheelview.widget.WheelView mWheel
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mIcon = mIcon;
		this.mInclude = mInclude;
		this.mWheel = mWheel;
	}
}
