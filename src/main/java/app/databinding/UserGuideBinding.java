package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Seven of these fields are nested bindings for included rows; only title and header are plain
 * views.
 */
public abstract class UserGuideBinding extends ViewDataBinding {
    public final TextView title;

    public final ActionRowBinding nameEdit;

    public final ActionRowBinding phoneEdit;

    public final ActionRowBinding codeEdit;

    public final ThreeTextBinding passwordEdit;

    public final ThreeTextBinding confirmEdit;

    public final ActionRowBinding emailEdit;

    public final CheckBoxesBinding agreementCheck;

    public final UIHead header;


    /**
     * Four arguments share ActionRowBinding and two share ThreeTextBinding, so a swapped pair
     * still compiles and silently mixes rows; keep this order matched to the subclass call.
     */
    public UserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ActionRowBinding nameEdit
            , ActionRowBinding phoneEdit
            , ActionRowBinding codeEdit
            , ThreeTextBinding passwordEdit
            , ThreeTextBinding confirmEdit
            , ActionRowBinding emailEdit
            , CheckBoxesBinding agreementCheck
            , UIHead header

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.emailEdit = emailEdit;
        this.agreementCheck = agreementCheck;
        this.header = header;
    }
}
