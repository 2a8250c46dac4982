package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;
import com.ixtetec.framework.view.UIHead;

/**
 * Holds a cursor layout, header, three tabs and a vpContent.
 */
public abstract class CursorTabsBinding extends ViewDataBinding {

    public final CursorLinearLayout cllTitles;
    public final UIHead header;
    public final AppCompatTextView tvArticle;
    public final AppCompatTextView tvPlatformLive;
    public final AppCompatTextView tvVideo;
    public final ViewPager vpContent;

    /**
     * myHead is stored as header and vp as vpContent; the three tabs share one type, so order matters.
     */
    public CursorTabsBinding(Object bindingComponent, View root, int localFieldCount, CursorLinearLayout cursor, UIHead myHead, AppCompatTextView first, AppCompatTextView second, AppCompatTextView third, ViewPager vp) {
        super(bindingComponent, root, localFieldCount);

        this.cllTitles = cursor;
        this.header = myHead;
        this.tvArticle = first;
        this.tvPlatformLive = second;
        this.tvVideo = third;
        this.vpContent = vp;
    }
}
