/*
 * Locates the nine views of an EditProfileBinding layout and stores them in its fields.
 * mapBindings walks the root and fills a nine-slot array: slots 2 to 8 by the ids in viewsWithIds,
 * slots 0 and 1, which have no id entry, by their tags. The second constructor casts each slot to
 * its field, and the binding methods only set and clear dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditProfileBindingImpl extends EditProfileBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    public final android.widget.RelativeLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no entry here, so inputLayout is located through its tag rather than an id.
        viewsWithIds.put(2131362663, 2);
        viewsWithIds.put(2131362676, 3);
        viewsWithIds.put(2131362657, 4);
        viewsWithIds.put(2131362659, 5);
        viewsWithIds.put(2131362658, 6);
        viewsWithIds.put(2131362661, 7);
        viewsWithIds.put(2131362660, 8);
    }

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order: containerLayout 4, iconView 6, welRegisterTelAreacodeTitle
        // 5, hintText 8, welRegisterTelEdit 7, inputLayout 1, avatarView 2, actionText 3.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.ixtetec.framework.view.UIHead) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // inputLayout, like the root, was found by tag, so its tag is cleared too.
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind once all fields are ready.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
