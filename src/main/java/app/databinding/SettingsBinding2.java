/*
 * Binds a layout rooted in a LinearLayoutCompat: mapBindings fills seven slots, six go to
 * CursorTabsBinding, and slot 0 is kept as the root. The views include a cursor row, a header,
 * three texts and a ViewPager, and this class sets no values on them. Rebinding only resets
 * mDirtyFlags, which invalidateAll sets to 0x1.
 */
package app.databinding;

import android.view.View;

public class SettingsBinding2 extends CursorTabsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six ids map to slots 1 to 6; slot 0 is the root and has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362068, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362451, 3);
        sViewsWithIds.put(2131362560, 4);
        sViewsWithIds.put(2131362524, 5);
        sViewsWithIds.put(2131362626, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, one more than the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in slot order 2, 1, 3, 5, 4, 6. The three texts come from slots 3,
        // 5 and 4 and share a type, so their order here alone decides which parameter gets which
        // view.
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.CursorLinearLayout) bindings[2]
            , (com.ixtetec.framework.view.UIHead) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is due, and executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
