/*
 * Abstract data-binding base holding fourteen views of one layout, among them a ConstraintLayout,
 * four frames, a circular network image, a QR image view, two JustifyTextViews, a UIHead and a
 * divider typed only as View. A subclass resolves the views and passes them in by position. The
 * constructor copies each into a public final field and adds no behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class DetailHeaderBinding extends ViewDataBinding {

    public final TextView tvName;
    public final FrameLayout frameA;
    public final TextView tvQrcodeTitle;
    public final FrameLayout flImage;
    public final FrameLayout frameC;
    public final AppCompatImageView ivQrcode;
    public final NetworkCircleImageView avatarView;
    public final FrameLayout frameD;
    public final LinearLayout posterView;
    public final View divider;
    public final ConstraintLayout mainLayout;
    public final UIHead headerView;
    public final JustifyTextView tvContent;
    public final JustifyTextView tvTitle;

    /**
     * frameA, flImage, frameC and frameD are all FrameLayout, tvContent and tvTitle are both
     * JustifyTextView, and tvName and tvQrcodeTitle are both TextView. Swapping arguments within
     * any of these groups compiles but binds the wrong view. divider accepts any View subtype.
     */
    public DetailHeaderBinding(Object bindingTag, View root, int localFieldCount
            , ConstraintLayout mainLayout
            , FrameLayout frameA
            , FrameLayout flImage
            , FrameLayout frameC
            , FrameLayout frameD
            , NetworkCircleImageView avatarView
            , AppCompatImageView ivQrcode
            , LinearLayout posterView
            , JustifyTextView tvContent
            , TextView tvName
            , TextView tvQrcodeTitle
            , JustifyTextView tvTitle
            , UIHead headerView
            , View divider) {
        super(bindingTag, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.frameA = frameA;
        this.flImage = flImage;
        this.frameC = frameC;
        this.frameD = frameD;
        this.avatarView = avatarView;
        this.ivQrcode = ivQrcode;
        this.posterView = posterView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvQrcodeTitle = tvQrcodeTitle;
        this.tvTitle = tvTitle;
        this.headerView = headerView;
        this.divider = divider;
    }
}
