/*
 * Abstract binding holding twelve final references for one layout: four plain views (title,
 * toolbar, ScrollView and UIHead) and eight binding-typed fields. The constructor only stores what
 * a subclass resolves and passes in. It has no flags or bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class MainPageBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TagInputBinding checkItem;
    /**
     * Typed as the abstract ItemIconTitleBaseBinding, so a subclass may pass an
     * ItemIconTitleBinding or any other subclass of it.
     */
    public final ItemIconTitleBaseBinding itemFour;
    public final SearchFieldBinding itemFive;
    public final BaseImageTextBinding switchItem;
    public final SearchFieldBinding itemSix;
    public final ScrollView bg;
    public final SearchFieldBinding itemOne;
    public final SearchFieldBinding itemTwo;
    public final SearchFieldBinding itemThree;
    public final LinearLayoutCompat toolbar;
    public final UIHead headView;

    /**
     * Five parameters are SearchFieldBinding: itemOne, itemTwo and itemThree third to fifth, itemFive eighth and itemSix
     * tenth. Swapping any two of these compiles but points fields at the wrong rows. toolbar, the
     * container, is second.
     */
    public MainPageBaseBinding(Object obj, View view, int i, TextView textView, LinearLayoutCompat linearLayoutCompat, SearchFieldBinding searchFieldBinding, SearchFieldBinding searchFieldBinding2, SearchFieldBinding searchFieldBinding3, TagInputBinding tagInputBinding, ItemIconTitleBaseBinding itemIconTitleBaseBinding, SearchFieldBinding searchFieldBinding4, BaseImageTextBinding baseImageTextBinding, SearchFieldBinding searchFieldBinding5, ScrollView scrollView, UIHead uIHead) {
        // Besides the positions already noted, titleText is first, checkItem sixth, itemFour
        // seventh, switchItem ninth, bg eleventh and headView last. i goes to ViewDataBinding as
        // the count of observed local fields.
        super(obj, view, i);
        this.titleText = textView;
        this.toolbar = linearLayoutCompat;
        this.itemOne = searchFieldBinding;
        this.itemTwo = searchFieldBinding2;
        this.itemThree = searchFieldBinding3;
        this.checkItem = tagInputBinding;
        this.itemFour = itemIconTitleBaseBinding;
        this.itemFive = searchFieldBinding4;
        this.switchItem = baseImageTextBinding;
        this.itemSix = searchFieldBinding5;
        this.bg = scrollView;
        this.headView = uIHead;
    }
}
