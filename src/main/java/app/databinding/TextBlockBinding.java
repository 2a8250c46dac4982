/*
 * Declares final references to four TextViews and a JustifyTextView title; TextBlockBindingImpl
 * takes them from slots of its mapped array, which run in a different order from these parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class TextBlockBinding extends ViewDataBinding {
    public final TextView tvDate;

    public final TextView tvOrder;

    public final TextView tvOrganizer;

    public final TextView tvStartFlag;

    public final JustifyTextView tvTitle;

    public TextBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvOrder, TextView tvOrganizer, TextView tvStartFlag, JustifyTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvOrder = tvOrder;
        this.tvOrganizer = tvOrganizer;
        this.tvStartFlag = tvStartFlag;
        this.tvTitle = tvTitle;

    }
}
