/*
 * Concrete binding for a layout with a LinearLayoutCompat root and sixteen keyed views. The public
 * constructor asks mapBindings for seventeen slots. The second constructor casts slots 1 to 16
 * into BaseProfileBinding2's fields and slot 0 into mboundView0; invalidateAll then sets bit 0 and
 * requests a rebind. The layout declares no variables or observed fields, so the only shared state
 * is mDirtyFlags, which the three overridden binding methods guard with the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkImageView;
import com.ixtetec.framework.view.UIHead;

public class ProfileBindingImpl extends BaseProfileBinding2 {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values 1 to 16 are slot indexes. Slots 4 to 11 hold tvDay1, tvDay2, tvHour1, tvHour2,
    // tvMin1, tvMin2, tvSec1 and tvSec2, in that order.
    sViewsWithIds.put(2131362050, 1);
    sViewsWithIds.put(2131362607, 2);
    sViewsWithIds.put(2131362018, 3);
    sViewsWithIds.put(2131362473, 4);
    sViewsWithIds.put(2131362474, 5);
    sViewsWithIds.put(2131362490, 6);
    sViewsWithIds.put(2131362491, 7);
    sViewsWithIds.put(2131362501, 8);
    sViewsWithIds.put(2131362502, 9);
    sViewsWithIds.put(2131362532, 10);
    sViewsWithIds.put(2131362533, 11);
    sViewsWithIds.put(2131362068, 12);
    sViewsWithIds.put(2131362041, 13);
    sViewsWithIds.put(2131362015, 14);
    sViewsWithIds.put(2131362143, 15);
    sViewsWithIds.put(2131362046, 16);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat mboundView0;

  public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Seventeen is slot 0 for the root plus the sixteen indexes in sViewsWithIds, so the largest
    // index, 16, fits in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, flCountdown
    // takes slot 14, flVideoRoot slot 1 and videoPlayerImg slot 2.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[14]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[13]
        , (FrameLayout) bindings[16]
        , (FrameLayout) bindings[1]
        , (UIHead) bindings[12]
        , (AppCompatImageView) bindings[15]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (NetworkImageView) bindings[2]
        );
    // The root's tag is cleared before setRootTag(root) and invalidateAll() run, and only after every view field is
    // set.
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The views keep whatever the layout or other code gave them; this call only resets the
      // flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        // This is true while any bit is set, including the -1L starting value before the
        // constructor calls invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
