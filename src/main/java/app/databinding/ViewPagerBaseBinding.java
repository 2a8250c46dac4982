package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {
    public final FrameLayout bg;
    public final ViewPager pager;
    public final HorizontalScrollView scrollBar;
    public final CursorLinearLayout tabLayout;

    /**
     * The order is tabLayout, bg, scrollBar, pager. This follows the assignments below, not the
     * field order.
     */
    public ViewPagerBaseBinding(Object obj, View view, int i, CursorLinearLayout cursorLinearLayout, FrameLayout frameLayout, HorizontalScrollView horizontalScrollView, ViewPager viewPager) {
        super(obj, view, i);
        this.tabLayout = cursorLinearLayout;
        this.bg = frameLayout;
        this.scrollBar = horizontalScrollView;
        this.pager = viewPager;
    }
}
