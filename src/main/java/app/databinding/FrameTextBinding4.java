/*
 * Keeps a FrameLayout and a TextView from one layout as public final fields, set once from the
 * subclass constructor after ViewDataBinding records the binding component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding4 extends ViewDataBinding {

    public final FrameLayout frameRoot;
    public final TextView tvArticleTitle;

    public FrameTextBinding4(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameRoot
        , TextView tvArticleTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameRoot = frameRoot;
        this.tvArticleTitle = tvArticleTitle;
    }
}
