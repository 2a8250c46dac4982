/*
 * Abstract binding that keeps a FrameLayout and three AppCompatTextViews as public final fields.
 * Its constructor initialises the ViewDataBinding base first, then stores the views in parameter
 * order. The three text views share a type, so callers must keep that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final FrameLayout frameRoot;
    public final AppCompatTextView tvIndex;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvTips;

    public FrameTextBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameRoot, AppCompatTextView tvIndex, AppCompatTextView tvName,
            AppCompatTextView tvTips) {
        super(bindingComponent, view, localFieldCount);
        this.frameRoot = frameRoot;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvTips = tvTips;
    }
}
