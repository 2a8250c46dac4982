/*
 * Abstract binding that exposes one ConstraintLayout as rootLayout, stored once by the constructor
 * after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
