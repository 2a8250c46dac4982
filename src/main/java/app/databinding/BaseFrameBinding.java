/*
 * Abstract holder for a frame, a toolbar row and a title text. A subclass constructor sets them
 * once, and they are exposed as public final fields.
 */
package app.databinding;

import android.view.View;

public abstract class BaseFrameBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final android.widget.FrameLayout mFrame;
	public final androidx.appcompat.widget.LinearLayoutCompat mToolbar;
	public final android.widget.TextView mTitle;

    public BaseFrameBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, android.widget.FrameLayout mFrame
		, androidx.appcompat.widget.LinearLayoutCompat mToolbar
		, android.widget.TextView mTitle
	) {
        	    // The three leading arguments go to ViewDataBinding before the views are stored.
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mFrame = mFrame;
		this.mToolbar = mToolbar;
		this.mTitle = mTitle;
	}
}
