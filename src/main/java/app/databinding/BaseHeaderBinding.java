/*
 * Abstract holder for a frame, a header view and a text, set once by a subclass constructor. The
 * class adds no rebind logic of its own.
 */
package app.databinding;

import android.view.View;

public abstract class BaseHeaderBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final android.widget.FrameLayout mFrame;
	public final com.ixtetec.framework.view.UIHead mHead;
	public final androidx.appcompat.widget.AppCompatTextView mText;

    public BaseHeaderBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, android.widget.FrameLayout mFrame
		, com.ixtetec.framework.view.UIHead mHead
		, androidx.appcompat.widget.AppCompatTextView mText
	) {
        	    // Base binding state comes first. The view fields are plain assignments with no
        	    // null check, so a null argument is stored as is.
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mFrame = mFrame;
		this.mHead = mHead;
		this.mText = mText;
	}
}
