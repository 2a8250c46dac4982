/*
 * Abstract base keeping a layout's TextView and WrapLayout in public final fields, taken in that
 * order from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.WrapLayout;

public abstract class WrapTextBinding extends ViewDataBinding {
    public final TextView textView;
    public final WrapLayout wrapLayout;

    public WrapTextBinding(Object obj, View view, int i, TextView textView2, WrapLayout wrapLayout2) {
        super(obj, view, i);
        this.textView = textView2;
        this.wrapLayout = wrapLayout2;
    }
}
