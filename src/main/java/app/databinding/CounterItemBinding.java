/*
 * Casts the views that mapBindings collects into a six-slot array and passes them to
 * FrameTextBinding3: slot 0 as a FrameLayout and slots 1 to 5 as text views. The first constructor
 * builds that array from the id table, and the second one hands each slot to the parent. There are
 * no variables or observed fields. The dirty flags, shared under the object's own lock, only track
 * whether a rebind is pending: invalidateAll sets them, and executeBindings clears them without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class CounterItemBinding extends FrameTextBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds.put(2131362596, 1);
        sViewsWithIds.put(2131362492, 2);
        sViewsWithIds.put(2131362506, 3);
        sViewsWithIds.put(2131362525, 4);
        sViewsWithIds.put(2131362549, 5);
    }

    public CounterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot 0 plus the highest table slot, 5; an entry with a slot of 6 or
        // more would not fit, so adding a view means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CounterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the FrameTextBinding3 constructor, not slot numbers, so slot 1,
        // the plain TextView, is passed last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[1]
            );
        // the root view is held by the parent binding's field
        frameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
