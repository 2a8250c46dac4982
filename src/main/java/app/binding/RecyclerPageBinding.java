/*
 * Holds typed references for the recycler page layout: two FrameLayout containers, the root
 * RelativeLayout, and the included list layout as its own BaseRefreshListBinding. Callers reach
 * the list views through uiRecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  public final FrameLayout flBottomContainer;

  public final FrameLayout flToolbarContainer;

  public final BaseRefreshListBinding uiRecyclerView;

  public final RelativeLayout rootLayout;

  public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottomContainer, FrameLayout flToolbarContainer,
      BaseRefreshListBinding uiRecyclerView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomContainer = flBottomContainer;
    this.flToolbarContainer = flToolbarContainer;
    this.uiRecyclerView = uiRecyclerView;
    this.rootLayout = rootLayout;
  }
}
