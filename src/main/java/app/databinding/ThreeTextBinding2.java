/*
 * Abstract holder that stores three TextViews and a divider View for a subclass. The three
 * TextView parameters share one type, so first, second and third land in tvCommentNum,
 * tvSortGoodNum and tvSortTime by position alone.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {

    public final TextView tvCommentNum;
    public final TextView tvSortGoodNum;
    public final TextView tvSortTime;
    public final View divider;

    public ThreeTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView first, TextView second, TextView third, View line) {
        super(bindingComponent, root, localFieldCount);

        this.tvCommentNum = first;
        this.tvSortGoodNum = second;
        this.tvSortTime = third;
        this.divider = line;
    }
}
