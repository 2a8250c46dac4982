package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

/**
 * Thirteen view fields, all final and set once by the constructor.
 */
public abstract class OrderListBinding extends ViewDataBinding {

    public final ConstraintLayout leftLayout;
    public final ConstraintLayout centerLayout;
    public final ConstraintLayout rightLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final TextView titleText;
    public final JustifyTextView bodyText;
    public final TextView footerOne;
    public final TextView footerTwo;
    public final TextView footerThree;

    /**
     * Position decides which view lands in which field. Three ConstraintLayouts, four
     * LinearLayouts and four TextViews share types, so swapping two of a kind compiles and binds
     * the wrong view.
     */
    public OrderListBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout leftLayout
        , ConstraintLayout centerLayout
        , ConstraintLayout rightLayout
        , FrameLayout frameLayout
        , LinearLayout firstRow
        , LinearLayout secondRow
        , LinearLayout thirdRow
        , LinearLayout fourthRow
        , TextView titleText
        , JustifyTextView bodyText
        , TextView footerOne
        , TextView footerTwo
        , TextView footerThree
    ) {
        // Fields are null while the parent constructor runs and are set only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.frameLayout = frameLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.footerThree = footerThree;
    }
}
