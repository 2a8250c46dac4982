/*
 * Binds a layout with no variables and twenty-nine mapped views, every one passed to
 * SettingsBinding3, so this class adds only the dirty-flag handling. The constructor finishes with
 * invalidateAll(), which sets a one-bit flag and asks for a rebind; executeBindings() clears the
 * flag without touching views, and hasPendingBindings() reports whether the flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;

public class PlayerBinding
  extends SettingsBinding3
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Each of the twenty-eight ids maps to one slot from 1 to 28; slot 0 is the root, giving the
   * count of 29 passed to mapBindings. Adding a view means a new slot, a higher count and a
   * matching argument in the super call.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362611, 1);
    sViewsWithIds.put(2131362133, 2);
    sViewsWithIds.put(2131362607, 3);
    sViewsWithIds.put(2131362604, 4);
    sViewsWithIds.put(2131362600, 5);
    sViewsWithIds.put(2131362610, 6);
    sViewsWithIds.put(2131362603, 7);
    sViewsWithIds.put(2131362613, 8);
    sViewsWithIds.put(2131362606, 9);
    sViewsWithIds.put(2131362605, 10);
    sViewsWithIds.put(2131362612, 11);
    sViewsWithIds.put(2131362609, 12);
    sViewsWithIds.put(2131362601, 13);
    sViewsWithIds.put(2131362602, 14);
    sViewsWithIds.put(2131362024, 15);
    sViewsWithIds.put(2131362128, 16);
    sViewsWithIds.put(2131362488, 17);
    sViewsWithIds.put(2131362011, 18);
    sViewsWithIds.put(2131362120, 19);
    sViewsWithIds.put(2131362461, 20);
    sViewsWithIds.put(2131362012, 21);
    sViewsWithIds.put(2131362463, 22);
    sViewsWithIds.put(2131362135, 23);
    sViewsWithIds.put(2131362019, 24);
    sViewsWithIds.put(2131362481, 25);
    sViewsWithIds.put(2131362480, 26);
    sViewsWithIds.put(2131362290, 27);
    sViewsWithIds.put(2131362288, 28);
  }
  
  public PlayerBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 29, sIncludes, sViewsWithIds));
  }
  
  public PlayerBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Uses each slot from 0 to 28 exactly once; the argument order follows the superclass
    // constructor, not the slot numbers, and the root from slot 0 is passed as a FrameLayout in
    // twenty-fourth position. A view whose inflated type differs from its cast throws
    // ClassCastException before the superclass constructor runs.
    super(paramDataBindingComponent, paramView, 0, (FrameLayout)paramArrayOfObject[18], (FrameLayout)paramArrayOfObject[21], (FrameLayout)paramArrayOfObject[24], (FrameLayout)paramArrayOfObject[15], (AppCompatImageView)paramArrayOfObject[19], (AppCompatImageView)paramArrayOfObject[16], (AppCompatImageView)paramArrayOfObject[2], (AppCompatImageView)paramArrayOfObject[23], (ContentLoadingProgressBar)paramArrayOfObject[27], (ContentLoadingProgressBar)paramArrayOfObject[28], (AppCompatTextView)paramArrayOfObject[20], (AppCompatTextView)paramArrayOfObject[22], (AppCompatTextView)paramArrayOfObject[26], (AppCompatTextView)paramArrayOfObject[25], (AppCompatTextView)paramArrayOfObject[17], (AppCompatImageView)paramArrayOfObject[5], (LinearLayoutCompat)paramArrayOfObject[13], (AppCompatTextView)paramArrayOfObject[14], (AppCompatImageView)paramArrayOfObject[7], (RelativeLayout)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[10], (AppCompatImageView)paramArrayOfObject[9], (NetworkImageView)paramArrayOfObject[3], (FrameLayout)paramArrayOfObject[0], (AppCompatSeekBar)paramArrayOfObject[12], (AppCompatTextView)paramArrayOfObject[6], (FrameLayout)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[11], (AppCompatImageView)paramArrayOfObject[8]);
    // All bits set until invalidateAll() below narrows the flag to 1.
    this.mDirtyFlags = -1L;
    // badgeFrame comes from the superclass, so it can only be read once super(...) has returned.
    this.badgeFrame.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * No variables exist, so clearing the flag is the whole rebind; the lock is the same monitor
   * invalidateAll() writes under, so the reset and a new request do not interleave.
   */
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // One bit, so hasPendingBindings() stays true until executeBindings() clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
