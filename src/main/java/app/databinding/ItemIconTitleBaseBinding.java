package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTitleBaseBinding extends ViewDataBinding {
    public final LinearLayout subjectContainer;
    public final AppCompatTextView title;
    public final AppCompatTextView icon;

    /**
     * The parameter order is icon, subjectContainer, title, not field order. icon and title share a type, so swapping
     * those two compiles without any error.
     */
    public ItemIconTitleBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.icon = appCompatTextView;
        this.subjectContainer = linearLayout;
        this.title = appCompatTextView2;
    }
}
