/*
 * Binds a four-slot layout rooted at a RelativeLayout, whose three text views are found through
 * ids from the imported R class rather than numeric constants. There are no variables or observed
 * fields, so executeBindings only resets mDirtyFlags. invalidateAll sets that flag to 1 before it
 * schedules a rebind, and hasPendingBindings checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class IconTitleRowBinding extends ThreeTextBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final RelativeLayout rootLayout;
    /**
     * The value -1 marks the binding as pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public IconTitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    static {
        includedLayouts = null;
        // Maps view ids to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.content, 3);
    }

    public IconTitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot order: slot 3 (R.id.content) goes first, then slot 1
        // (R.id.icon) and slot 2 (R.id.title). All three, the icon view included, must be
        // AppCompatTextViews or the casts throw.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
