package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTitleBaseBinding extends ViewDataBinding {
    public final LinearLayout LL;
    public final AppCompatTextView RL;
    public final AppCompatTextView t1;

    /**
     * The parameter order is t1, LL, RL, not field order. t1 and RL share a type, so swapping
     * those two compiles without any error.
     */
    public ItemIconTitleBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.t1 = appCompatTextView;
        this.LL = linearLayout;
        this.RL = appCompatTextView2;
    }
}
