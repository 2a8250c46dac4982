package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;
import com.ixtetec.framework.view.UIHead;

/**
 * Holds a cursor layout, header, three tabs and a pager.
 */
public abstract class CursorTabsBinding extends ViewDataBinding {

    public final CursorLinearLayout cursorLayout;
    public final UIHead header;
    public final AppCompatTextView tabOne;
    public final AppCompatTextView tabTwo;
    public final AppCompatTextView tabThree;
    public final ViewPager pager;

    /**
     * myHead is stored as header and vp as pager; the three tabs share one type, so order matters.
     */
    public CursorTabsBinding(Object bindingComponent, View root, int localFieldCount, CursorLinearLayout cursor, UIHead myHead, AppCompatTextView first, AppCompatTextView second, AppCompatTextView third, ViewPager vp) {
        super(bindingComponent, root, localFieldCount);

        this.cursorLayout = cursor;
        this.header = myHead;
        this.tabOne = first;
        this.tabTwo = second;
        this.tabThree = third;
        this.pager = vp;
    }
}
