/*
 * Holds seven view references for a form layout, two EditTexts, a ScrollView, three TextViews and
 * a UIHead, as public final fields. A subclass constructor assigns them once, after the
 * ViewDataBinding base records the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class EditFormBinding extends ViewDataBinding {

    public final EditText etContent;
    public final EditText etEmail;
    public final ScrollView scrollArea;
    public final TextView tvUserId;
    public final TextView tvVersion;
    public final UIHead uiHead;
    public final TextView viewPolicyTv;

    /**
     * tvUserId, tvVersion and viewPolicyTv are all TextView, and etContent and etEmail are both
     * EditText. Subclasses must keep this positional order, because a swap compiles and fills the
     * wrong field.
     */
    public EditFormBinding(Object bindingComponent, View root, int localFieldCount
        , EditText etContent
        , EditText etEmail
        , ScrollView scrollArea
        , TextView tvUserId
        , TextView tvVersion
        , UIHead uiHead
        , TextView viewPolicyTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.etEmail = etEmail;
        this.scrollArea = scrollArea;
        this.tvUserId = tvUserId;
        this.tvVersion = tvVersion;
        this.uiHead = uiHead;
        this.viewPolicyTv = viewPolicyTv;
    }
}
