/*
 * Abstract base holding five views of a header layout, including a UIHead, each set once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class HeadInfoBinding extends ViewDataBinding {
    public final AppCompatTextView firstTextView;
    public final UIHead headView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView tvUserId;
    public final TextView textView;

    public HeadInfoBinding(Object obj, View view, int i, UIHead uIHead, AppCompatImageView appCompatImageView, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        // Parameters are matched by position: the UIHead, the image, the TextView, then two
        // AppCompatTextViews that become firstTextView and tvUserId in that order.
        this.headView = uIHead;
        this.imageView = appCompatImageView;
        this.textView = textView2;
        this.firstTextView = appCompatTextView;
        this.tvUserId = appCompatTextView2;
    }
}
