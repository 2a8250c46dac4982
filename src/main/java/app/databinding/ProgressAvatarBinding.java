/*
 * Abstract binding holding an AppCompatImageView, a circular network avatar, a ProgressBar and two
 * AppCompatTextViews as public final fields. The constructor initialises the ViewDataBinding base
 * with the root view and observed-field count, then stores each view as given. tvContent and
 * tvDate share a type, so callers must keep their order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class ProgressAvatarBinding extends ViewDataBinding {
    public final AppCompatImageView ivError;
    public final NetworkCircleImageView avatarView;
    public final ProgressBar pbCircular;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvDate;

    public ProgressAvatarBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView ivError, NetworkCircleImageView avatarView,
            ProgressBar pbCircular, AppCompatTextView tvContent, AppCompatTextView tvDate) {
        super(bindingComponent, view, localFieldCount);
        this.ivError = ivError;
        this.avatarView = avatarView;
        this.pbCircular = pbCircular;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }
}
