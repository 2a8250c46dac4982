/*
 * Holds final references to twelve parts of a form: three EditTexts, three RelativeLayouts, four
 * TextViews, a UIHead and one nested MessageBinding. A subclass that has already located them
 * passes them to the constructor, which sends the first three arguments to ViewDataBinding and
 * stores the rest under matching names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Phone, code and password each have an input, a RelativeLayout container and a label;
 * welRegisterTelNextCodeGet is the only nested binding.
 */
public abstract class SmsBindBinding extends ViewDataBinding {
    public final EditText welRegisterTelNextCodeEdit;

    /**
     * A binding, not a view; its own views are reached through its fields.
     */
    public final MessageBinding welRegisterTelNextCodeGet;

    public final RelativeLayout phoneContainer;

    public final TextView welRegisterTelNextDesc;

    public final UIHead header;

    public final EditText welRegisterTelNextPwd2Edit;

    public final RelativeLayout codeContainer;

    public final TextView codeLabel;

    public final EditText welRegisterTelNextPwdEdit;

    public final RelativeLayout passwordContainer;

    public final TextView welRegisterTelNextRegister;

    public final TextView welRegisterTelNextTitle;


    /**
     * Three EditText, three RelativeLayout and four TextView parameters each share a type, so a
     * swap within a group still compiles; the subclass's casts are the only place where the right
     * view is chosen.
     */
    public SmsBindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText welRegisterTelNextCodeEdit
            , MessageBinding welRegisterTelNextCodeGet
            , RelativeLayout phoneContainer
            , TextView welRegisterTelNextDesc
            , UIHead header
            , EditText welRegisterTelNextPwd2Edit
            , RelativeLayout codeContainer
            , TextView codeLabel
            , EditText welRegisterTelNextPwdEdit
            , RelativeLayout passwordContainer
            , TextView welRegisterTelNextRegister
            , TextView welRegisterTelNextTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.welRegisterTelNextCodeEdit = welRegisterTelNextCodeEdit;
        this.welRegisterTelNextCodeGet = welRegisterTelNextCodeGet;
        this.phoneContainer = phoneContainer;
        this.welRegisterTelNextDesc = welRegisterTelNextDesc;
        this.header = header;
        this.welRegisterTelNextPwd2Edit = welRegisterTelNextPwd2Edit;
        this.codeContainer = codeContainer;
        this.codeLabel = codeLabel;
        this.welRegisterTelNextPwdEdit = welRegisterTelNextPwdEdit;
        this.passwordContainer = passwordContainer;
        this.welRegisterTelNextRegister = welRegisterTelNextRegister;
        this.welRegisterTelNextTitle = welRegisterTelNextTitle;
    }
}
