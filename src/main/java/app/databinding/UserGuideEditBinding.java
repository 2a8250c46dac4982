/*
 * Binds a layout whose RelativeLayout root contains a LinearLayoutCompat with ten included rows.
 * Each row is cast to the binding type its layout produces and passed to SettingsFormBinding2. The
 * first constructor has mapBindings() fill fifteen slots from the include and id tables. The
 * second casts them, registers each row as a contained binding and keeps the root.
 * invalidateAll(), hasPendingBindings() and executeBindings() handle this binding's flag first,
 * then the rows in one fixed order from lyIcon to lyPhone, so invalidating or rebinding reaches
 * every row.
 */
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

public class UserGuideEditBinding extends SettingsFormBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // There are fifteen slots: 0 is rootLayout, 1 the LinearLayoutCompat holding the rows, 2
        // to 11 the ten includes and 12 to 14 the three id entries below, so 1 + 1 + 10 + 3 = 15.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts = layouts;
        // the included form rows are placed inside view 1
        layouts.setIncludes(1, new String[]{"ui_user_guide_edit_icon_sel", "ui_user_guide_edit", "ui_user_guide_edit", "ui_user_guide_checkbox", "ui_user_guide_checkbox", "ui_user_guide_edit_text", "ui_user_guide_edit_text", "ui_user_guide_edit_sel", "ui_user_guide_edit_sel", "ui_user_guide_edit"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{2131558671, 2131558670, 2131558670, 2131558669, 2131558669, 2131558675, 2131558675, 2131558674, 2131558674, 2131558670});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362569, 12);
        viewIds.put(2131362394, 13);
        viewIds.put(2131361874, 14);
    }

    public UserGuideEditBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includedLayouts, viewIds));
    }

    public UserGuideEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast follows the layout registered at that slot. Slots 3, 4 and 11 are
        // ui_user_guide_edit and all become ThreeTextBinding, while 5 and 6 are the checkbox
        // rows. 10 equals the number of included rows.
        super(dataBindingComponent, view, 10, (TextView) objArr[14], (LinearLayoutCompat) objArr[1], (ActionRowBinding) objArr[10], (SearchFieldBinding) objArr[8], (PhotoActionBinding) objArr[2], (CheckBoxesBinding) objArr[6], (SearchFieldBinding) objArr[7], (ThreeTextBinding) objArr[4], (ThreeTextBinding) objArr[11], (ActionRowBinding) objArr[9], (CheckBoxesBinding) objArr[5], (ThreeTextBinding) objArr[3], (ScrollView) objArr[13], (UIHead) objArr[12]);
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) objArr[1]).setTag(null);
        // Registers each row with this binding as its container, so a rebind that a row requests
        // is routed through this binding.
        setContainedBinding(this.lyBirthday);
        setContainedBinding(this.lyDuty);
        setContainedBinding(this.lyIcon);
        setContainedBinding(this.lyIdentity);
        setContainedBinding(this.lyJobTitle);
        setContainedBinding(this.lyName);
        setContainedBinding(this.lyPhone);
        setContainedBinding(this.lyQualification);
        setContainedBinding(this.lySex);
        setContainedBinding(this.lyUserName);
        // Slot 0 becomes rootLayout. Slot 1 went to the base and only had its tag cleared above.
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn() has each row run its own pending bindings, in the same order that
        // hasPendingBindings() checks them.
        ViewDataBinding.executeBindingsOn(this.lyIcon);
        ViewDataBinding.executeBindingsOn(this.lyUserName);
        ViewDataBinding.executeBindingsOn(this.lyName);
        ViewDataBinding.executeBindingsOn(this.lySex);
        ViewDataBinding.executeBindingsOn(this.lyIdentity);
        ViewDataBinding.executeBindingsOn(this.lyJobTitle);
        ViewDataBinding.executeBindingsOn(this.lyDuty);
        ViewDataBinding.executeBindingsOn(this.lyQualification);
        ViewDataBinding.executeBindingsOn(this.lyBirthday);
        ViewDataBinding.executeBindingsOn(this.lyPhone);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // This binding's flag is read under the lock. The rows are asked outside it, the first
        // pending one ends the check, and the last row's answer is returned as is.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.lyIcon.hasPendingBindings()) {
            return true;
        }
        if (this.lyUserName.hasPendingBindings()) {
            return true;
        }
        if (this.lyName.hasPendingBindings()) {
            return true;
        }
        if (this.lySex.hasPendingBindings()) {
            return true;
        }
        if (this.lyIdentity.hasPendingBindings()) {
            return true;
        }
        if (this.lyJobTitle.hasPendingBindings()) {
            return true;
        }
        if (this.lyDuty.hasPendingBindings()) {
            return true;
        }
        if (this.lyQualification.hasPendingBindings()) {
            return true;
        }
        if (this.lyBirthday.hasPendingBindings()) {
            return true;
        }
        return this.lyPhone.hasPendingBindings();
    }

    /**
     * 1024 is 1 << 10, one bit above the ten rows. Every row is marked as well, so each row's own
     * hasPendingBindings() also reports pending.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        // Each row is invalidated after the lock is released, so this binding's monitor is never
        // held while a row takes its own.
        this.lyIcon.invalidateAll();
        this.lyUserName.invalidateAll();
        this.lyName.invalidateAll();
        this.lySex.invalidateAll();
        this.lyIdentity.invalidateAll();
        this.lyJobTitle.invalidateAll();
        this.lyDuty.invalidateAll();
        this.lyQualification.invalidateAll();
        this.lyBirthday.invalidateAll();
        this.lyPhone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change sets this binding's flag.
        return false;
    }
}
