package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDViewPager;

/**
 * actmainBtns is the binding of an included layout. rootLayout is the root view itself, declared
 * here rather than in the subclass.
 */
public abstract class PagerBinding extends ViewDataBinding {
    public final FrameGridBinding actmainBtns;

    public final ConstraintLayout rootLayout;

    public final TDViewPager viewPager;

    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameGridBinding actmainBtns, ConstraintLayout rootLayout, TDViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actmainBtns = actmainBtns;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;

    }
}
