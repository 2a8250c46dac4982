/*
 * Binds a layout with a ConstraintLayout root to the ProgressAvatarBinding constructor, which
 * takes an AppCompatImageView, a NetworkCircleImageView, a ProgressBar and two AppCompatTextViews.
 * mapBindings fills a six-slot array, and the constructor casts slots 1 to 5 for the superclass
 * and keeps slot 0 as rootLayout. There are no variables or observed fields, so a rebind only
 * resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public class NetworkAvatarBinding extends ProgressAvatarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Five entries fill slots 1 to 5 and slot 0 holds the root, so mapBindings is asked for 6.
        sparseIntArray.put(2131362472, 1);
        sViewsWithIds.put(2131362129, 2);
        sViewsWithIds.put(2131362467, 3);
        sViewsWithIds.put(2131362289, 4);
        sViewsWithIds.put(2131362125, 5);
    }

    public NetworkAvatarBinding(DataBindingComponent bindingComponent, View view) {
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

    public NetworkAvatarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Superclass arguments take slots 5, 2, 4, 3 and 1 in that order. The two
        // AppCompatTextView slots, 3 and 1, share a type, so exchanging them passes every cast.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[5], (NetworkCircleImageView) objArr[2], (ProgressBar) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared before setRootTag stores this binding on the view. A null slot
        // 0 throws NullPointerException here.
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
