/*
 * Binds an eight-slot layout with a child binding for an included layout and keeps the two in
 * step. executeBindings clears this binding's flags and then runs the child's pending bindings.
 * hasPendingBindings is true if either has pending work, and invalidateAll marks both before it
 * schedules a rebind. Slots 1 and 2 have no id entries and are found through their binding tags;
 * slots 4 to 7 come from viewIdMap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Binds an eight-slot layout whose FrameLayout at slot 2 holds an included layout, nested here as
 * cardView.
 */
public class SmsCodeInputBinding extends EditDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SmsCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        executeBindingsOn(cardView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (cardView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        cardView.invalidateAll();
        requestRebind();
    }

    static {
        includedLayouts = new IncludedLayouts(8);
        String[] includedLayoutId = new String[]{"ui_sms_code_btn"};
        int[] layoutId = new int[]{2131558666};

        // Registers the include under slot 2, the FrameLayout that contains it, and stores its
        // binding at slot 3. The name array and the layout id array have one entry each and pair
        // by position.
        includedLayouts.setIncludes(2, includedLayoutId, new int[]{3}, layoutId);
        // Maps view ids to their index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362068, 4);
        viewIdMap.put(2131362519, 5);
        viewIdMap.put(2131361949, 6);
        viewIdMap.put(2131362465, 7);
    }

    public SmsCodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 6, 2, 1, 4, 3, 7, 5, and slot 3 must hold a MessageBinding or the cast
        // throws.
        super(bindingComponent, root, 1, (EditText) bindings[6], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (UIHead) bindings[4], (MessageBinding) bindings[3], (TextView) bindings[7], (AppCompatTextView) bindings[5]);

        this.frameTop.setTag(null);
        this.frameBottom.setTag(null);
        // Links cardView to this parent so that its rebind requests are routed here. It needs the
        // field that super assigns, so it has to follow that call.
        setContainedBinding(this.cardView);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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
