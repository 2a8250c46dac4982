/*
 * Binds a layout whose ConstraintLayout root contains a LinearLayoutCompat into which seven
 * ui_mine_item layouts are included. Each item is cast to BaseImageTextBinding2 and passed to
 * RefreshListBinding2. The first constructor has mapBindings() fill a 20-slot array from the
 * include table and the id table. The second casts the slots, registers each item as a contained
 * binding and stores the two containers. invalidateAll(), hasPendingBindings() and
 * executeBindings() each handle this binding's flag first, then walk the items in one fixed order,
 * so rebinding the page also rebinds every item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.refresh.TDRefreshView;

public class MineFragmentBinding extends RefreshListBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final LinearLayoutCompat itemContainer;

    static {
        // There are 20 slots: 0 is the root, 1 the item container, 2 to 8 the seven includes and 9
        // to 19 the eleven id entries below, so 1 + 1 + 7 + 11 = 20.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts = layouts;
        // the seven menu items are placed inside view 1
        layouts.setIncludes(1, new String[]{"ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{2131558636, 2131558636, 2131558636, 2131558636, 2131558636, 2131558636, 2131558636});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362025, 9);
        viewIds.put(2131362136, 10);
        viewIds.put(2131362505, 11);
        viewIds.put(2131362323, 12);
        viewIds.put(2131361903, 13);
        viewIds.put(2131362129, 14);
        viewIds.put(2131362549, 15);
        viewIds.put(2131362124, 16);
        viewIds.put(2131362558, 17);
        viewIds.put(2131362557, 18);
        viewIds.put(2131362555, 19);
    }

    public MineFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, includedLayouts, viewIds));
    }

    public MineFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 7 is one local field per included item. The item arguments take slots 5, 4, 2, 8, 6,
        // 3, 7, following the base constructor's parameter order rather than slot order. All are
        // BaseImageTextBinding2, so a swap among them compiles.
        super(dataBindingComponent, view, 7, (ConstraintLayout) objArr[13], (FrameLayout) objArr[9], (AppCompatImageView) objArr[16], (NetworkCircleImageView) objArr[14], (AppCompatImageView) objArr[10], (BaseImageTextBinding2) objArr[5], (BaseImageTextBinding2) objArr[4], (BaseImageTextBinding2) objArr[2], (BaseImageTextBinding2) objArr[8], (BaseImageTextBinding2) objArr[6], (BaseImageTextBinding2) objArr[3], (BaseImageTextBinding2) objArr[7], (TDRefreshView) objArr[12], (TextView) objArr[11], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[19], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[17]);
        this.dirtyFlags = -1;
        // Makes this binding the container of each item, so a rebind that an item requests is
        // routed through this binding.
        setContainedBinding(this.lyActivity);
        setContainedBinding(this.lyCollection);
        setContainedBinding(this.lyEditInfo);
        setContainedBinding(this.lyFaq);
        setContainedBinding(this.lyHelp);
        setContainedBinding(this.lyOrder);
        setContainedBinding(this.lySetting);
        ConstraintLayout convertView = (ConstraintLayout) objArr[0];
        this.root = convertView;
        convertView.setTag(null);
        LinearLayoutCompat bottomView = (LinearLayoutCompat) objArr[1];
        this.itemContainer = bottomView;
        bottomView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Own flags are cleared under the lock, then lyEditInfo through lyFaq outside it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.lyEditInfo);
        ViewDataBinding.executeBindingsOn(this.lyOrder);
        ViewDataBinding.executeBindingsOn(this.lyCollection);
        ViewDataBinding.executeBindingsOn(this.lyActivity);
        ViewDataBinding.executeBindingsOn(this.lyHelp);
        ViewDataBinding.executeBindingsOn(this.lySetting);
        ViewDataBinding.executeBindingsOn(this.lyFaq);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Checks this binding's flag under the lock, then asks each item outside it and stops at
        // the first one that is pending. The last item's answer is returned as is.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.lyEditInfo.hasPendingBindings()) {
            return true;
        }
        if (this.lyOrder.hasPendingBindings()) {
            return true;
        }
        if (this.lyCollection.hasPendingBindings()) {
            return true;
        }
        if (this.lyActivity.hasPendingBindings()) {
            return true;
        }
        if (this.lyHelp.hasPendingBindings()) {
            return true;
        }
        if (this.lySetting.hasPendingBindings()) {
            return true;
        }
        return this.lyFaq.hasPendingBindings();
    }

    /**
     * 128 is 1 << 7, one bit above the seven items. Each item is marked as well, so its own hasPendingBindings()
     * reports pending.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        // The items are invalidated after the lock is released, so this binding's monitor is not
        // held while each item takes its own.
        this.lyEditInfo.invalidateAll();
        this.lyOrder.invalidateAll();
        this.lyCollection.invalidateAll();
        this.lyActivity.invalidateAll();
        this.lyHelp.invalidateAll();
        this.lySetting.invalidateAll();
        this.lyFaq.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
