/*
 * Pairs a UIHead with a ViewPager from one inflated layout as final fields; the constructor
 * forwards the root and localFieldCount to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.UIHead;

public abstract class HeadPagerBinding extends ViewDataBinding {
    public final UIHead headView;
    public final ViewPager pager;

    public HeadPagerBinding(Object bindingComponent, View view, int localFieldCount, UIHead headView, ViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.headView = headView;
        this.pager = pager;
    }
}
