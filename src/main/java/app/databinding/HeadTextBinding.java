/*
 * Abstract binding that holds a UIHead and five TextViews as public final fields. The constructor
 * hands the root view and field count to ViewDataBinding, then stores the views in parameter
 * order. Five of the six parameters are TextViews, so callers such as HeadTextBindingImpl must
 * keep positions exact, since swaps compile.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class HeadTextBinding extends ViewDataBinding {
    public final TextView goOn;
    public final UIHead headView;
    public final TextView identityExpert;
    public final TextView identityOther;
    public final TextView identityParent;
    public final TextView identityStudent;

    public HeadTextBinding(Object bindingComponent, View view, int localFieldCount, TextView goOn, UIHead headView, TextView identityExpert, TextView identityOther,
            TextView identityParent, TextView identityStudent) {
        super(bindingComponent, view, localFieldCount);
        this.goOn = goOn;
        this.headView = headView;
        this.identityExpert = identityExpert;
        this.identityOther = identityOther;
        this.identityParent = identityParent;
        this.identityStudent = identityStudent;
    }
}
