/*
 * Binds a list item rooted in a RelativeLayout: mapBindings fills five slots, four go to
 * PhotoActionBinding, and slot 0 is kept as the root. The layout has no variables or observed
 * fields, so each rebind just clears mDirtyFlags, which invalidateAll sets to 0x1.
 */
package app.databinding;

import android.view.View;

import com.umeng.umlink.R;

public class ListItemBinding extends PhotoActionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The entries mix R constants with one literal id; only the slot number each maps to
        // matters to the constructor.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131362266, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in slot order 4, 1, 3, 2: the network circle image first, then a
        // text, the image view, and the other text. The two texts come from slots 1 and 2 and
        // share a type, so swapping them compiles silently.
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains, that is from construction or invalidateAll
        // until executeBindings has run.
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
