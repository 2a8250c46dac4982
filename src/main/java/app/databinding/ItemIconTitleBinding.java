/*
 * Binds a layout rooted in a RelativeLayout to ItemIconTitleBaseBinding. mapBindings() fills four
 * slots: slots 1 to 3 become icon, title and subjectContainer, and slot 0 is kept as root. The
 * only state is one dirty flag, which invalidateAll() sets and executeBindings() clears without
 * writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.umlink.R;

public class ItemIconTitleBinding extends ItemIconTitleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout root;

    static {
        // Two keys are the R class ids for icon and title and the third is a bare id. They fill
        // slots 1, 2 and 3, and with the root in slot 0 that makes the 4 passed to mapBindings().
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(2131362176, 3);
    }

    public ItemIconTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds));
    }

    public ItemIconTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // icon gets slot 1, subjectContainer gets slot 3 and title gets slot 2.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1], (LinearLayout) objArr[3], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        this.root = (RelativeLayout) objArr[0];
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing the value or touching
        // dirtyFlags.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
