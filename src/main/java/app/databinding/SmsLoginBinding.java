/*
 * Holds final references to thirteen parts of a form: four edit fields, three FrameLayouts, a
 * RelativeLayout, an image view, two text views, a UIHead and one nested MessageBinding. A
 * subclass passes them in already found; the constructor sends its first three arguments to
 * ViewDataBinding and stores the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * lyGetCode is a nested binding and the rest are views; phone, code and password each have an
 * input and a FrameLayout container.
 */
public abstract class SmsLoginBinding extends ViewDataBinding {
    public final EditText edCode;

    public final EditText edConfirmPwd;

    public final EditText edNewPwd;

    /**
     * An AppCompatEditText, while the other three inputs are plain EditText, so its cast in the
     * subclass differs from theirs.
     */
    public final AppCompatEditText etPhone;

    public final FrameLayout phoneContainer;

    public final FrameLayout codeContainer;

    public final FrameLayout passwordContainer;

    public final UIHead header;

    public final AppCompatImageView logoImage;

    /**
     * A binding, not a view; reach its views through its own fields.
     */
    public final MessageBinding lyGetCode;

    public final RelativeLayout submitContainer;

    public final AppCompatTextView tvAreaCode;

    public final TextView tipText;


    /**
     * edCode, edConfirmPwd and edNewPwd are all EditText, and the three containers are all
     * FrameLayout, so mixing up their order compiles without error; only the subclass's slot
     * choice keeps each field on its view.
     */
    public SmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText edCode
            , EditText edConfirmPwd
            , EditText edNewPwd
            , AppCompatEditText etPhone
            , FrameLayout phoneContainer
            , FrameLayout codeContainer
            , FrameLayout passwordContainer
            , UIHead header
            , AppCompatImageView logoImage
            , MessageBinding lyGetCode
            , RelativeLayout submitContainer
            , AppCompatTextView tvAreaCode
            , TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edCode = edCode;
        this.edConfirmPwd = edConfirmPwd;
        this.edNewPwd = edNewPwd;
        this.etPhone = etPhone;
        this.phoneContainer = phoneContainer;
        this.codeContainer = codeContainer;
        this.passwordContainer = passwordContainer;
        this.header = header;
        this.logoImage = logoImage;
        this.lyGetCode = lyGetCode;
        this.submitContainer = submitContainer;
        this.tvAreaCode = tvAreaCode;
        this.tipText = tipText;
    }
}
