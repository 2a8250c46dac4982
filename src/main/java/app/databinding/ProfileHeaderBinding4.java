/*
 * Holds final references to a header view, a tab container, six tab text views and a pager from
 * one layout, all set once in the constructor. The class adds no binding logic; HomeHeaderBinding
 * supplies the views from its slot array.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDViewPager;
import com.ixtetec.framework.view.UIHead;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {

    public final LinearLayoutCompat tabLayout;

    public final AppCompatTextView tabSixth;

    public final UIHead headView;

    public final AppCompatTextView tabSecond;

    public final TDViewPager pager;

    public final AppCompatTextView tabFourth;

    public final AppCompatTextView tabThird;

    public final AppCompatTextView tabFirst;

    public final AppCompatTextView tabFifth;

    /**
     * Parameters run header, tab container, tabFirst through tabSixth, then pager; the six tabs
     * share one type, so only position tells them apart.
     */
    public ProfileHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount, UIHead headView, LinearLayoutCompat tabLayout, AppCompatTextView tabFirst, AppCompatTextView tabSecond, AppCompatTextView tabThird, AppCompatTextView tabFourth, AppCompatTextView tabFifth, AppCompatTextView tabSixth, TDViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.tabLayout = tabLayout;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
        this.tabFifth = tabFifth;
        this.tabSixth = tabSixth;
        this.pager = pager;
    }
}
