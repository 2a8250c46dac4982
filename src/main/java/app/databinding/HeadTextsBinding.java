/*
 * Abstract base that keeps a header layout's UIHead, three FrameLayouts and six AppCompatTextViews
 * in public final fields, each filled once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class HeadTextsBinding extends ViewDataBinding {
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final UIHead headView;
    public final AppCompatTextView tvWxDesc;
    public final AppCompatTextView tvPicTitle;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textThree;
    public final AppCompatTextView tvLinkTitle;

    public HeadTextsBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, UIHead uIHead) {
        super(obj, view, i);
        // Assignment follows parameter position, not field declaration order: frames one, two and
        // three, then the texts in the order textOne, tvLinkTitle, textThree, tvPicTitle,
        // tvWxDesc, textSix, and the UIHead last. A caller passing the six text views out of order
        // gets no type error.
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.frameThree = frameLayout3;
        this.textOne = appCompatTextView;
        this.tvLinkTitle = appCompatTextView2;
        this.textThree = appCompatTextView3;
        this.tvPicTitle = appCompatTextView4;
        this.tvWxDesc = appCompatTextView5;
        this.textSix = appCompatTextView6;
        this.headView = uIHead;
    }
}
