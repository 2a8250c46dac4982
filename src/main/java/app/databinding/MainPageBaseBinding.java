package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class MainPageBaseBinding extends ViewDataBinding {
    public final TextView b1;
    public final TagInputBinding b2;
    public final ItemIconTitleBaseBinding b3;
    public final SearchFieldBinding b4;
    public final BaseImageTextBinding b5;
    public final SearchFieldBinding b6;
    public final ScrollView bg;
    public final SearchFieldBinding bt1;
    public final SearchFieldBinding bt2;
    public final SearchFieldBinding bt3;
    public final LinearLayoutCompat t3;
    public final UIHead t4;

    /**
     * Five parameters are SearchFieldBinding: bt1, bt2 and bt3 third to fifth, b4 eighth and b6
     * tenth. Swapping any two of these compiles but points fields at the wrong rows. t3, the
     * container, is second.
     */
    public MainPageBaseBinding(Object obj, View view, int i, TextView textView, LinearLayoutCompat linearLayoutCompat, SearchFieldBinding searchFieldBinding, SearchFieldBinding searchFieldBinding2, SearchFieldBinding searchFieldBinding3, TagInputBinding tagInputBinding, ItemIconTitleBaseBinding itemIconTitleBaseBinding, SearchFieldBinding searchFieldBinding4, BaseImageTextBinding baseImageTextBinding, SearchFieldBinding searchFieldBinding5, ScrollView scrollView, UIHead uIHead) {
        super(obj, view, i);
        this.b1 = textView;
        this.t3 = linearLayoutCompat;
        this.bt1 = searchFieldBinding;
        this.bt2 = searchFieldBinding2;
        this.bt3 = searchFieldBinding3;
        this.b2 = tagInputBinding;
        this.b3 = itemIconTitleBaseBinding;
        this.b4 = searchFieldBinding4;
        this.b5 = baseImageTextBinding;
        this.b6 = searchFieldBinding5;
        this.bg = scrollView;
        this.t4 = uIHead;
    }
}
