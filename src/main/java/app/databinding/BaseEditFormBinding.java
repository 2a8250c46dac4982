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

/**
 * Fifteen final view fields, each assigned once in the constructor.
 */
public abstract class BaseEditFormBinding
  extends ViewDataBinding
{
  public final AppCompatImageView avatarView;
  public final AppCompatEditText codeInput;
  public final TextView hintView;
  public final AppCompatTextView labelOne;
  public final AppCompatTextView labelThree;
  public final AppCompatTextView labelTwo;
  public final MessageBinding titleBar;
  public final EditText nameInput;
  public final EditText phoneInput;
  public final UIHead headView;
  public final RelativeLayout rowOne;
  public final RelativeLayout rowTwo;
  public final FrameLayout sectionOne;
  public final FrameLayout sectionThree;
  public final FrameLayout sectionTwo;
  
  /**
   * The parameter order differs from the field order: two EditTexts, the code input, three
   * FrameLayouts, head, image, a nested MessageBinding, two RelativeLayouts, then four text views
   * with the plain TextView second. Same-typed neighbours compile in any order, so callers must
   * follow this list.
   */
  public BaseEditFormBinding(Object paramObject, View paramView, int paramInt, EditText paramEditText1, EditText paramEditText2, AppCompatEditText paramAppCompatEditText, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, FrameLayout paramFrameLayout3, UIHead paramUIHead, AppCompatImageView paramAppCompatImageView, MessageBinding paramMessageBinding, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, AppCompatTextView paramAppCompatTextView1, TextView paramTextView, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3)
  {
    super(paramObject, paramView, paramInt);
    this.nameInput = paramEditText1;
    this.phoneInput = paramEditText2;
    this.codeInput = paramAppCompatEditText;
    this.sectionOne = paramFrameLayout1;
    this.sectionTwo = paramFrameLayout2;
    this.sectionThree = paramFrameLayout3;
    this.headView = paramUIHead;
    this.avatarView = paramAppCompatImageView;
    this.titleBar = paramMessageBinding;
    this.rowOne = paramRelativeLayout1;
    this.rowTwo = paramRelativeLayout2;
    this.labelOne = paramAppCompatTextView1;
    this.hintView = paramTextView;
    this.labelTwo = paramAppCompatTextView2;
    this.labelThree = paramAppCompatTextView3;
  }
}
