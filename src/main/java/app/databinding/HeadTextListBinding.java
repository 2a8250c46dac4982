/*
 * Binds a layout with a LinearLayoutCompat root, a UIHead, three FrameLayouts and six
 * AppCompatTextViews into the HeadTextsBinding fields. mapBindings fills an eleven-slot array. The
 * constructor casts slots 1 to 10 in a fixed order for the superclass and keeps slot 0 as
 * rootLayout, then invalidateAll schedules a rebind. The layout has no variables, so each rebind
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class HeadTextListBinding extends HeadTextsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayoutCompat rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ten entries fill slots 1 to 10. With the root in slot 0, that makes the 11 passed to
        // mapBindings.
        sparseIntArray.put(2131362569, 1);
        sViewsWithIds.put(2131362051, 2);
        sViewsWithIds.put(2131362564, 3);
        sViewsWithIds.put(2131362563, 4);
        sViewsWithIds.put(2131362036, 5);
        sViewsWithIds.put(2131362523, 6);
        sViewsWithIds.put(2131362522, 7);
        sViewsWithIds.put(2131362029, 8);
        sViewsWithIds.put(2131362495, 9);
        sViewsWithIds.put(2131362494, 10);
    }

    public HeadTextListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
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

    public HeadTextListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go to frameOne 8, frameTwo 5, frameThree 2, textOne 10, tvLinkTitle 9, textThree
        // 7, tvPicTitle 6, tvWxDesc 4, textSix 3 and headView 1. The three frame slots share a
        // type, as do the six text slots, so a swap within either group passes every cast.
        super(bindingComponent, view, 0, (FrameLayout) objArr[8], (FrameLayout) objArr[5], (FrameLayout) objArr[2], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (UIHead) objArr[1]);
        this.dirtyFlags = -1;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[0];
        this.rootLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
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
