/*
 * Exposes nine views of one inflated layout, among them a ViewPager and a JustifyTextView, as
 * final fields that callers use directly. The class holds no binding logic of its own; a concrete
 * subclass must supply executeBindings and the pending-state methods.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class ContentPagerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView tvAuth;
    public final AppCompatTextView tvChat;
    public final AppCompatTextView tvClockIn;
    public final TextView tvDate;
    public final AppCompatTextView tvDetails;
    public final AppCompatTextView tvLive;
    public final JustifyTextView tvTitle;
    public final ViewPager vpContent;

    /**
     * Nine views follow localFieldCount in field order. tvAuth and tvDate take a plain
     * TextView; the other text fields need AppCompatTextView.
     */
    public ContentPagerBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, TextView tvAuth, AppCompatTextView tvChat, AppCompatTextView tvClockIn, TextView tvDate, AppCompatTextView tvDetails, AppCompatTextView tvLive, JustifyTextView tvTitle, ViewPager vpContent) {
        // The root view and localFieldCount go to ViewDataBinding first. Each field is then
        // assigned once, straight from its parameter, with no null checks.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvAuth = tvAuth;
        this.tvChat = tvChat;
        this.tvClockIn = tvClockIn;
        this.tvDate = tvDate;
        this.tvDetails = tvDetails;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
        this.vpContent = vpContent;
    }
}
