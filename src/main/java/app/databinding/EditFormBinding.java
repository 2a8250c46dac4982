package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class EditFormBinding extends ViewDataBinding {

    public final EditText nameInput;
    public final EditText phoneInput;
    public final ScrollView scrollArea;
    public final TextView hintText;
    public final TextView errorText;
    public final UIHead headerView;
    public final TextView footerText;

    /**
     * The two EditText parameters and the three TextView ones are matched by position only.
     * Swapping two of the same type compiles.
     */
    public EditFormBinding(Object bindingComponent, View root, int localFieldCount
        , EditText nameInput
        , EditText phoneInput
        , ScrollView scrollArea
        , TextView hintText
        , TextView errorText
        , UIHead headerView
        , TextView footerText
    ) {
        // Fields are assigned after the parent constructor returns, so they are still null while
        // it runs.
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.scrollArea = scrollArea;
        this.hintText = hintText;
        this.errorText = errorText;
        this.headerView = headerView;
        this.footerText = footerText;
    }
}
