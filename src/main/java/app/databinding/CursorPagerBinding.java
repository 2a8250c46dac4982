package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;

/**
 * HorizontalScrollView extends FrameLayout, so a scroll view passed in the frameContainer position
 * still compiles.
 */
public abstract class CursorPagerBinding extends ViewDataBinding {

    public final CursorLinearLayout cursorBar;
    public final FrameLayout frameContainer;
    public final HorizontalScrollView tabScroll;
    public final ViewPager pager;

    public CursorPagerBinding(Object bindingComponent, View root, int localFieldCount
        , CursorLinearLayout cursorBar
        , FrameLayout frameContainer
        , HorizontalScrollView tabScroll
        , ViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cursorBar = cursorBar;
        this.frameContainer = frameContainer;
        this.tabScroll = tabScroll;
        this.pager = pager;
    }
}
