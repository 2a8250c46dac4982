package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Form binding whose ten rows come from included layouts. Its pending state covers its own flags
 * and every row's.
 */
public class UserGuideEditBinding extends SettingsFormBinding2 {
    public static final ViewDataBinding.j includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // 15 is the slot count: root at 0, container at 1, rows at 2–11, and the viewIds slots at
        // 12–14.
        ViewDataBinding.j layouts = new ViewDataBinding.j(15);
        includedLayouts = layouts;
        // the included form rows are placed inside view 1
        layouts.a(1, new String[]{"ui_user_guide_edit_icon_sel", "ui_user_guide_edit", "ui_user_guide_edit", "ui_user_guide_checkbox", "ui_user_guide_checkbox", "ui_user_guide_edit_text", "ui_user_guide_edit_text", "ui_user_guide_edit_sel", "ui_user_guide_edit_sel", "ui_user_guide_edit"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{2131558671, 2131558670, 2131558670, 2131558669, 2131558669, 2131558675, 2131558675, 2131558674, 2131558674, 2131558670});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362569, 12);
        viewIds.put(2131362394, 13);
        viewIds.put(2131361874, 14);
    }

    public UserGuideEditBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.B(dataBindingComponent, view, 15, includedLayouts, viewIds));
    }

    public UserGuideEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast follows the layout registered at that slot. Slots 3, 4 and 11 are
        // ui_user_guide_edit and all become TitleBindingBinding, while 5 and 6 are the checkbox
        // rows. 10 equals the number of included rows.
        super(dataBindingComponent, view, 10, (TextView) objArr[14], (LinearLayoutCompat) objArr[1], (ItemRowBinding) objArr[10], (SearchFieldBinding) objArr[8], (ItemRowBinding4) objArr[2], (UserGuideCheckboxBinding) objArr[6], (SearchFieldBinding) objArr[7], (TitleBindingBinding) objArr[4], (TitleBindingBinding) objArr[11], (ItemRowBinding) objArr[9], (UserGuideCheckboxBinding) objArr[5], (TitleBindingBinding) objArr[3], (ScrollView) objArr[13], (UIHead) objArr[12]);
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) objArr[1]).setTag(null);
        H(this.editSel2);
        H(this.editText2);
        H(this.iconSel);
        H(this.checkbox2);
        H(this.editText1);
        H(this.edit2);
        H(this.edit3);
        H(this.editSel1);
        H(this.checkbox1);
        H(this.edit1);
        // Slot 0 is the root view of the layout.
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        J(view);
        x();
    }

    /**
     * Own flags are cleared under the lock. Each of the ten rows follows in turn, outside the
     * lock.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.p(this.iconSel);
        ViewDataBinding.p(this.edit1);
        ViewDataBinding.p(this.edit2);
        ViewDataBinding.p(this.checkbox1);
        ViewDataBinding.p(this.checkbox2);
        ViewDataBinding.p(this.editText1);
        ViewDataBinding.p(this.editText2);
        ViewDataBinding.p(this.editSel1);
        ViewDataBinding.p(this.editSel2);
        ViewDataBinding.p(this.edit3);
    }

    /**
     * Own flags are checked under the lock. Rows are checked outside it, and the first pending row
     * ends the scan.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean v() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.iconSel.v()) {
            return true;
        }
        if (this.edit1.v()) {
            return true;
        }
        if (this.edit2.v()) {
            return true;
        }
        if (this.checkbox1.v()) {
            return true;
        }
        if (this.checkbox2.v()) {
            return true;
        }
        if (this.editText1.v()) {
            return true;
        }
        if (this.editText2.v()) {
            return true;
        }
        if (this.editSel1.v()) {
            return true;
        }
        if (this.editSel2.v()) {
            return true;
        }
        return this.edit3.v();
    }

    /**
     * 1024 is 1 << 10, one bit above the ten rows. Every row is marked as well, so each row's own
     * v() also reports pending.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        this.iconSel.x();
        this.edit1.x();
        this.edit2.x();
        this.checkbox1.x();
        this.checkbox2.x();
        this.editText1.x();
        this.editText2.x();
        this.editSel1.x();
        this.editSel2.x();
        this.edit3.x();
        G();
    }
}
