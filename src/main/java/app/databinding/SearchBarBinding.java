/*
 * Fills the view fields of TagInputBinding from one inflated layout. mapBindings places two text
 * views, a WrapLayout and an edit text by key into a five-slot array, and the array constructor
 * casts them and keeps the RelativeLayout root from slot 0. No data is bound, so executeBindings
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.WrapLayout;
import com.umeng.umlink.R;

public class SearchBarBinding extends TagInputBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The first two keys come from the imported R class and the other two are literal values;
        // both kinds are view ids matched against the layout.
        sparseIntArray.put(R.id.icon, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(2131362681, 3);
        sparseIntArray.put(2131362483, 4);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 4, the edit text, is passed before slot 3, the WrapLayout, so the cast order here
        // follows the parent's parameters, not the slot numbers.
        super(bindingComponent, view, 0, (AppCompatTextView)objects[1], (AppCompatTextView)objects[2], (AppCompatEditText)objects[4], (WrapLayout)objects[3]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout)objects[0];
        this.mRoot.setTag(null);
        setRootTag(view);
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
