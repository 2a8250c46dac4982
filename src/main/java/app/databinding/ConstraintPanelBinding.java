/*
 * Abstract data-binding base storing ten views of one layout: two constraint cards, four frames, a
 * linear layout, a JustifyTextView and two text views. The subclass supplies them through the
 * constructor, and the position of each argument is the only contract between the two classes. The
 * fields are public and final, so they cannot change once construction ends.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class ConstraintPanelBinding extends ViewDataBinding {

    public final TextView textA;
    public final FrameLayout frame2;
    public final FrameLayout flOrderQrcode;
    public final FrameLayout frame1;
    public final ConstraintLayout topCard;
    public final LinearLayout llClockIn;
    public final FrameLayout flRoute;
    public final JustifyTextView tvContent;
    public final ConstraintLayout bottomCard;
    public final TextView tvOrder;

    /**
     * Parameter order differs from field order. frame1 to flRoute and textA/tvOrder share types, so
     * subclasses must match positions exactly.
     */
    public ConstraintPanelBinding(Object bindingTag, View root, int localFieldCount
            , ConstraintLayout topCard
            , ConstraintLayout bottomCard
            , FrameLayout frame1
            , FrameLayout frame2
            , FrameLayout flOrderQrcode
            , FrameLayout flRoute
            , LinearLayout llClockIn
            , JustifyTextView tvContent
            , TextView textA
            , TextView tvOrder) {
        // super must run before any field is assigned. The compiler also requires every final
        // field here to be assigned exactly once.
        super(bindingTag, root, localFieldCount);
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.flOrderQrcode = flOrderQrcode;
        this.flRoute = flRoute;
        this.llClockIn = llClockIn;
        this.tvContent = tvContent;
        this.textA = textA;
        this.tvOrder = tvOrder;
    }
}
