/*
 * Builds the concrete binding for a layout with two included layouts, both nested inside slot 4.
 * mapBindings fills 29 slots: slots 7 to 28 are found by view id and, with the include in slot 5,
 * passed to AbstractEditProfileBinding; slots 0 to 4 are RelativeLayout rows kept here, and slot
 * 6, the second include, is kept here as headBinding. invalidateAll and executeBindings act on
 * both nested bindings as well, and hasPendingBindings consults them when its own flags are clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

import app.binding.BaseHeaderBinding;

public class SettingsFormBinding extends AbstractEditProfileBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;

    public final BaseHeaderBinding headBinding;

    public long dirtyFlags;

    static {
        // The two includes share parent slot 4, so the layout names, target slots 5 and 6 and
        // layout ids are parallel arrays and must stay aligned position by position.
        includedLayouts = new IncludedLayouts(29);
        includedLayouts.setIncludes(4, new String[]{"ui_sms_code_btn", "ui_head"}, new int[]{5, 6}, new int[]{2131558666, 2131558624});
        viewIdMap = new SparseIntArray();
        // Slots 7 to 28, one per view id; slots 0 to 6 are absent because they are the rows and
        // the two includes.
        viewIdMap.put(2131362639, 7);
        viewIdMap.put(2131362648, 8);
        viewIdMap.put(2131362650, 9);
        viewIdMap.put(2131361883, 10);
        viewIdMap.put(2131362649, 11);
        viewIdMap.put(2131362638, 12);
        viewIdMap.put(2131362646, 13);
        viewIdMap.put(2131362640, 14);
        viewIdMap.put(2131362642, 15);
        viewIdMap.put(2131362641, 16);
        viewIdMap.put(2131362645, 17);
        viewIdMap.put(2131362643, 18);
        viewIdMap.put(2131362644, 19);
        viewIdMap.put(2131362637, 20);
        viewIdMap.put(2131362631, 21);
        viewIdMap.put(2131362633, 22);
        viewIdMap.put(2131362632, 23);
        viewIdMap.put(2131362636, 24);
        viewIdMap.put(2131362634, 25);
        viewIdMap.put(2131362630, 26);
        viewIdMap.put(2131362647, 27);
        viewIdMap.put(2131362629, 28);
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, as the other bindings with includes do; slot 5, the
        // ui_sms_code_btn include, is the only MessageBinding argument.
        super(bindingComponent, root, 1
                , (View) bindings[10]
                , (MessageBinding) bindings[5]
                , (TextView) bindings[28]
                , (TextView) bindings[26]
                , (RelativeLayout) bindings[21]
                , (ImageView) bindings[23]
                , (TextView) bindings[22]
                , (EditText) bindings[25]
                , (EditText) bindings[24]
                , (LinearLayout) bindings[20]
                , (RelativeLayout) bindings[12]
                , (UIHead) bindings[7]
                , (RelativeLayout) bindings[14]
                , (ImageView) bindings[16]
                , (TextView) bindings[15]
                , (EditText) bindings[18]
                , (CheckBox) bindings[19]
                , (EditText) bindings[17]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[27]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
        );
        dirtyFlags = -1L;
        setContainedBinding(this.codeGetRoot);
        // Rows 0 to 4 have no viewIdMap entries; their tags are reset to null once mapped.
        this.rowOne = (RelativeLayout) bindings[0];
        this.rowOne.setTag(null);
        this.rowTwo = (RelativeLayout) bindings[1];
        this.rowTwo.setTag(null);
        this.rowThree = (RelativeLayout) bindings[2];
        this.rowThree.setTag(null);
        this.rowFour = (RelativeLayout) bindings[3];
        this.rowFour.setTag(null);
        this.rowFive = (RelativeLayout) bindings[4];
        this.rowFive.setTag(null);
        // Slot 6 is the ui_head include, registered as contained like codeGetRoot above.
        this.headBinding = (BaseHeaderBinding) bindings[6];
        setContainedBinding(this.headBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Both includes execute after this binding's flag is cleared and outside the lock.
        ViewDataBinding.executeBindingsOn(this.codeGetRoot);
        ViewDataBinding.executeBindingsOn(this.headBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checks its own flags first, then codeGetRoot, then headBinding; returns false only when
        // all three are clear.
        if (this.codeGetRoot.hasPendingBindings()) {
            return true;
        }
        if (this.headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2 before the nested bindings are invalidated and the rebind is requested, so
            // hasPendingBindings stays true until executeBindings clears it.
            dirtyFlags = 2L;
        }
        this.codeGetRoot.invalidateAll();
        this.headBinding.invalidateAll();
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
