package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class BaseProfileBinding
  extends ViewDataBinding
{
  public final NetworkCircleImageView avatarView;
  public final FrameLayout flImage;
  public final AppCompatImageView iconView;
  public final TextView tvOrderTime;
  public final TextView tvOrderUser;
  public final TextView tvTips;
  
  /**
   * The flImage comes first, although avatarView is declared first. The three TextViews fill
   * name, subtitle and detail in that order and would compile in any order.
   */
  public BaseProfileBinding(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout, NetworkCircleImageView paramNetworkCircleImageView, AppCompatImageView paramAppCompatImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, paramInt);
    this.flImage = paramFrameLayout;
    this.avatarView = paramNetworkCircleImageView;
    this.iconView = paramAppCompatImageView;
    tvOrderTime = paramTextView1;
    tvOrderUser = paramTextView2;
    tvTips = paramTextView3;
  }
}
