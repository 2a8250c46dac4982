package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {
    public final JustifyTextView tvContent;
    public final TextView tvTitle;

    /**
     * The order is tvContent then tvTitle. ShareDialogBinding2 passes slot 2 as tvContent and slot 1 as tvTitle.
     */
    public ShareDialogBaseBinding(Object obj, View view, int i, JustifyTextView justifyTextView, TextView textView) {
        super(obj, view, i);
        this.tvContent = justifyTextView;
        this.tvTitle = textView;
    }
}
