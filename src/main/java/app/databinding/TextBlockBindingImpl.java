/*
 * Wires TextBlockBinding's five text views to an inflated layout with a ConstraintLayout root.
 * mapBindings fills six slots, the root at 0 and five views placed by the ids in viewsWithIds. The
 * second constructor casts each into its field and stores the root in this class's rootLayout.
 * Binding only sets and clears dirtyFlags, since no view values are assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBlockBindingImpl extends TextBlockBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    public static final android.util.SparseIntArray viewsWithIds;

    /**
     * Begins at -1 and is reset to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The key for slot 1, tvTitle, is the same number used for tvTitle in
        // SettingItemBindingImpl and ImageTextBindingImpl.
        viewsWithIds.put(2131362550, 1);
        viewsWithIds.put(2131362472, 2);
        viewsWithIds.put(2131362517, 3);
        viewsWithIds.put(2131362540, 4);
        viewsWithIds.put(2131362512, 5);
    }

    public TextBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five id-keyed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public TextBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run out of parameter order: tvDate 2, tvOrder 5, tvOrganizer 3, tvStartFlag 4,
        // tvTitle 1. The four TextViews share a type, so a wrong slot still compiles.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.ixtetec.framework.view.JustifyTextView) bindings[1]
        );
        // The root is kept here because the base class has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
