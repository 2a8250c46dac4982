/*
 * Abstract holder for nine views that a subclass passes in: two FrameLayouts, a circular image, a
 * LinearLayout, four TextViews and a UIHead.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class UserInfoBinding2 extends ViewDataBinding {

    public final FrameLayout leftFrame;
    public final FrameLayout flImage;
    public final NetworkCircleImageView avatarView;
    public final LinearLayout infoLayout;
    public final TextView tvAddress;
    public final TextView subtitleText;
    public final TextView tvRoute;
    public final TextView statusText;
    public final UIHead headerView;

    public UserInfoBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout left, FrameLayout right, NetworkCircleImageView avatar, LinearLayout info, TextView title, TextView subtitle, TextView date, TextView status, UIHead header) {
        super(bindingComponent, root, localFieldCount);

        this.leftFrame = left;
        // The second frame, named right here, is stored as flImage.
        this.flImage = right;
        this.avatarView = avatar;
        this.infoLayout = info;
        // The four TextView parameters map by position: title to tvAddress, subtitle to
        // subtitleText, date to tvRoute and status to statusText. Swapping arguments still
        // compiles but fills the wrong fields.
        this.tvAddress = title;
        this.subtitleText = subtitle;
        this.tvRoute = date;
        this.statusText = status;
        this.headerView = header;
    }
}
