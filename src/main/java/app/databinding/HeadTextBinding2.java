/*
 * Abstract holder that stores a UIHead as titleBar and a TextView as contentText, for a subclass
 * to fill from its binding array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class HeadTextBinding2 extends ViewDataBinding {

    public final UIHead titleBar;
    public final TextView contentText;

    public HeadTextBinding2(Object bindingComponent, View root, int localFieldCount, UIHead header, TextView text) {
        super(bindingComponent, root, localFieldCount);

        this.titleBar = header;
        this.contentText = text;
    }
}
