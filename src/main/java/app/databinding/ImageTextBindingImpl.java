/*
 * Fills ImageTextBinding's image and title fields from an inflated layout whose root is a
 * LinearLayoutCompat. mapBindings returns a three-slot array; the second constructor casts slot 2
 * to imageView and slot 1 to tvTitle, and keeps slot 0 as rootLayout. invalidateAll then sets
 * dirtyFlags and requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends ImageTextBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 1 fills tvTitle and slot 2 fills imageView. Slot 0, the root, is found by
        // tag.
        viewsWithIds.put(2131362550, 1);
        viewsWithIds.put(2131362130, 2);
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixtetec.framework.view.NetworkImageView) bindings[2]
                , (com.ixtetec.framework.view.JustifyTextView) bindings[1]
        );
        // This cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to run executeBindings later; until that happens,
        // dirtyFlags stays 1 and hasPendingBindings returns true.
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
        // Accepts any variable id and stores nothing; the class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
