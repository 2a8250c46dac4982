/*
 * Builds the form binding from an inflated tree with a RelativeLayout root. mapBindings fills
 * thirteen slots: the root at 0, three containers found by binding tag at 1 to 3, the included
 * layout's binding at 4 and eight views by id at 5 to 12. The long constructor casts them into the
 * parent's fields, links the nested binding and clears the tags it no longer needs. After that,
 * the dirty bit and the nested binding together decide pending work and passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class SmsBindBindingImpl extends SmsBindBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // The include sits in the view at slot 1, phoneContainer, and its binding goes to slot 4,
        // welRegisterTelNextCodeGet.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"ui_sms_code_btn"}
                , new int[]{4}, new int[]{2131558666});
        // Ids for slots 5 to 12; for example, the id put with 8 feeds welRegisterTelNextCodeEdit
        // and the one with 5 feeds header.
        viewIds = new SparseIntArray();
        viewIds.put(2131362668, 5);
        viewIds.put(2131362675, 6);
        viewIds.put(2131362667, 7);
        viewIds.put(2131362664, 8);
        viewIds.put(2131362672, 9);
        viewIds.put(2131362669, 10);
        viewIds.put(2131362671, 11);
        viewIds.put(2131362674, 12);
    }

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public SmsBindBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    public SmsBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a different type than its cast fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 1
                , (EditText) bindings[8]
                , (MessageBinding) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[7]
                , (UIHead) bindings[5]
                , (EditText) bindings[10]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[11]
                , (EditText) bindings[9]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Rebind requests from welRegisterTelNextCodeGet now go through this binding.
        setContainedBinding(this.welRegisterTelNextCodeGet);
        // Slots 1 to 3 were found by their binding tags, so those tags are cleared like the
        // root's.
        this.phoneContainer.setTag(null);
        this.codeContainer.setTag(null);
        this.passwordContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits just above the one local field bit kept for welRegisterTelNextCodeGet.
            dirtyFlags = 0x2L;
        }
        welRegisterTelNextCodeGet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; only when they are clear does the nested binding decide the
        // answer.
        if (welRegisterTelNextCodeGet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // The nested binding runs its pass inside this one, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.welRegisterTelNextCodeGet);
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
