/*
 * Binds a card layout by mapping its views into a seven-slot array, passing six of them to
 * CoverCardBinding and keeping the root itself. The layout declares no variables or observed
 * fields, so a rebind only clears a dirty flag. The constructor marks everything dirty,
 * requestRebind schedules a pass, and executeBindings resets the flag to zero.
 */
package app.databinding;

import android.view.View;

public class CardDetailBinding extends CoverCardBinding {

    /**
     * There are no included layouts, so mapBindings finds only plain views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array, and slot 0 is left for the
        // root. For example, the second entry puts its view in slot 2, which the constructor casts
        // to NetworkCircleImageView and passes first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362472, 1);
        sViewsWithIds.put(2131362129, 2);
        sViewsWithIds.put(2131362590, 3);
        sViewsWithIds.put(2131362467, 4);
        sViewsWithIds.put(2131362130, 5);
        sViewsWithIds.put(2131362484, 6);
    }
    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the flag to 0x1.
     * Zero means there is nothing to rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 must exceed every slot in sViewsWithIds, whose highest is 6; adding a slot 7
        // would need a count of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not in numeric order: 2, 5, 4, 1, 6, 3.
        super(bindingComponent, root, 0
            , (com.ixtetec.framework.view.NetworkCircleImageView) bindings[2]
            , (com.ixtetec.framework.view.NetworkImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind sees every view already stored.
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
