/*
 * Binds a RelativeLayout root whose slot 1 container holds eight included layouts, and keeps those
 * eight child bindings in step with its own state. The first constructor maps thirteen slots. The
 * second passes them to MainPageBaseBinding with a local field count of 8, attaches each included
 * binding and calls invalidateAll. From then on, invalidateAll, executeBindings and
 * hasPendingBindings each handle mDirtyFlags first and then visit the children in one fixed order,
 * starting with itemSix and ending with itemThree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class UserGuideBindingImpl2 extends MainPageBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // setIncludes places the eight layouts under slot 1, at slots 2 to 9. ui_user_guide_edit_text
    // fills slots 3, 5, 7, 8 and 9, and those five slots are the ones cast to SearchFieldBinding
    // below.
    sIncludes.setIncludes(1, new String[] {"ui_user_guide_edit_image_sel", "ui_user_guide_edit_text", "ui_user_guide_edit_item_sel", "ui_user_guide_edit_text", "ui_user_guide_subject_root", "ui_user_guide_edit_text", "ui_user_guide_edit_text", "ui_user_guide_edit_text"}, new int[] {2, 3, 4, 5, 6, 7, 8, 9}, new int[] {2131558672, 2131558675, 2131558673, 2131558675, 2131558677, 2131558675, 2131558675, 2131558675});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362569, 10);
    sViewsWithIds.put(2131362394, 11);
    sViewsWithIds.put(2131361876, 12);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public UserGuideBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 0 is the root, 1 is toolbar, 2 to 9 are included bindings, and 10 to
    // 12 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public UserGuideBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 comes from ui_user_guide_edit_image_sel and is cast to BaseImageTextBinding. Slot 4
    // comes from ui_user_guide_edit_item_sel and is cast to TagInputBinding, and slot 6 comes from
    // ui_user_guide_subject_root and is cast to ItemIconTitleBaseBinding. A type mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 8
        , (TextView) bindings[12]
        , (LinearLayoutCompat) bindings[1]
        , (SearchFieldBinding) bindings[8]
        , (SearchFieldBinding) bindings[9]
        , (SearchFieldBinding) bindings[5]
        , (TagInputBinding) bindings[4]
        , (ItemIconTitleBaseBinding) bindings[6]
        , (SearchFieldBinding) bindings[7]
        , (BaseImageTextBinding) bindings[2]
        , (SearchFieldBinding) bindings[3]
        , (ScrollView) bindings[11]
        , (UIHead) bindings[10]
        );
    this.toolbar.setTag(null);
    // Each setContainedBinding makes that child route its rebind requests through this binding.
    // This binding's executeBindings then runs the child.
    setContainedBinding(this.itemOne);
    setContainedBinding(this.itemTwo);
    setContainedBinding(this.itemThree);
    setContainedBinding(this.checkItem);
    setContainedBinding(this.itemFour);
    setContainedBinding(this.itemFive);
    setContainedBinding(this.switchItem);
    setContainedBinding(this.itemSix);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each child's bindings in turn, because this binding has no bound
    // views of its own to update.
    ViewDataBinding.executeBindingsOn(itemSix);
    ViewDataBinding.executeBindingsOn(itemTwo);
    ViewDataBinding.executeBindingsOn(checkItem);
    ViewDataBinding.executeBindingsOn(itemFive);
    ViewDataBinding.executeBindingsOn(itemOne);
    ViewDataBinding.executeBindingsOn(itemFour);
    ViewDataBinding.executeBindingsOn(switchItem);
    ViewDataBinding.executeBindingsOn(itemThree);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked only after this binding's flags are clear, and the first child with
    // pending work ends the search.
    if(itemSix.hasPendingBindings()) {
      return true;
    }
    if(itemTwo.hasPendingBindings()) {
      return true;
    }
    if(checkItem.hasPendingBindings()) {
      return true;
    }
    if(itemFive.hasPendingBindings()) {
      return true;
    }
    if(itemOne.hasPendingBindings()) {
      return true;
    }
    if(itemFour.hasPendingBindings()) {
      return true;
    }
    if(switchItem.hasPendingBindings()) {
      return true;
    }
    if(itemThree.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is 1 << 8, a bit position equal to the local field count of 8 passed to super. In
        // the same way, LiveOrderBindingImpl uses 0x2 with a count of 1.
        mDirtyFlags = 0x100L;
    }
    // Every child is invalidated before requestRebind, so when the rebind runs each child still
    // reports pending work.
    itemSix.invalidateAll();
    itemTwo.invalidateAll();
    checkItem.invalidateAll();
    itemFive.invalidateAll();
    itemOne.invalidateAll();
    itemFour.invalidateAll();
    switchItem.invalidateAll();
    itemThree.invalidateAll();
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
