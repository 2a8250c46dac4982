/*
 * Abstract holder for a network image and two texts, set once by a subclass constructor and read
 * directly by callers.
 */
package app.databinding;

import android.view.View;

public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final com.ixtetec.framework.view.NetworkImageView content;
	public final androidx.appcompat.widget.AppCompatTextView icon;
	public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * icon and title share a type, so callers must pass them in this order.
     */
    public BaseImageTextBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, com.ixtetec.framework.view.NetworkImageView content
		, androidx.appcompat.widget.AppCompatTextView icon
		, androidx.appcompat.widget.AppCompatTextView title
	) {
        	    // The base binding gets its three arguments before any view is stored.
        	    super(_bindingComponent, _root, _localFieldCount);
		// content is the only image here; the two texts that follow are the ones that can be
		// swapped.
		this.content = content;
		this.icon = icon;
		this.title = title;
	}
}
