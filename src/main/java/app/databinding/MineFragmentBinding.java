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

/**
 * Fragment binding with seven menu items from included layouts. Its pending state covers its own
 * flags and all seven items.
 */
public class MineFragmentBinding extends RefreshListBinding2 {
    public static final ViewDataBinding.j includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final LinearLayoutCompat itemContainer;

    static {
        // 20 slots in all: root at 0, item container at 1, items at 2–8, and the viewIds slots at
        // 9–19.
        ViewDataBinding.j layouts = new ViewDataBinding.j(20);
        includedLayouts = layouts;
        // the seven menu items are placed inside view 1
        layouts.a(1, new String[]{"ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item", "ui_mine_item"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{2131558636, 2131558636, 2131558636, 2131558636, 2131558636, 2131558636, 2131558636});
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
        this(dataBindingComponent, view, ViewDataBinding.B(dataBindingComponent, view, 20, includedLayouts, viewIds));
    }

    public MineFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Items reach the superclass in slot order 5, 4, 2, 8, 6, 3, 7. The parameter position
        // decides which item field each slot lands in. All seven share one type, so a misplaced
        // slot still compiles. 7 equals the item count.
        super(dataBindingComponent, view, 7, (ConstraintLayout) objArr[13], (FrameLayout) objArr[9], (AppCompatImageView) objArr[16], (NetworkCircleImageView) objArr[14], (AppCompatImageView) objArr[10], (ItemBinding3) objArr[5], (ItemBinding3) objArr[4], (ItemBinding3) objArr[2], (ItemBinding3) objArr[8], (ItemBinding3) objArr[6], (ItemBinding3) objArr[3], (ItemBinding3) objArr[7], (TDRefreshView) objArr[12], (TextView) objArr[11], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[19], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[17]);
        this.dirtyFlags = -1;
        H(this.item4);
        H(this.item3);
        H(this.item1);
        H(this.item7);
        H(this.item5);
        H(this.item2);
        H(this.item6);
        // Slot 0 is the root and slot 1 holds the seven items. Both have their tag cleared here.
        ConstraintLayout convertView = (ConstraintLayout) objArr[0];
        this.root = convertView;
        convertView.setTag(null);
        LinearLayoutCompat bottomView = (LinearLayoutCompat) objArr[1];
        this.itemContainer = bottomView;
        bottomView.setTag(null);
        J(view);
        x();
    }

    /**
     * Own flags are cleared under the lock, then item1 through item7 outside it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.p(this.item1);
        ViewDataBinding.p(this.item2);
        ViewDataBinding.p(this.item3);
        ViewDataBinding.p(this.item4);
        ViewDataBinding.p(this.item5);
        ViewDataBinding.p(this.item6);
        ViewDataBinding.p(this.item7);
    }

    /**
     * Items are checked outside the lock, in order, stopping at the first pending one.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean v() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.item1.v()) {
            return true;
        }
        if (this.item2.v()) {
            return true;
        }
        if (this.item3.v()) {
            return true;
        }
        if (this.item4.v()) {
            return true;
        }
        if (this.item5.v()) {
            return true;
        }
        if (this.item6.v()) {
            return true;
        }
        return this.item7.v();
    }

    /**
     * 128 is 1 << 7, one bit above the seven items. Each item is marked as well, so its own v()
     * reports pending.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        this.item1.x();
        this.item2.x();
        this.item3.x();
        this.item4.x();
        this.item5.x();
        this.item6.x();
        this.item7.x();
        G();
    }
}
