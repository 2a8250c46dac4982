/*
 * Exposes nine views of one inflated layout, six FrameLayouts, two LinearLayoutCompat containers
 * and a TextView, as final fields. Only the constructor writes them; ItemStatsBindingImpl extends
 * this class and supplies the views and the binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final FrameLayout fifthFrame;
    public final FrameLayout sixthFrame;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat footerLayout;
    public final TextView titleView;

    public ItemStatsBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame, FrameLayout sixthFrame, LinearLayoutCompat headerLayout, LinearLayoutCompat footerLayout, TextView titleView) {
        // Parameter order is the contract here. The six frames share one type, so a subclass that
        // passes slots in the wrong order still compiles and only shows the wrong view.
        super(bindingComponent, view, localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
    }
}
