/*
 * Binds the head-and-text layout. mapBindings fills a 7-slot array with the root RelativeLayout at
 * slot 0 and the six views named in viewIdMap at slots 1 to 6. The array constructor gives those
 * six views to the base fields. A dirty flag, guarded by this object's lock, records whether a
 * rebind is due, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class HeadTextBindingImpl extends HeadTextBinding {
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public HeadTextBindingImpl(DataBindingComponent lifecycleOwner, View view) {
        // Seven slots: slot 0 for the root plus six id entries.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 7, includes, viewIdMap));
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

    public HeadTextBindingImpl(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // Arguments follow the base field order. Slot 6 becomes goOn, slot 1 the UIHead, and
        // slot 2 identityStudent, so slot numbers and field names do not line up.
        super(lifecycleOwner, view, 0, (TextView) objects[6], (UIHead) objects[1], (TextView) objects[4], (TextView) objects[5], (TextView) objects[3],
                (TextView) objects[2]);
        // The root has no viewIdMap entry. Its tag placed it at slot 0, and the next line clears
        // that tag.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362068, 1);
        viewIdMap.put(2131362085, 2);
        viewIdMap.put(2131362084, 3);
        viewIdMap.put(2131362082, 4);
        viewIdMap.put(2131362083, 5);
        viewIdMap.put(2131362062, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
