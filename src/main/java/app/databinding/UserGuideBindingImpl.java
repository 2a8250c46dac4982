/*
 * Builds the guide binding from an inflated tree with a RelativeLayout root. mapBindings fills
 * eleven slots: the root at 0, a LinearLayoutCompat at 1 that holds seven includes at 2 to 8, and
 * two views by id at 9 and 10. The long constructor casts the slots into the parent's fields,
 * links each nested binding to this one and clears the two tags. invalidateAll, hasPendingBindings
 * and executeBindings then walk all seven nested bindings in one fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class UserGuideBindingImpl extends UserGuideBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Size 11 matches the slot count. All seven includes sit in slot 1, contentLayout, and
        // entry n of the name array goes with slot n+2; so ui_user_guide_checkbox, entry 4, lands
        // in slot 6, lySex.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"ui_user_guide_edit_sel", "ui_user_guide_edit_sel",
                        "ui_user_guide_edit_sel", "ui_user_guide_edit", "ui_user_guide_checkbox", "ui_user_guide_edit_sel", "ui_user_guide_edit"}
                , new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{2131558674,
                        2131558674, 2131558674, 2131558670,
                        2131558669, 2131558674, 2131558670});
        // Only header (slot 9) and title (slot 10) are found by id.
        viewIds = new SparseIntArray();
        viewIds.put(2131362569, 9);
        viewIds.put(2131361876, 10);
    }

    public long dirtyFlags = -1L;
    public final RelativeLayout headerLayout;
    public final LinearLayoutCompat contentLayout;

    public UserGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    public UserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per nested binding; this count sets where the full-rebind bit
        // sits in dirtyFlags.
        super(bindingComponent, root, 7
                , (TextView) bindings[10]
                , (ActionRowBinding) bindings[7]
                , (ActionRowBinding) bindings[4]
                , (ActionRowBinding) bindings[3]
                , (ThreeTextBinding) bindings[5]
                , (ThreeTextBinding) bindings[8]
                , (ActionRowBinding) bindings[2]
                , (CheckBoxesBinding) bindings[6]
                , (UIHead) bindings[9]
        );
        // Each nested binding now forwards its rebind requests here instead of scheduling passes
        // on its own.
        setContainedBinding(this.lyBirthday);
        setContainedBinding(this.lyClass);
        setContainedBinding(this.lyGrade);
        setContainedBinding(this.lyName);
        setContainedBinding(this.lyPhone);
        setContainedBinding(this.lySchool);
        setContainedBinding(this.lySex);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is 1 << 7, the first bit past bits 0 to 6, which are set aside for the seven
            // local fields.
            dirtyFlags = 0x80L;
        }
        // Each nested binding marks itself dirty too, so a full rebind reaches its views.
        lySchool.invalidateAll();
        lyGrade.invalidateAll();
        lyClass.invalidateAll();
        lyName.invalidateAll();
        lySex.invalidateAll();
        lyBirthday.invalidateAll();
        lyPhone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first nested binding with work, in the same order used by invalidateAll and
        // executeBindings.
        if (lySchool.hasPendingBindings()) {
            return true;
        }
        if (lyGrade.hasPendingBindings()) {
            return true;
        }
        if (lyClass.hasPendingBindings()) {
            return true;
        }
        if (lyName.hasPendingBindings()) {
            return true;
        }
        if (lySex.hasPendingBindings()) {
            return true;
        }
        if (lyBirthday.hasPendingBindings()) {
            return true;
        }
        if (lyPhone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Nested passes run one at a time after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.lySchool);
        ViewDataBinding.executeBindingsOn(this.lyGrade);
        ViewDataBinding.executeBindingsOn(this.lyClass);
        ViewDataBinding.executeBindingsOn(this.lyName);
        ViewDataBinding.executeBindingsOn(this.lySex);
        ViewDataBinding.executeBindingsOn(this.lyBirthday);
        ViewDataBinding.executeBindingsOn(this.lyPhone);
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
