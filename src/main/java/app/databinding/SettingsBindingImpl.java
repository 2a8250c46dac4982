/*
 * Assembles SettingsBinding from a ConstraintLayout root, an inner LinearLayoutCompat, two
 * included rows and three id-keyed views. mapBindings fills seven slots and builds a
 * SettingItemBinding for each row at slots 2 and 3. The constructor registers both rows as
 * contained bindings, so invalidateAll, hasPendingBindings and executeBindings here each pass on
 * to lyAgreement and then lyPolicy.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBindingImpl extends SettingsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

    static {
        // two setting items are included inside the layout at binding index 1
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Index 1 is the parent of both includes; the same layout name is listed twice, giving two
        // separate bindings at slots 2 and 3.
        includes.setIncludes(1, new String[]{"ui_mine_setting_item", "ui_mine_setting_item"}, new int[]{2, 3}, new int[]{2131558637, 2131558637});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(2131362068, 4);
        viewsWithIds.put(2131362129, 5);
        viewsWithIds.put(2131362559, 6);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root 0, contentLayout 1, rows 2 and 3, and id-keyed views 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.ixtetec.framework.view.UIHead) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (app.databinding.SettingItemBinding) bindings[2]
                , (app.databinding.SettingItemBinding) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Both rows are registered before invalidateAll below calls into them.
        setContainedBinding(this.lyAgreement);
        setContainedBinding(this.lyPolicy);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout has no id entry, so it was found by tag, and its tag is cleared like the
        // root's.
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4L sets bit 2 only; bits 0 and 1 stay clear, and the local field count given to
            // super is 2.
            dirtyFlags = 0x4L;
        }
        lyAgreement.invalidateAll();
        lyPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only if this binding is clean; pending work in either row makes the whole report
        // true.
        if (lyAgreement.hasPendingBindings()) {
            return true;
        }
        if (lyPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The rows run in order, lyAgreement first, within this binding's pass.
        ViewDataBinding.executeBindingsOn(lyAgreement);
        ViewDataBinding.executeBindingsOn(lyPolicy);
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
