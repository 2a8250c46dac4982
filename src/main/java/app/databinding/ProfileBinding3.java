/*
 * Binds a layout rooted in a ConstraintLayout to ProfileBaseBinding. mapBindings() fills sixteen
 * slots, and the constructor casts slots 1 to 15 into the base's fifteen views and keeps slot 0 as
 * root. There are no variables or observed fields, so the one dirty flag changes in only two
 * places. invalidateAll() sets it to 1 and requests a rebind, and executeBindings() resets it to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkImageView;

public class ProfileBinding3 extends ProfileBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final ConstraintLayout root;

    static {
        // Fifteen id entries fill slots 1 to 15, and the root in slot 0 makes the 16 handed to
        // mapBindings(). Every slot value is distinct, so no two fields share a view.
        viewIds = new SparseIntArray();
        viewIds.put(2131362550, 1);
        viewIds.put(2131362130, 2);
        viewIds.put(2131362337, 3);
        viewIds.put(2131362469, 4);
        viewIds.put(2131362547, 5);
        viewIds.put(2131362322, 6);
        viewIds.put(2131362527, 7);
        viewIds.put(2131362024, 8);
        viewIds.put(2131362488, 9);
        viewIds.put(2131362011, 10);
        viewIds.put(2131362461, 11);
        viewIds.put(2131362012, 12);
        viewIds.put(2131362463, 13);
        viewIds.put(2131362472, 14);
        viewIds.put(2131362135, 15);
    }

    public ProfileBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, includedLayouts, viewIds));
    }

    public ProfileBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot to field, following ProfileBaseBinding's order: flCollection 10, frameMiddle 12, flGood 8, ivImage 2, badgeView
        // 15, line 6, rrlVideo 3, tvCollectionNum 11, tvCommentNum 13, arrowIcon 4, tvDate 14, tvGoodNum 9, tvReadNum 7,
        // tvTimeLen 5, tvTitle 1.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[10], (FrameLayout) objArr[12], (FrameLayout) objArr[8], (NetworkImageView) objArr[2], (AppCompatImageView) objArr[15], (View) objArr[6], (RelativeLayout) objArr[3], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[13], (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[5], (JustifyTextView) objArr[1]);
        this.dirtyFlags = -1;
        // Slot 0 is the root ConstraintLayout. Its plain tag is cleared before setRootTag()
        // attaches this binding to the view passed in.
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind() schedules a pass that runs executeBindings() only while
        // hasPendingBindings() sees a nonzero flag, which the 1 just set ensures.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: nothing is observed, so no change ever marks the binding dirty.
        return false;
    }
}
