/*
 * Binds a layout with a FrameLayout root to ShareDialogBaseBinding. mapBindings() fills three
 * slots: slots 2 and 1 become tvContent and tvTitle, and slot 0 is kept as root. The only state is
 * the dirty flag, which invalidateAll() sets to 1 and executeBindings() resets to 0 without
 * writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public class ShareDialogBinding2 extends ShareDialogBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final FrameLayout root;

    static {
        // Two id entries take slots 1 and 2 and the root takes slot 0, so mapBindings() is asked
        // for 3.
        viewIds = new SparseIntArray();
        viewIds.put(2131362550, 1);
        viewIds.put(2131362467, 2);
    }

    public ShareDialogBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    public ShareDialogBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // tvContent takes slot 2 and tvTitle takes slot 1, the reverse of slot order.
        super(dataBindingComponent, view, 0, (JustifyTextView) objArr[2], (TextView) objArr[1]);
        // invalidateAll() overwrites this -1 before the constructor returns.
        this.dirtyFlags = -1;
        this.root = (FrameLayout) objArr[0];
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
        // Schedules a pass that calls executeBindings() only while the flag just set is nonzero.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no field is observed, so nothing marks the flag dirty after construction.
        return false;
    }
}
