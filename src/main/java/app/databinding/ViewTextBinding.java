package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {
    public final View lyLine;
    public final AppCompatTextView tvTitle;

    /**
     * The lyLine comes before the text view. The lyLine is a plain View, so any view type fits
     * it.
     */
    public ViewTextBinding(Object obj, View view, int i, View view2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.lyLine = view2;
        this.tvTitle = appCompatTextView;
    }
}
