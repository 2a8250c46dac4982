/*
 * Abstract binding holding four final view references (a CursorLinearLayout, a FrameLayout, a
 * HorizontalScrollView and a ViewPager), each assigned once from a view a subclass resolves. It
 * has no flags or bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {
    public final FrameLayout flHead;
    public final ViewPager vpContent;
    public final HorizontalScrollView hsTitles;
    public final CursorLinearLayout cllTitles;

    /**
     * The order is cllTitles, flHead, hsTitles, vpContent. This follows the assignments below, not the
     * field order.
     */
    public ViewPagerBaseBinding(Object obj, View view, int i, CursorLinearLayout cursorLinearLayout, FrameLayout frameLayout, HorizontalScrollView horizontalScrollView, ViewPager viewPager) {
        // i reaches ViewDataBinding as the number of observed local fields.
        super(obj, view, i);
        this.cllTitles = cursorLinearLayout;
        this.flHead = frameLayout;
        this.hsTitles = horizontalScrollView;
        this.vpContent = viewPager;
    }
}
