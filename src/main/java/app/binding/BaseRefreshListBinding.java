/*
 * Abstract ViewDataBinding base holding a refresh view, a FrameLayout and a RecyclerView;
 * RefreshListBinding passes its layout root as frame, resolves the other two by id, then clears
 * the root's tag through this field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetec.framework.view.refresh.TDRefreshView;

public abstract class BaseRefreshListBinding extends ViewDataBinding {
  public final TDRefreshView refreshView;

  public final FrameLayout frame;

  public final RecyclerView rv;

  public BaseRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TDRefreshView refreshView, FrameLayout frame, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.frame = frame;
    this.rv = rv;
  }
}
