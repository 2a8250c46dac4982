/*
 * Keeps thirteen view references, three ConstraintLayouts, a FrameLayout, four LinearLayouts, four
 * TextViews and a JustifyTextView, as public final fields. A subclass constructor fills them once,
 * after the ViewDataBinding base records the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;

public abstract class OrderListBinding extends ViewDataBinding {

    public final ConstraintLayout leftLayout;
    public final ConstraintLayout clLecturer;
    public final ConstraintLayout clOrganizer;
    public final FrameLayout flArticle;
    public final LinearLayout firstRow;
    public final LinearLayout llLecturer;
    public final LinearLayout llOrganizer;
    public final LinearLayout llTime;
    public final TextView titleText;
    public final JustifyTextView tvContent;
    public final TextView footerOne;
    public final TextView footerTwo;
    public final TextView footerThree;

    /**
     * Parameters follow field order exactly. The three ConstraintLayouts, the four LinearLayouts
     * and the three trailing TextViews each share a type, so an argument misplaced within one of
     * those runs compiles and fills the wrong field.
     */
    public OrderListBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout leftLayout
        , ConstraintLayout clLecturer
        , ConstraintLayout clOrganizer
        , FrameLayout flArticle
        , LinearLayout firstRow
        , LinearLayout llLecturer
        , LinearLayout llOrganizer
        , LinearLayout llTime
        , TextView titleText
        , JustifyTextView tvContent
        , TextView footerOne
        , TextView footerTwo
        , TextView footerThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.clLecturer = clLecturer;
        this.clOrganizer = clOrganizer;
        this.flArticle = flArticle;
        this.firstRow = firstRow;
        this.llLecturer = llLecturer;
        this.llOrganizer = llOrganizer;
        this.llTime = llTime;
        this.titleText = titleText;
        this.tvContent = tvContent;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.footerThree = footerThree;
    }
}
