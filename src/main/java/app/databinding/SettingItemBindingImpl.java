/*
 * Maps a layout's views onto SettingItemBinding. mapBindings fills five slots, the RelativeLayout
 * root at 0 and four views keyed by id at 1 to 4, and the second constructor casts them to fields
 * in parameter order. Instances are built on their own or by mapBindings for each row that
 * SettingsBindingImpl includes, and their rebinding only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class SettingItemBindingImpl extends SettingItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final android.widget.RelativeLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 come from these keys. Slot 4's key is R.id.content from the import above,
        // so changing that import changes which view fills content. Slot 0 is found by tag.
        viewsWithIds.put(2131362202, 1);
        viewsWithIds.put(2131362550, 2);
        viewsWithIds.put(2131362266, 3);
        viewsWithIds.put(R.id.content, 4);
    }

    public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus slots 1 to 4 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content comes from slot 4 and tvTitle from slot 2. Both are AppCompatTextViews, so
        // swapping them would still compile.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // rootLayout is declared here, not in the base, so slot 0 is stored after super returns.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // For rows built inside SettingsBindingImpl's mapBindings call, this runs before the
        // parent registers the row with setContainedBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value; no variable fields exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
