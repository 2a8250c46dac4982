/*
 * Binds a layout with a ConstraintLayout root to the HeadInfoBinding fields: a UIHead, an image, a
 * TextView and two AppCompatTextViews. mapBindings fills a six-slot array from the table and the
 * root. The constructor casts slots 1 to 5 for the superclass, keeps slot 0 as rootLayout and
 * calls invalidateAll. The layout has no variables, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class UIHeadInfoBinding extends HeadInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Five entries fill slots 1 to 5 and the root takes slot 0, so 6 is passed to mapBindings.
        sparseIntArray.put(2131362068, 1);
        sViewsWithIds.put(2131362129, 2);
        sViewsWithIds.put(2131362550, 3);
        sViewsWithIds.put(2131362556, 4);
        sViewsWithIds.put(2131362465, 5);
    }

    public UIHeadInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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

    public UIHeadInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // headView is slot 1, imageView 2, textView 5, firstTextView 3 and tvUserId 4. Slots
        // 3 and 4 share a type and could be swapped unnoticed.
        super(bindingComponent, view, 0, (UIHead) objArr[1], (AppCompatImageView) objArr[2], (TextView) objArr[5], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);
        // -1 is replaced by 1 in invalidateAll a few lines down. executeBindings later brings it
        // to 0, after which hasPendingBindings returns false.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // A null slot 0 throws NullPointerException here. Otherwise the root's tag is cleared, and
        // setRootTag then stores this binding on the view.
        constraintLayout.setTag(null);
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
