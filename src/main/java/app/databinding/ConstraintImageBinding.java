/*
 * Abstract binding for a layout with a ConstraintLayout, an AppCompatImageView, a
 * LinearLayoutCompat and four text views, each kept in a public final field. The constructor
 * passes the root view and field count to ViewDataBinding, then assigns the views in parameter
 * order. ConstraintImageBindingImpl supplies those views from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageBinding extends ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public final AppCompatImageView avatarImage;
    public final LinearLayoutCompat contentLayout;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView captionText;
    public final AppCompatTextView actionText;

    /**
     * The two TextView parameters can be swapped without a compile error, and so can the two
     * AppCompatTextView parameters, so a subclass must keep this order.
     */
    public ConstraintImageBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintRoot, AppCompatImageView avatarImage,
            LinearLayoutCompat contentLayout, TextView titleText, AppCompatTextView subtitleText, TextView captionText, AppCompatTextView actionText) {
        super(bindingComponent, view, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionText = actionText;
    }
}
