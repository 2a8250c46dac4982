package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {
    public final View divider;
    public final FrameLayout frameFive;
    public final FrameLayout frameFour;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;

    /**
     * Five FrameLayouts come before the divider. The divider is typed as a plain View, so any view
     * satisfies it.
     */
    public FrameGridBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, View view2) {
        super(obj, view, i);
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.frameThree = frameLayout3;
        this.frameFour = frameLayout4;
        this.frameFive = frameLayout5;
        this.divider = view2;
    }
}
