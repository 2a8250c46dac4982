/*
 * Builds the concrete binding for a layout whose root LinearLayout, slot 0, contains one included
 * layout that fills slot 1; slots 2 to 4 are found by view id. The include and those three views
 * go to AbstractBottomBinding, and buttonBar is registered with setContainedBinding. invalidateAll
 * and executeBindings handle this binding's dirtyFlags and then buttonBar, while
 * hasPendingBindings consults buttonBar only when its own flags are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class ShareDialogBinding extends AbstractBottomBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"ui_dialog_bottom"}, new int[]{1}, new int[]{2131558619});
        // The keys for slots 3 and 4 come from the imported R class rather than numeric literals,
        // so they resolve to that class's ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361923, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.content, 4);
    }

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: slot 4 comes second and slot 2 third.
        super(bindingComponent, root, 1
                , (BaseTwoTextBinding) bindings[1]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
        );
        dirtyFlags = -1L;
        setContainedBinding(this.buttonBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.buttonBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // True while the nested binding has pending work, even when this binding's own flags are
        // clear.
        if (this.buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Nested binding first, then requestRebind, so one scheduled pass covers both.
        this.buttonBar.invalidateAll();
        requestRebind();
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
