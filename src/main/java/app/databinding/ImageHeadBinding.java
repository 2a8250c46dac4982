/*
 * Stores three views of one inflated layout, a FrameLayout, a UIHead and a NetworkImageView, as
 * final fields, and leaves binding behaviour to a subclass. The constructor only forwards the root
 * view and localFieldCount to ViewDataBinding before assigning the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class ImageHeadBinding extends ViewDataBinding {
    public final FrameLayout flVideoRoot;
    public final UIHead headView;
    public final NetworkImageView videoPlayerImg;

    public ImageHeadBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout flVideoRoot, UIHead headView, NetworkImageView videoPlayerImg) {
        super(bindingComponent, view, localFieldCount);
        this.flVideoRoot = flVideoRoot;
        this.headView = headView;
        this.videoPlayerImg = videoPlayerImg;
    }
}
