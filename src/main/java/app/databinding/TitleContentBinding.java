/*
 * Concrete binding for a RelativeLayout root with three child views. mapBindings fills a 4-slot
 * array, placing slots 1 and 3 by ids from the imported R class and slot 2 by a numeric id. The
 * array constructor passes slots 3, 2 and 1, in that order, to the UserAvatarBadgeBinding
 * constructor. A dirty flag is the only state, cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.umeng.umlink.R;

public class TitleContentBinding extends UserAvatarBadgeBinding {
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public TitleContentBinding(DataBindingComponent lifecycleOwner, View view) {
        // Four slots: the root at 0 plus three id entries.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 4, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public TitleContentBinding(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // The casts fix each slot's type. Slot 3 must be a NetworkCircleImageView, slot 2 an
        // AppCompatImageView and slot 1 an AppCompatTextView, or construction throws
        // ClassCastException.
        super(lifecycleOwner, view, 0, (NetworkCircleImageView) objects[3], (AppCompatImageView) objects[2], (AppCompatTextView) objects[1]);
        this.rootLayout = (RelativeLayout) objects[0];
        // The root is not in viewIdMap and was placed by its tag, which is cleared here.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(2131362266, 2);
        // SparseIntArray.put replaces on a duplicate key, so if two of these ids resolve to the
        // same value, only the later slot gets that view.
        viewIdMap.put(R.id.content, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
