/*
 * Abstract binding holding a UIHead view and seven nested JustifyTextBinding rows as public final
 * fields. Its constructor forwards the first three arguments to ViewDataBinding and assigns every
 * other argument once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class BaseSettingsBinding2
  extends ViewDataBinding
{
  public final UIHead headView;
  public final JustifyTextBinding includeFeedbackContent;
  public final JustifyTextBinding includeContact;
  public final JustifyTextBinding includeFeedbackTime;
  public final JustifyTextBinding includeFeedbackUser;
  public final JustifyTextBinding includeState;
  public final JustifyTextBinding includeReplyContent;
  public final JustifyTextBinding includeReplyTime;
  
  /**
   * All seven row arguments share one type and fill includeContact, includeFeedbackContent,
   * includeFeedbackTime, includeFeedbackUser, includeReplyContent, includeReplyTime and
   * includeState in that order, which is not the declaration order; a subclass that reorders them
   * still compiles but puts rows in the wrong fields. The header comes last.
   */
  public BaseSettingsBinding2(Object paramObject, View paramView, int paramInt, JustifyTextBinding paramJustifyTextBinding1, JustifyTextBinding paramJustifyTextBinding2, JustifyTextBinding paramJustifyTextBinding3, JustifyTextBinding paramJustifyTextBinding4, JustifyTextBinding paramJustifyTextBinding5, JustifyTextBinding paramJustifyTextBinding6, JustifyTextBinding paramJustifyTextBinding7, UIHead paramUIHead)
  {
    super(paramObject, paramView, paramInt);
    this.includeContact = paramJustifyTextBinding1;
    this.includeFeedbackContent = paramJustifyTextBinding2;
    this.includeFeedbackTime = paramJustifyTextBinding3;
    this.includeFeedbackUser = paramJustifyTextBinding4;
    this.includeReplyContent = paramJustifyTextBinding5;
    this.includeReplyTime = paramJustifyTextBinding6;
    this.includeState = paramJustifyTextBinding7;
    this.headView = paramUIHead;
  }
}
