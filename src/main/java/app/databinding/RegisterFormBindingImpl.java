/*
 * Binding for a form on a ConstraintLayout root. The constructor maps sixteen slots and passes
 * fifteen views and one included child binding to BaseEditFormBinding. It then clears the marker
 * tags on the views found by tag, registers the include lyGetCode as a contained binding and calls
 * invalidateAll(). invalidateAll(), hasPendingBindings() and executeBindings() each deal with this
 * binding's mDirtyFlags and then with lyGetCode, the only child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RegisterFormBindingImpl extends BaseEditFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots are 0 to 3 for views found by tag, 4 for the include placed under slot 3,
        // and 5 to 15 for the eleven ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, new String[] {"ui_sms_code_btn"}, new int[] {4}, new int[] {2131558666});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362068, 5);
        sViewsWithIds.put(2131362519, 6);
        sViewsWithIds.put(2131362330, 7);
        sViewsWithIds.put(2131362450, 8);
        sViewsWithIds.put(2131362119, 9);
        sViewsWithIds.put(2131361967, 10);
        sViewsWithIds.put(2131361949, 11);
        sViewsWithIds.put(2131362037, 12);
        sViewsWithIds.put(2131361953, 13);
        sViewsWithIds.put(2131362499, 14);
        sViewsWithIds.put(2131362465, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RegisterFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public RegisterFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not numeric order: 11, 13, 10, 3,
        // 1, 12, 5, 9, 4, 7, 2, 8, 15, 14, 6. Neighbours often share a type, such as the two
        // EditTexts, the three FrameLayouts and the AppCompatTextViews, so a misplaced index
        // compiles. The single local field puts the invalidateAll() bit at 0x2L.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (com.ixtetec.framework.view.UIHead) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (app.databinding.MessageBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // flCode, flPhone and rlPhone are base-class fields set by the super call, so these
        // lines must stay after it.
        this.flCode.setTag(null);
        this.flPhone.setTag(null);
        // lyGetCode is also a base-class field. invalidateAll() calls lyGetCode.invalidateAll(), so it must be set before
        // invalidateAll() runs.
        this.setContainedBinding(this.lyGetCode);
        // rootLayout is slot 0, the root view itself. Its cast requires the layout's root to stay
        // a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlPhone.setTag(null);
        setRootTag(root);
        // Runs last, once every field invalidateAll() touches is in place. It narrows the all-ones starting
        // flags to 0x2L.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.lyGetCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the form pending even when its own flags are clear.
        if (this.lyGetCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs lyGetCode's bindings in the same pass, after this binding's flags are reset.
        ViewDataBinding.executeBindingsOn(this.lyGetCode);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed field is acted on, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
