package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {
    public final JustifyTextView p1;
    public final TextView p2;

    /**
     * The order is p1 then p2. ShareDialogBinding2 passes slot 2 as p1 and slot 1 as p2.
     */
    public ShareDialogBaseBinding(Object obj, View view, int i, JustifyTextView justifyTextView, TextView textView) {
        super(obj, view, i);
        this.p1 = justifyTextView;
        this.p2 = textView;
    }
}
