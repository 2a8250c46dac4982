/*
 * Holds final references to the views of one form layout, including four EditText fields, five
 * FrameLayout containers and a nested MessageBinding for an included layout. Everything is
 * assigned once in the constructor; LoginFormBinding fills it from its slot array and registers
 * the nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.CursorLinearLayout;
import com.ixtetec.framework.view.UIHead;

public abstract class RegisterFormBinding extends ViewDataBinding {

    public final EditText edConfirmPwd;

    public final MessageBinding lyGetCode;

    public final EditText edNewPwd;

    public final FrameLayout flOldPwd;

    public final FrameLayout frameSecond;

    public final UIHead headView;

    public final AppCompatTextView tvPhone;

    public final CursorLinearLayout cllRoot; // 游标布局

    public final EditText edCode;

    public final TextView tvSelPwd;

    public final FrameLayout frameThird;

    public final TextView titleView;

    public final FrameLayout flPhone;

    public final EditText edOldPwd;

    public final TextView tvSelCode;

    public final FrameLayout flCode;

    /**
     * The four EditText arguments come in a row, as do the five FrameLayout ones, and each group
     * shares a type, so a swapped pair compiles; LoginFormBinding, for example, passes slot 15 as
     * edConfirmPwd and slot 12 as edOldPwd.
     */
    public RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CursorLinearLayout cllRoot, EditText edCode, EditText edConfirmPwd, EditText edNewPwd, EditText edOldPwd, FrameLayout flCode, FrameLayout frameSecond, FrameLayout frameThird, FrameLayout frameFourth, FrameLayout flPhone, UIHead headView, MessageBinding lyGetCode, TextView titleView, AppCompatTextView tvPhone, TextView tvSelCode, TextView tvSelPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cllRoot = cllRoot;
        this.edCode = edCode;
        this.edConfirmPwd = edConfirmPwd;
        this.edNewPwd = edNewPwd;
        this.edOldPwd = edOldPwd;
        this.flCode = flCode;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        // The frameFourth argument is stored in the field named flOldPwd.
        this.flOldPwd = frameFourth;
        this.flPhone = flPhone;
        this.headView = headView;
        // Stored here but not registered; LoginFormBinding calls setContainedBinding on it.
        this.lyGetCode = lyGetCode;
        this.titleView = titleView;
        this.tvPhone = tvPhone;
        this.tvSelCode = tvSelCode;
        this.tvSelPwd = tvSelPwd;
    }
}
