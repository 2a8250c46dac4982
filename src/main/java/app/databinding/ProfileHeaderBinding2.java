/*
 * Binds a fifteen-slot layout rooted at a ConstraintLayout into fourteen typed views that the
 * superclass holds. mapBindings puts the root at slot 0 and the views with ids in viewIdMap at
 * slots 2 to 14. Slot 1 has no id entry, so its view is found through its binding tag. The array
 * constructor hands all fourteen slots to the superclass in a fixed order, clears the matched
 * tags, registers the binding on the root and invalidates it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public class ProfileHeaderBinding2 extends DetailHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 15 sets the array size, one more than 14, the highest index used in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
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
        viewIdMap.put(2131362569, 2);
        viewIdMap.put(2131362028, 3);
        viewIdMap.put(2131362130, 4);
        viewIdMap.put(2131362027, 5);
        viewIdMap.put(2131362550, 6);
        viewIdMap.put(2131362140, 7);
        viewIdMap.put(2131362526, 8);
        viewIdMap.put(2131362591, 9);
        viewIdMap.put(2131362506, 10);
        viewIdMap.put(2131362467, 11);
        viewIdMap.put(2131362160, 12);
        viewIdMap.put(2131362045, 13);
        viewIdMap.put(2131362043, 14);
    }

    public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is 1, 5, 3, 14, 13, 4, 7, 12, 11, 10, 8, 6, 2, 9. A type mismatch at
        // any slot throws ClassCastException; for example, slot 2 must be a UIHead, while slot 9
        // may be any View.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[5], (FrameLayout) bindings[3], (FrameLayout) bindings[14], (FrameLayout) bindings[13], (NetworkCircleImageView) bindings[4], (AppCompatImageView) bindings[7], (LinearLayout) bindings[12], (JustifyTextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (JustifyTextView) bindings[6], (UIHead) bindings[2], (View) bindings[9]);

        // this.mainLayout names a field set from slot 1, not the root parameter.
        this.mainLayout.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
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
