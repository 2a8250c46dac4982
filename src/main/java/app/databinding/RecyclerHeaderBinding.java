/*
 * Exposes a TextView, a UIHead and a RecyclerView from one inflated layout as final fields. The
 * constructor forwards the root view and localFieldCount to ViewDataBinding and stores the three
 * views, and a subclass supplies the binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetec.framework.view.UIHead;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    public final TextView titleView;
    public final UIHead headerView;
    public final RecyclerView recyclerView;

    public RecyclerHeaderBinding(Object bindingComponent, View view, int localFieldCount, TextView titleView, UIHead headerView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }
}
