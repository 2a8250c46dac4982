/*
 * Keeps four view references for a pager layout, a CursorLinearLayout, a FrameLayout, a
 * HorizontalScrollView and a ViewPager, as public final fields. Each is assigned once from a
 * subclass constructor argument, after the ViewDataBinding base is initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;

/**
 * HorizontalScrollView extends FrameLayout, so a scroll view passed in the flHead position
 * still compiles.
 */
public abstract class CursorPagerBinding extends ViewDataBinding {

    public final CursorLinearLayout cllTitles;
    public final FrameLayout flHead;
    public final HorizontalScrollView hsTitles;
    public final ViewPager vpContent;

    /**
     * Parameter order matches field order, so subclasses pass cllTitles, flHead, hsTitles and
     * vpContent positionally in that sequence.
     */
    public CursorPagerBinding(Object bindingComponent, View root, int localFieldCount
        , CursorLinearLayout cllTitles
        , FrameLayout flHead
        , HorizontalScrollView hsTitles
        , ViewPager vpContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cllTitles = cllTitles;
        this.flHead = flHead;
        this.hsTitles = hsTitles;
        this.vpContent = vpContent;
    }
}
