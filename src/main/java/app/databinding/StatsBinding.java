/*
 * Binds a row rooted in a ConstraintLayout: mapBindings fills six slots, five go to
 * NetworkItemBinding, and slot 0 stays as the root. There are no variables or observed fields, so
 * the dirty flag set by invalidateAll is the only state, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

public class StatsBinding extends NetworkItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5. Several of these ids also appear in CardDetailBinding at
        // other slots; for example, the first maps to slot 1 here and to slot 2 there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362129, 1);
        sViewsWithIds.put(2131362590, 2);
        sViewsWithIds.put(2131362558, 3);
        sViewsWithIds.put(2131362472, 4);
        sViewsWithIds.put(2131362467, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in slot order 1, 5, 4, 3, 2: the circle image, the justified text,
        // two texts, then a plain View. The texts come from slots 4 and 3 and share a type, so
        // only this order keeps them apart.
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[1]
            , (com.ixtetec.framework.view.JustifyTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so reads and writes of
        // the long flag do not interleave.
        synchronized(this) {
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
