package app.databinding;

import android.view.View;

/**
 * Holder for an image with a title and subtitle.
 */
public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final com.ixtetec.framework.view.NetworkImageView mImage;
	public final androidx.appcompat.widget.AppCompatTextView mTitle;
	public final androidx.appcompat.widget.AppCompatTextView mSubtitle;

    /**
     * mTitle and mSubtitle share a type, so callers must pass them in this order.
     */
    public BaseImageTextBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, com.ixtetec.framework.view.NetworkImageView mImage
		, androidx.appcompat.widget.AppCompatTextView mTitle
		, androidx.appcompat.widget.AppCompatTextView mSubtitle
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.mImage = mImage;
		this.mTitle = mTitle;
		this.mSubtitle = mSubtitle;
	}
}
