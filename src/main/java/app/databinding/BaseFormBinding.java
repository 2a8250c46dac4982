/*
 * Abstract holder for the views of a form: an image grid, a container, a label, an editable note
 * and a header. The constructor stores each one once in a public final field.
 */
package app.databinding;

import android.view.View;

public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final android.widget.GridLayout gridImages;
	public final android.widget.LinearLayout mContainer;
	public final android.widget.TextView mLabel;
	/**
	 * An editable text, unlike the plain mLabel, so callers can read the text the user typed from
	 * this field.
	 */
	public final androidx.appcompat.widget.AppCompatEditText tvNote;
	public final com.ixtetec.framework.view.UIHead mHead;

    public BaseFormBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, android.widget.GridLayout gridImages
		, android.widget.LinearLayout mContainer
		, android.widget.TextView mLabel
		, androidx.appcompat.widget.AppCompatEditText tvNote
		, com.ixtetec.framework.view.UIHead mHead
	) {
        	    super(_bindingComponent, _root, _localFieldCount);
		this.gridImages = gridImages;
		this.mContainer = mContainer;
		this.mLabel = mLabel;
		this.tvNote = tvNote;
		this.mHead = mHead;
	}
}
