/*
 * Abstract data-binding base for a layout holding an EditText, two frames, a UIHead, two text
 * views and a nested MessageBinding. The constructor stores each by position. cardView holds the
 * binding of an included layout, not a view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class EditDialogBinding extends ViewDataBinding {

    public final EditText edCode;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final UIHead headerView;
    public final TextView hintText;
    public final AppCompatTextView actionText;
    public final MessageBinding cardView;

    /**
     * frameTop and frameBottom share the type FrameLayout, so swapping these two arguments still
     * compiles.
     */
    public EditDialogBinding(Object bindingTag, View root, int localFieldCount
            , EditText edCode
            , FrameLayout frameTop
            , FrameLayout frameBottom
            , UIHead headerView
            , MessageBinding cardView
            , TextView hintText
            , AppCompatTextView actionText) {
        super(bindingTag, root, localFieldCount);
        this.edCode = edCode;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.headerView = headerView;
        this.cardView = cardView;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
