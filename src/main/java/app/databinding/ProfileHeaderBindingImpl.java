/*
 * Populates ProfileHeaderBinding from an inflated layout with a RelativeLayout root. mapBindings
 * fills eight slots: 0 and 1 have no id entries, and 2 to 7 come through viewsWithIds. The second
 * constructor casts those to fields, clears the tags of the two views found by tag and requests an
 * initial rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    public final android.widget.RelativeLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no key here, so infoContainer is found by its tag.
        viewsWithIds.put(2131362106, 2);
        viewsWithIds.put(2131362107, 3);
        viewsWithIds.put(2131362108, 4);
        viewsWithIds.put(2131362109, 5);
        viewsWithIds.put(2131362110, 6);
        viewsWithIds.put(2131362105, 7);
    }

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, infoContainer and the six id-keyed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: nicknameText 7, headView 2, headContainer 3, subtitleText 4, initGuideOneImg
        // 5, initGuideOneName 6, infoContainer 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (com.ixtetec.framework.view.UIHead) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // infoContainer is a base field already set by super, so its tag can be cleared before
        // rootLayout is assigned.
        this.infoContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
