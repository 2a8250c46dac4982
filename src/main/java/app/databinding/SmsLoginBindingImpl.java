/*
 * Builds the form binding from an inflated tree with a ConstraintLayout root. mapBindings fills
 * fifteen slots: the root at 0, three views found by binding tag at 1 to 3, the included layout's
 * binding at 4 and ten views by id at 5 to 14. The long constructor casts them into the parent's
 * fields and two extra fields, clears the tags of the tag-found views, links the nested binding
 * and marks everything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public class SmsLoginBindingImpl extends SmsLoginBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The include lives in the view at slot 2, phoneContainer, and its binding fills slot 4,
        // which becomes lyGetCode.
        includedLayouts.setIncludes(2, new String[]{"ui_sms_code_btn"}
                , new int[]{4}, new int[]{2131558666});
        // Ten ids for slots 5 to 14. codeContainer, at slot 12, is among them, so unlike the other
        // two containers it is found by id rather than by tag.
        viewIds = new SparseIntArray();
        viewIds.put(2131362068, 5);
        viewIds.put(2131362330, 6);
        viewIds.put(2131362450, 7);
        viewIds.put(2131362119, 8);
        viewIds.put(2131361967, 9);
        viewIds.put(2131361949, 10);
        viewIds.put(2131361951, 11);
        viewIds.put(2131362013, 12);
        viewIds.put(2131361950, 13);
        viewIds.put(2131362465, 14);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * The view at slot 1, kept only here because the parent class has no field for it.
     */
    public final RelativeLayout footerLayout;

    public SmsLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }

    public SmsLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order. edCode comes from slot 10, edConfirmPwd
        // from 13 and edNewPwd from 11; keep each cast matched to the view its id maps to.
        super(bindingComponent, root, 1
                , (EditText) bindings[10]
                , (EditText) bindings[13]
                , (EditText) bindings[11]
                , (AppCompatEditText) bindings[9]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[3]
                , (UIHead) bindings[5]
                , (AppCompatImageView) bindings[8]
                , (MessageBinding) bindings[4]
                , (RelativeLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[14]
        );
        // Slots 2 and 3 came from binding tags, which are cleared once captured.
        this.phoneContainer.setTag(null);
        this.passwordContainer.setTag(null);
        // lyGetCode's rebind requests are now forwarded to this binding.
        setContainedBinding(this.lyGetCode);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // footerLayout takes slot 1, the remaining tag-found view, and its tag is cleared the same
        // way.
        this.footerLayout = (RelativeLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the single local field used by lyGetCode.
            dirtyFlags = 0x2L;
        }
        lyGetCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are clear.
        if (lyGetCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Runs lyGetCode's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(this.lyGetCode);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; every id is accepted with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
