/*
 * Binds a layout with a RelativeLayout root to the TextImageBinding constructor, which gets two
 * AppCompatTextViews and an AppCompatImageView. Two table keys come from the imported R class and
 * one is a plain number. mapBindings fills a four-slot array. The constructor casts slots 3, 2 and
 * 1 for the superclass, keeps slot 0 as rootLayout and schedules a rebind that only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class RelativeTitleBinding extends TextImageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view under R.id.title lands in slot 1, which is passed last to the superclass. The
        // view under R.id.content lands in slot 3, which is passed first.
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(2131362266, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    public RelativeTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public RelativeTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // A view of the wrong type in slot 2 throws ClassCastException. Slots 1 and 3 are both
        // AppCompatTextView, so swapping them raises no error.
        super(bindingComponent, view, 0, (AppCompatTextView) objArr[3], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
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
