package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Phone, code and password each have an input, a RelativeLayout container and a label;
 * smsCodeButton is the only nested binding.
 */
public abstract class SmsBindBinding extends ViewDataBinding {
    public final EditText phoneInput;

    public final MessageBinding smsCodeButton;

    public final RelativeLayout phoneContainer;

    public final TextView phoneLabel;

    public final UIHead header;

    public final EditText codeInput;

    public final RelativeLayout codeContainer;

    public final TextView codeLabel;

    public final EditText passwordInput;

    public final RelativeLayout passwordContainer;

    public final TextView passwordLabel;

    public final TextView submitText;


    /**
     * The argument order interleaves the three groups rather than grouping them, and same-typed
     * arguments can swap unnoticed at compile time.
     */
    public SmsBindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText phoneInput
            , MessageBinding smsCodeButton
            , RelativeLayout phoneContainer
            , TextView phoneLabel
            , UIHead header
            , EditText codeInput
            , RelativeLayout codeContainer
            , TextView codeLabel
            , EditText passwordInput
            , RelativeLayout passwordContainer
            , TextView passwordLabel
            , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.smsCodeButton = smsCodeButton;
        this.phoneContainer = phoneContainer;
        this.phoneLabel = phoneLabel;
        this.header = header;
        this.codeInput = codeInput;
        this.codeContainer = codeContainer;
        this.codeLabel = codeLabel;
        this.passwordInput = passwordInput;
        this.passwordContainer = passwordContainer;
        this.passwordLabel = passwordLabel;
        this.submitText = submitText;
    }
}
