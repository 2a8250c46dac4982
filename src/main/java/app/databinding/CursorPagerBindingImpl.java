/*
 * Concrete binding for a layout with a LinearLayoutCompat root and four looked-up views, none of
 * them driven by variables or observables. The public constructor runs mapBindings to fill a
 * five-slot array. The second constructor casts those slots into ViewPagerBaseBinding's views, and
 * invalidateAll then schedules a rebind. Dirty state lives only in mDirtyFlags: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.CursorLinearLayout;

public class CursorPagerBindingImpl extends ViewPagerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each key maps to the slot index that mapBindings fills for the matching view; slots 1 to 4
    // follow the root in slot 0.
    sViewsWithIds.put(2131362025, 1);
    sViewsWithIds.put(2131362078, 2);
    sViewsWithIds.put(2131361908, 3);
    sViewsWithIds.put(2131362626, 4);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat mboundView0;

  public CursorPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CursorPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which is why invalidateAll() sets bit 0.
    super(bindingComponent, root, 0
        , (CursorLinearLayout) bindings[3]
        , (FrameLayout) bindings[1]
        , (HorizontalScrollView) bindings[2]
        , (ViewPager) bindings[4]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views. Executing only clears the flags, so hasPendingBindings
      // returns false afterward.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1L. After construction only bit 0 is set, until executeBindings() clears it.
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
