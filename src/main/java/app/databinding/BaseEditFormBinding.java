/*
 * Keeps fourteen views and one nested MessageBinding as public final fields of an abstract
 * ViewDataBinding. A subclass constructor passes every reference in one call; the first three
 * arguments go on to ViewDataBinding, and the rest are stored once and never reassigned, so
 * callers read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class BaseEditFormBinding
  extends ViewDataBinding
{
  public final AppCompatImageView avatarView;
  public final AppCompatEditText etPhone;
  public final TextView hintView;
  public final AppCompatTextView tvAreaCode;
  public final AppCompatTextView tvPhone;
  public final AppCompatTextView tvLostPhone;
  /**
   * Unlike its siblings, this field holds a nested binding rather than a view.
   */
  public final MessageBinding lyGetCode;
  public final EditText edCode;
  public final EditText edPwd;
  public final UIHead headView;
  public final RelativeLayout rowOne;
  public final RelativeLayout rlPhone;
  public final FrameLayout flCode;
  public final FrameLayout flPwd;
  public final FrameLayout flPhone;
  
  /**
   * Arguments arrive in a different order from the field declarations: the three FrameLayouts fill
   * flCode, flPhone and flPwd in that order, and the three AppCompatTextViews fill tvAreaCode,
   * tvLostPhone and tvPhone. Same-typed arguments can be swapped without a compile error, which
   * would silently exchange those fields.
   */
  public BaseEditFormBinding(Object paramObject, View paramView, int paramInt, EditText paramEditText1, EditText paramEditText2, AppCompatEditText paramAppCompatEditText, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, FrameLayout paramFrameLayout3, UIHead paramUIHead, AppCompatImageView paramAppCompatImageView, MessageBinding paramMessageBinding, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, AppCompatTextView paramAppCompatTextView1, TextView paramTextView, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3)
  {
    super(paramObject, paramView, paramInt);
    this.edCode = paramEditText1;
    this.edPwd = paramEditText2;
    this.etPhone = paramAppCompatEditText;
    this.flCode = paramFrameLayout1;
    this.flPhone = paramFrameLayout2;
    this.flPwd = paramFrameLayout3;
    this.headView = paramUIHead;
    this.avatarView = paramAppCompatImageView;
    this.lyGetCode = paramMessageBinding;
    this.rowOne = paramRelativeLayout1;
    this.rlPhone = paramRelativeLayout2;
    this.tvAreaCode = paramAppCompatTextView1;
    this.hintView = paramTextView;
    this.tvLostPhone = paramAppCompatTextView2;
    this.tvPhone = paramAppCompatTextView3;
  }
}
