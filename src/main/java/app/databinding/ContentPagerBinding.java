package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.JustifyTextView;

/**
 * Holds text views, a JustifyTextView and a ViewPager under a LinearLayout, all final.
 */
public abstract class ContentPagerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView nameView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView priceView;
    public final TextView tagView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView countView;
    public final JustifyTextView contentView;
    public final ViewPager viewPager;

    /**
     * Nine views follow localFieldCount in field order. nameView and tagView take a plain
     * TextView; the other text fields need AppCompatTextView.
     */
    public ContentPagerBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, TextView nameView, AppCompatTextView subtitleView, AppCompatTextView priceView, TextView tagView, AppCompatTextView timeView, AppCompatTextView countView, JustifyTextView contentView, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.tagView = tagView;
        this.timeView = timeView;
        this.countView = countView;
        this.contentView = contentView;
        this.viewPager = viewPager;
    }
}
