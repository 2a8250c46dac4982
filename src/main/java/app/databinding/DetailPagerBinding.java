/*
 * Binds a layout with a ConstraintLayout root to the nine views that ContentPagerBinding expects:
 * a LinearLayout, several text views, a JustifyTextView and a ViewPager. mapBindings fills a
 * ten-slot array from the id table, and the second constructor casts the slots into the parent's
 * parameter order, keeping slot 0 as mboundView0. There are no variables or observed fields, so
 * the only binding state is the dirty flags, which invalidateAll sets and executeBindings clears
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtetec.framework.view.JustifyTextView;

public class DetailPagerBinding extends ContentPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Taken from slot 0, which no entry in the id table uses.
     */
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362550, 1);
        sViewsWithIds.put(2131362472, 2);
        sViewsWithIds.put(2131362453, 3);
        sViewsWithIds.put(2131362178, 4);
        sViewsWithIds.put(2131362460, 5);
        sViewsWithIds.put(2131362496, 6);
        sViewsWithIds.put(2131362459, 7);
        sViewsWithIds.put(2131362479, 8);
        sViewsWithIds.put(2131362626, 9);
    }

    public DetailPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is slot 0 plus the table's slots 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DetailPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ContentPagerBinding parameter order, not slot order: slot 4, the
        // LinearLayout, comes first, and slot 1, the JustifyTextView, comes eighth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (JustifyTextView) bindings[1]
            , (ViewPager) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0, so hasPendingBindings() stays true until executeBindings() runs.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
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
