/*
 * Abstract holder that exposes one nested list binding rather than a view, set once from the
 * constructor.
 */
package app.databinding;

import android.view.View;

public abstract class BaseLiveDetailsBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final app.binding.BaseRefreshListBinding mLiveDetails;

    public BaseLiveDetailsBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, app.binding.BaseRefreshListBinding mLiveDetails
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		// The nested binding is stored as given, and no rebind of it happens here.
		this.mLiveDetails = mLiveDetails;
	}

}
