package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Holds seven JustifyTextBinding rows and a UIHead, all final.
 */
public abstract class BaseSettingsBinding2
  extends ViewDataBinding
{
  public final UIHead headView;
  public final JustifyTextBinding secondRow;
  public final JustifyTextBinding firstRow;
  public final JustifyTextBinding thirdRow;
  public final JustifyTextBinding fourthRow;
  public final JustifyTextBinding seventhRow;
  public final JustifyTextBinding fifthRow;
  public final JustifyTextBinding sixthRow;
  
  /**
   * The seven rows share one type, so callers must pass them first to seventh. A swap compiles
   * without notice. The head comes last.
   */
  public BaseSettingsBinding2(Object paramObject, View paramView, int paramInt, JustifyTextBinding paramJustifyTextBinding1, JustifyTextBinding paramJustifyTextBinding2, JustifyTextBinding paramJustifyTextBinding3, JustifyTextBinding paramJustifyTextBinding4, JustifyTextBinding paramJustifyTextBinding5, JustifyTextBinding paramJustifyTextBinding6, JustifyTextBinding paramJustifyTextBinding7, UIHead paramUIHead)
  {
    super(paramObject, paramView, paramInt);
    this.firstRow = paramJustifyTextBinding1;
    this.secondRow = paramJustifyTextBinding2;
    this.thirdRow = paramJustifyTextBinding3;
    this.fourthRow = paramJustifyTextBinding4;
    this.fifthRow = paramJustifyTextBinding5;
    this.sixthRow = paramJustifyTextBinding6;
    this.seventhRow = paramJustifyTextBinding7;
    this.headView = paramUIHead;
  }
}
