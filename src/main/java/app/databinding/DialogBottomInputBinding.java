/*
 * Holds final handles to one nested BaseTwoTextBinding, an edit text and two image views, all
 * passed in by a subclass that has already found them; the first three constructor arguments go
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomInputBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so its views are reached through its own fields.
     */
    public final BaseTwoTextBinding includeBottom;

    public final AppCompatEditText input;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView confirmButton;


    public DialogBottomInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseTwoTextBinding includeBottom
            , AppCompatEditText input
            , AppCompatImageView closeButton
            , AppCompatImageView confirmButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBottom = includeBottom;
        this.input = input;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }
}
