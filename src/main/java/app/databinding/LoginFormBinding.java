/*
 * Builds the concrete binding for a layout whose views are stored by RegisterFormBinding,
 * including one nested binding for an included layout. mapBindings fills 17 slots: slots 6 to 16
 * are found by view id, slot 5 holds the include's own binding, and slots 0 to 4 are absent from
 * viewIdMap and have their tags reset after mapping. invalidateAll and executeBindings also act on
 * that nested binding, and hasPendingBindings consults it when this binding's own flags are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.CursorLinearLayout;
import com.ixtetec.framework.view.UIHead;

public class LoginFormBinding extends RegisterFormBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(17);
        // The include sits in slot 2, which becomes flCode, and fills slot 5.
        includedLayouts.setIncludes(2, new String[]{"ui_sms_code_btn"}, new int[]{5}, new int[]{2131558666});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362068, 6);
        viewIdMap.put(2131361907, 7);
        viewIdMap.put(2131362535, 8);
        viewIdMap.put(2131362534, 9);
        viewIdMap.put(2131362519, 10);
        viewIdMap.put(2131361949, 11);
        viewIdMap.put(2131361952, 12);
        viewIdMap.put(2131361951, 13);
        viewIdMap.put(2131362013, 14);
        viewIdMap.put(2131361950, 15);
        viewIdMap.put(2131362465, 16);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the bindings without an include pass 0. Slots 1
        // to 4 go to flPhone, flCode, flOldPwd (through the frameFourth parameter) and frameThird
        // respectively.
        super(bindingComponent, root, 1
                , (CursorLinearLayout) bindings[7]
                , (EditText) bindings[11]
                , (EditText) bindings[15]
                , (EditText) bindings[13]
                , (EditText) bindings[12]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (UIHead) bindings[6]
                , (MessageBinding) bindings[5]
                , (TextView) bindings[16]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        dirtyFlags = -1L;
        this.flCode.setTag(null);
        this.frameThird.setTag(null);
        this.flOldPwd.setTag(null);
        this.flPhone.setTag(null);
        // lyGetCode is slot 5, the include inside flCode.
        setContainedBinding(this.lyGetCode);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs outside the lock, after this binding's own flags are cleared, so the included
        // layout's pending bindings are executed in the same pass.
        ViewDataBinding.executeBindingsOn(this.lyGetCode);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The include counts too: this returns true while lyGetCode still has work even though
        // this binding's flags are zero.
        if (this.lyGetCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The nested binding is invalidated before requestRebind schedules the pass that executes
        // both.
        this.lyGetCode.invalidateAll();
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
