/*
 * Binds a settings form whose LinearLayoutCompat holds ten included row layouts, plus five views
 * found by id: a UIHead, a ScrollView, an AppCompatEditText and two AppCompatTextViews. The
 * constructor registers all ten includes as contained, then invalidateAll() dirties this binding
 * and each include. hasPendingBindings() stops at the first dirty one it finds. executeBindings()
 * clears its own flags and then runs every include in a fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class UserInfoEditBinding extends BaseSettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 the root, 1 the LinearLayoutCompat, 2 to 11 the includes, 12 to 16 the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The first argument 1 places these includes inside the view at slot 1, which becomes
        // mLayout. Layout names repeat: "ui_user_info_edit_sel" fills slots 4, 5, 6, 7 and 10, and
        // "ui_user_info_edit" fills slots 3, 8 and 11, so one layout yields several separate
        // bindings.
        sIncludes.setIncludes(1, 
            new String[] {"ui_user_info_edit_icon_sel", "ui_user_info_edit", "ui_user_info_edit_sel", "ui_user_info_edit_sel", "ui_user_info_edit_sel", "ui_user_info_edit_sel", "ui_user_info_edit", "ui_user_info_edit_checkbox", "ui_user_info_edit_sel", "ui_user_info_edit"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {2131558680, 2131558678, 2131558681, 2131558681, 2131558681, 2131558681, 2131558678, 2131558679, 2131558681, 2131558678});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362569, 12);
        sViewsWithIds.put(2131362394, 13);
        sViewsWithIds.put(2131362507, 14);
        sViewsWithIds.put(2131362508, 15);
        sViewsWithIds.put(2131362465, 16);
    }
    public final LinearLayoutCompat mLayout;
    public final ConstraintLayout mRoot;

    /**
     * -1 keeps the binding pending until invalidateAll() sets 0x400.
     */
    public long mDirtyFlags = -1L;

    public UserInfoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 matches the IncludedLayouts size above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public UserInfoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Ten local fields, matching the ten includes. Each cast follows the layout name at its
        // slot: every "ui_user_info_edit_sel" slot is a TextImageBinding, every
        // "ui_user_info_edit" slot a BaseTwoTextBinding2, slot 9 a CheckBoxBinding and slot 2 a
        // UserAvatarBadgeBinding.
        super(bindingComponent, root, 10
            , (TextImageBinding) bindings[10]
            , (TextImageBinding) bindings[5]
            , (TextImageBinding) bindings[7]
            , (TextImageBinding) bindings[6]
            , (UserAvatarBadgeBinding) bindings[2]
            , (BaseTwoTextBinding2) bindings[8]
            , (BaseTwoTextBinding2) bindings[11]
            , (TextImageBinding) bindings[4]
            , (CheckBoxBinding) bindings[9]
            , (BaseTwoTextBinding2) bindings[3]
            , (ScrollView) bindings[13]
            , (AppCompatTextView) bindings[16]
            , (AppCompatEditText) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (UIHead) bindings[12]
            );
        // All ten includes must be contained before the final invalidateAll(), so that their
        // requestRebind() calls reach this binding instead of scheduling separate passes.
        setContainedBinding(this.lyBirthday);
        setContainedBinding(this.lyCity);
        setContainedBinding(this.lyClass);
        setContainedBinding(this.lyGrade);
        setContainedBinding(this.lyIcon);
        setContainedBinding(this.lyName);
        setContainedBinding(this.lyPhone);
        setContainedBinding(this.lySchool);
        setContainedBinding(this.lySex);
        setContainedBinding(this.lyUserName);
        // Both captured views have their lookup tags cleared: the root here and mLayout just
        // below.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 1 is the container the includes live in, as named by the first argument to
        // setIncludes.
        this.mLayout = (LinearLayoutCompat) bindings[1];
        this.mLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll() dereferences all ten mItem fields.
        invalidateAll();
    }

    // Marks this binding and all of its includes dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is 1 << 10, the bit just above the ten local fields; it overwrites any earlier
            // value.
            mDirtyFlags = 0x400L;
        }
        // Called outside the lock. The order is not lyBirthday..10, but each include is marked once.
        lyIcon.invalidateAll();
        lyUserName.invalidateAll();
        lySchool.invalidateAll();
        lyCity.invalidateAll();
        lyGrade.invalidateAll();
        lyClass.invalidateAll();
        lyName.invalidateAll();
        lySex.invalidateAll();
        lyBirthday.invalidateAll();
        lyPhone.invalidateAll();
        // Requested after all ten includes are dirtied, so one pass covers them.
        requestRebind();
    }
    // True while this binding or any include is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags first, then includes in order. The first dirty one returns true, and the rest
        // are not asked.
        if (lyIcon.hasPendingBindings()) {
            return true;
        }
        if (lyUserName.hasPendingBindings()) {
            return true;
        }
        if (lySchool.hasPendingBindings()) {
            return true;
        }
        if (lyCity.hasPendingBindings()) {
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
        // Reached only when this binding and all ten includes are clean.
        return false;
    }

    // Clears the dirty flags, then hands each include to ViewDataBinding.p.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Own flags are zeroed first. Each include is passed once, in the same order as in invalidateAll().
        ViewDataBinding.executeBindingsOn(lyIcon);
        // Each call runs that include's own pending bindings now, as part of this single pass.
        ViewDataBinding.executeBindingsOn(lyUserName);
        ViewDataBinding.executeBindingsOn(lySchool);
        ViewDataBinding.executeBindingsOn(lyCity);
        ViewDataBinding.executeBindingsOn(lyGrade);
        ViewDataBinding.executeBindingsOn(lyClass);
        ViewDataBinding.executeBindingsOn(lyName);
        ViewDataBinding.executeBindingsOn(lySex);
        ViewDataBinding.executeBindingsOn(lyBirthday);
        ViewDataBinding.executeBindingsOn(lyPhone);
    }

    /**
     * Any variable id is reported as set while nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No local field ever triggers a rebind here, so only invalidateAll() marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
