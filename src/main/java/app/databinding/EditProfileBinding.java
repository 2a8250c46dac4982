/*
 * Declares typed, final references to the views of a layout: two RelativeLayouts, an ImageView, a
 * UIHead, an EditText and three TextViews. EditProfileBindingImpl picks each one from a slot of
 * its mapped view array and passes it here in parameter order, which differs from slot order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class EditProfileBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;

    public final ImageView iconView;

    public final TextView welRegisterTelAreacodeTitle;

    public final TextView hintText;

    public final EditText welRegisterTelEdit;

    public final RelativeLayout inputLayout;

    public final UIHead avatarView;

    public final TextView actionText;

    /**
     * Argument order must match these parameters exactly; several share the TextView or
     * RelativeLayout type, so a swap still compiles.
     */
    public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout, ImageView iconView, TextView welRegisterTelAreacodeTitle, TextView hintText, EditText welRegisterTelEdit, RelativeLayout inputLayout, UIHead avatarView, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.welRegisterTelAreacodeTitle = welRegisterTelAreacodeTitle;
        this.hintText = hintText;
        this.welRegisterTelEdit = welRegisterTelEdit;
        this.inputLayout = inputLayout;
        this.avatarView = avatarView;
        this.actionText = actionText;

    }
}
