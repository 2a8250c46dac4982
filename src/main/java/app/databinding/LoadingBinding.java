/*
 * Keeps a ProgressBar, a RelativeLayout and two TextViews from one inflated layout as final
 * fields. The constructor forwards the root view and localFieldCount to ViewDataBinding and stores
 * each view, leaving binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RelativeLayout rlLoading;
    public final TextView titleView;
    public final TextView tvTips;

    public LoadingBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, RelativeLayout rlLoading, TextView titleView, TextView tvTips) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.rlLoading = rlLoading;
        this.titleView = titleView;
        this.tvTips = tvTips;
    }
}
