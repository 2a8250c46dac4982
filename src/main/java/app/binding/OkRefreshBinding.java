/*
 * Holds typed references to the eight views of the OK and refresh layout: two LinearLayoutCompat
 * containers, two images, a ProgressBar and three text views. OkRefreshBindingImpl resolves each
 * view from the inflated layout and passes it in, and the final fields are set only here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class OkRefreshBinding extends ViewDataBinding {
  public final AppCompatImageView ivOk;

  public final AppCompatImageView ivRefresh;

  public final LinearLayoutCompat llOk;

  public final LinearLayoutCompat llRefresh;

  public final ProgressBar pbRefresh;

  public final AppCompatTextView tvOk;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTip;

  public OkRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOk, AppCompatImageView ivRefresh, LinearLayoutCompat llOk,
      LinearLayoutCompat llRefresh, ProgressBar pbRefresh, AppCompatTextView tvOk,
      AppCompatTextView tvTime, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOk = ivOk;
    this.ivRefresh = ivRefresh;
    this.llOk = llOk;
    this.llRefresh = llRefresh;
    this.pbRefresh = pbRefresh;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }
}
