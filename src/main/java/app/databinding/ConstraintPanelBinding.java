package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

/**
 * Holds two cards, four frames, a linear layout and three text views. All fields are final.
 */
public abstract class ConstraintPanelBinding extends ViewDataBinding {

    public final TextView textA;
    public final FrameLayout frame2;
    public final FrameLayout frame3;
    public final FrameLayout frame1;
    public final ConstraintLayout topCard;
    public final LinearLayout linearLayout;
    public final FrameLayout frame4;
    public final JustifyTextView justifiedText;
    public final ConstraintLayout bottomCard;
    public final TextView textB;

    /**
     * Parameter order differs from field order. frame1 to frame4 and textA/textB share types, so
     * subclasses must match positions exactly.
     */
    public ConstraintPanelBinding(Object bindingTag, View root, int localFieldCount
            , ConstraintLayout topCard
            , ConstraintLayout bottomCard
            , FrameLayout frame1
            , FrameLayout frame2
            , FrameLayout frame3
            , FrameLayout frame4
            , LinearLayout linearLayout
            , JustifyTextView justifiedText
            , TextView textA
            , TextView textB) {
        // Parent first, then field assignment.
        super(bindingTag, root, localFieldCount);
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.linearLayout = linearLayout;
        this.justifiedText = justifiedText;
        this.textA = textA;
        this.textB = textB;
    }
}
