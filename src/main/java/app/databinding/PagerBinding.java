package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDViewPager;

/**
 * bottomButtons is the binding of an included layout. rootLayout is the root view itself, declared
 * here rather than in the subclass.
 */
public abstract class PagerBinding extends ViewDataBinding {
    public final FrameGridBinding bottomButtons;

    public final ConstraintLayout rootLayout;

    public final TDViewPager viewPager;

    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameGridBinding bottomButtons, ConstraintLayout rootLayout, TDViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;

    }
}
