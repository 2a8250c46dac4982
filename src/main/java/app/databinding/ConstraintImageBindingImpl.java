/*
 * Binds the image-and-text layout. mapBindings fills an 8-slot array, with slots 1 to 7 placed by
 * the ids in viewIdMap and slot 0 holding the root. The array constructor passes slots 1 to 7 to
 * the base fields. Two ConstraintLayouts are held: the root in rootLayout and slot 2 in
 * constraintRoot. A dirty flag drives rebinds, but executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintImageBindingImpl extends ConstraintImageBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as all ones so the binding counts as pending until the first rebind. Any non-zero
     * value means dirty.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ConstraintImageBindingImpl(DataBindingComponent lifecycleOwner, View view) {
        // Eight slots: slot 0 for the root plus the seven id entries.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 8, includes, viewIdMap));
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

    public ConstraintImageBindingImpl(DataBindingComponent lifecycleOwner, View view, Object[] objects) {
        // Slots are taken out of field order. constraintRoot is slot 2, contentLayout is slot 1,
        // and titleText, subtitleText, captionText and actionText are slots 7, 6, 4 and 5.
        super(lifecycleOwner, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) objects[2], (androidx.appcompat.widget.AppCompatImageView) objects[3],
                (LinearLayoutCompat) objects[1], (TextView) objects[7], (AppCompatTextView) objects[6], (TextView) objects[4], (AppCompatTextView) objects[5]);
        // Slot 0 has no viewIdMap entry, so mapBindings placed the root by its tag, which the next
        // line clears.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // view ids of the layout and their index in the bindings array
        viewIdMap.put(2131362173, 1);
        viewIdMap.put(2131362022, 2);
        viewIdMap.put(2131362126, 3);
        viewIdMap.put(2131362486, 4);
        viewIdMap.put(2131362506, 5);
        viewIdMap.put(2131362468, 6);
        viewIdMap.put(2131362457, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports false.
        return false;
    }
}
