package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a progress bar, a container and two text views, each set once.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RelativeLayout containerLayout;
    public final TextView titleView;
    public final TextView noteView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and each view is stored as given.
     */
    public LoadingBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, RelativeLayout containerLayout, TextView titleView, TextView noteView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.noteView = noteView;
    }
}
