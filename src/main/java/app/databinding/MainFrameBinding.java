/*
 * Keeps nine view references, six FrameLayouts, two LinearLayoutCompats and a TextView, as public
 * final fields. A subclass constructor fills them once, after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class MainFrameBinding extends ViewDataBinding {

    public final FrameLayout bottomFrame;
    public final LinearLayoutCompat firstList;
    public final FrameLayout leftFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout rightFrame;
    public final LinearLayoutCompat secondList;
    public final TextView titleText;
    public final FrameLayout topFrame;
    public final FrameLayout middleFrame;

    /**
     * Parameters are grouped by type, unlike the field declarations, so bottomFrame comes first
     * and titleText last. The six FrameLayout parameters in a row are told apart only by position,
     * and a swap among them compiles.
     */
    public MainFrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout bottomFrame
        , FrameLayout leftFrame
        , FrameLayout centerFrame
        , FrameLayout rightFrame
        , FrameLayout topFrame
        , FrameLayout middleFrame
        , LinearLayoutCompat firstList
        , LinearLayoutCompat secondList
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomFrame = bottomFrame;
        this.firstList = firstList;
        this.leftFrame = leftFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.secondList = secondList;
        this.titleText = titleText;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
    }
}
