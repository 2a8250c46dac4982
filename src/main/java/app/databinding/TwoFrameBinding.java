/*
 * Abstract binding that exposes two FrameLayouts, leftFrame and rightFrame, as public final fields
 * stored by the constructor after the ViewDataBinding base. Both share a type, so argument order
 * alone decides which is which.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFrameBinding extends ViewDataBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    public TwoFrameBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(bindingComponent, view, localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
