/*
 * Holds seven views of one inflated layout, an image view, five AppCompatTextViews and a UIHead,
 * as final fields for direct use. The constructor forwards the root and localFieldCount to
 * ViewDataBinding and performs no binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class LiveInfoBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView noteView;
    public final AppCompatTextView hintView;
    public final UIHead headView;

    public LiveInfoBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView iconView, AppCompatTextView labelView, AppCompatTextView valueView, AppCompatTextView detailView, AppCompatTextView noteView, AppCompatTextView hintView, UIHead headView) {
        // The five text views are interchangeable by type, so callers must keep parameter order.
        // LiveInfoBindingImpl does this when it passes slots 5, 6, 7, 2 and 4 into them.
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.noteView = noteView;
        this.hintView = hintView;
        this.headView = headView;
    }
}
