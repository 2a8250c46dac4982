package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Typed references for two frames, a UIHead and eleven text views. The labels are numbered by
 * parameter position, not by layout position. Check the subclass's slot mapping before relying on
 * which view a given labelN is.
 */
public abstract class FrameHeadBinding extends ViewDataBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final UIHead headView;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final AppCompatTextView label6;
    public final AppCompatTextView label7;
    public final AppCompatTextView label8;
    public final AppCompatTextView label9;
    public final AppCompatTextView label10;
    public final AppCompatTextView label11;

    public FrameHeadBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame, UIHead headView,
            AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
            AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9, AppCompatTextView label10, AppCompatTextView label11) {
        super(bindingComponent, view, localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.headView = headView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
    }
}
