/*
 * Binds a seven-slot layout rooted at a FrameLayout and exposes no variables. The one-argument
 * constructor lets mapBindings collect the root into slot 0 and the views listed in viewIdMap into
 * slots 1 to 6, then passes that array to the second constructor. mDirtyFlags is the only shared
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public class AvatarCardBinding extends UserCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final FrameLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so a new instance reports pending bindings from the start;
     * the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public AvatarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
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
        viewIdMap.put(2131362202, 1);
        viewIdMap.put(2131362129, 2);
        viewIdMap.put(2131362505, 3);
        viewIdMap.put(2131362506, 4);
        viewIdMap.put(2131362472, 5);
        viewIdMap.put(2131362476, 6);
    }

    public AvatarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: slot 2 as the NetworkCircleImageView, slot 1 as a plain
        // View, then slots 5, 6, 3 and 4 as text views. A view of another type at any of these
        // slots throws ClassCastException here.
        super(bindingComponent, root, 0, (NetworkCircleImageView) bindings[2], (View) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);

        this.rootLayout = (FrameLayout) bindings[0];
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
