/*
 * Binds a layout with a LinearLayout root to the UserHeadBinding fields: two FrameLayouts, a
 * NetworkCircleImageView, a LinearLayout, four TextViews and a UIHead. mapBindings fills a
 * ten-slot array. The constructor casts slots 1 to 9 for the superclass in a fixed order, keeps
 * slot 0 as rootLayout and calls invalidateAll. There are no variables, so a rebind only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public class UserCardBinding extends UserHeadBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Nine entries fill slots 1 to 9 and slot 0 holds the root, hence the 10 below.
        sparseIntArray.put(2131362569, 1);
        sViewsWithIds.put(2131362550, 2);
        sViewsWithIds.put(2131362028, 3);
        sViewsWithIds.put(2131362130, 4);
        sViewsWithIds.put(2131362027, 5);
        sViewsWithIds.put(2131362537, 6);
        sViewsWithIds.put(2131362525, 7);
        sViewsWithIds.put(2131362506, 8);
        sViewsWithIds.put(2131362162, 9);
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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

    public UserCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots map to topFrame 5, bottomFrame 3, avatarView 4, infoLayout 9, firstText 8,
        // secondText 7, thirdText 6, fourthText 2 and headView 1. Frame slots 5 and 3 share a
        // type, as do the four TextView slots, so a swap within either group passes every cast.
        super(bindingComponent, view, 0, (FrameLayout) objArr[5], (FrameLayout) objArr[3], (NetworkCircleImageView) objArr[4], (LinearLayout) objArr[9], (TextView) objArr[8], (TextView) objArr[7], (TextView) objArr[6], (TextView) objArr[2], (UIHead) objArr[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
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
