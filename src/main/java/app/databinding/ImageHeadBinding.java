package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.ixtetec.framework.view.UIHead;

/**
 * Holds a FrameLayout, a UIHead and a NetworkImageView, each set once.
 */
public abstract class ImageHeadBinding extends ViewDataBinding {
    public final FrameLayout frameView;
    public final UIHead headView;
    public final NetworkImageView imageView;

    public ImageHeadBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameView, UIHead headView, NetworkImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.frameView = frameView;
        this.headView = headView;
        this.imageView = imageView;
    }
}
