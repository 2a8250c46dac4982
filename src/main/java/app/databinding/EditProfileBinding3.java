/*
 * Binds a layout rooted in a RelativeLayout. mapBindings() fills a nine-slot array, and the
 * constructor casts slots 1 to 8 into the view types EditFormBinding2 takes and keeps slot 0 as
 * mainRL. There are no variables and no observed fields, so the only state is the dirty flag.
 * invalidateAll() sets that flag to 1 and executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class EditProfileBinding3 extends EditFormBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout mainRL;

    static {
        // Eight view ids map to slots 1 to 8. With slot 0 for the root, that gives the 9 passed to
        // mapBindings().
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362569, 1);
        viewIds.put(2131362049, 2);
        viewIds.put(2131362016, 3);
        viewIds.put(2131362446, 4);
        viewIds.put(2131362483, 5);
        viewIds.put(2131361873, 6);
        viewIds.put(2131362017, 7);
        viewIds.put(2131361875, 8);
    }

    public EditProfileBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIds));
    }

    public EditProfileBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots reach the base constructor in the order 6, 8, 3, 7, 2, 4, 5, 1. The three
        // FrameLayout casts (3, 7, 2) share a type, as do the two AppCompatTextView casts (6, 4),
        // so reordering within either group compiles but wires the wrong views.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[6], (TextView) objArr[8], (FrameLayout) objArr[3], (FrameLayout) objArr[7], (FrameLayout) objArr[2], (AppCompatTextView) objArr[4], (AppCompatEditText) objArr[5], (UIHead) objArr[1]);
        this.dirtyFlags = -1;
        this.mainRL = (RelativeLayout) objArr[0];
        this.mainRL.setTag(null);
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
