/*
 * Fills the view fields of OrderDetailBinding from one inflated layout. mapBindings gathers twenty
 * keyed views plus the root into a 21-slot array, and the array constructor casts every slot into
 * the type the parent expects. Nothing is bound to data, so mDirtyFlags only marks a rebind as
 * pending between invalidateAll and executeBindings, and each access to it locks this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.RoundRelativeLayout;

public class ProfileHeaderBinding5 extends OrderDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots are local to each layout: key 2131362011 is slot 11 here, but slot 6 in
        // StatsPanelBinding and slot 7 in ItemStatsBindingImpl. Slot 0 has no key and becomes
        // mboundView0.
        sparseIntArray.put(2131362047, 1);
        sparseIntArray.put(2131362546, 2);
        sparseIntArray.put(2131362550, 3);
        sparseIntArray.put(2131362130, 4);
        sparseIntArray.put(2131362337, 5);
        sparseIntArray.put(2131362469, 6);
        sparseIntArray.put(2131362541, 7);
        sparseIntArray.put(2131362527, 8);
        sparseIntArray.put(2131362024, 9);
        sparseIntArray.put(2131362488, 10);
        sparseIntArray.put(2131362011, 11);
        sparseIntArray.put(2131362461, 12);
        sparseIntArray.put(2131362012, 13);
        sparseIntArray.put(2131362463, 14);
        sparseIntArray.put(2131362022, 15);
        sparseIntArray.put(2131362485, 16);
        sparseIntArray.put(2131362032, 17);
        sparseIntArray.put(2131362512, 18);
        sparseIntArray.put(2131362033, 19);
        sparseIntArray.put(2131362513, 20);
    }

    public ProfileHeaderBinding5(DataBindingComponent bindingComponent, View view) {
        // 21 slots: twenty keys plus the root in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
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

    public ProfileHeaderBinding5(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Twenty parameters follow the 0, and their slots jump around. The first FrameLayout is
        // slot 11 and the last parameter, the JustifyTextView, is slot 3; the seven FrameLayouts
        // come from slots 11, 13, 15, 9, 17, 19 and 1. Since many parameters share a type, a
        // mistaken slot still compiles and only shows up as the wrong view.
        super(bindingComponent, view, 0, (FrameLayout)objects[11], (FrameLayout)objects[13], (FrameLayout)objects[15], (FrameLayout)objects[9], (FrameLayout)objects[17], (FrameLayout)objects[19], (FrameLayout)objects[1], (NetworkCircleImageView)objects[4], (RoundRelativeLayout)objects[5], (AppCompatTextView)objects[12], (AppCompatTextView)objects[14], (AppCompatImageView)objects[6], (AppCompatTextView)objects[16], (AppCompatTextView)objects[10], (AppCompatTextView)objects[18], (AppCompatTextView)objects[20], (AppCompatTextView)objects[8], (AppCompatTextView)objects[7], (AppCompatTextView)objects[2], (JustifyTextView)objects[3]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)objects[0];
        this.mboundView0.setTag(null);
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
