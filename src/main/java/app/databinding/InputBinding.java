/*
 * Holds final references to a layout made of a ConstraintLayout root, an AppCompatEditText, a
 * plain View and a TextView; InputBindingImpl passes them in from its mapped array, with the root
 * view itself given as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatEditText etMsg;

    public final View divider;

    public final TextView tvSend;

    public InputBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText etMsg, View divider, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etMsg = etMsg;
        this.divider = divider;
        this.tvSend = tvSend;

    }
}
