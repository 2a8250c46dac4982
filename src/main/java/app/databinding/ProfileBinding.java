/*
 * Abstract data-binding base holding twelve views of one layout: a frame, a circular network
 * image, an image view, a ScrollView, a JustifyTextView, a UIHead and six text views. It only
 * stores them. A subclass decides which inflated view goes to each of the constructor's twelve
 * positions.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class ProfileBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final TextView tvDate;
    public final UIHead headerView;
    public final ScrollView scrollContent;
    public final NetworkCircleImageView avatarView;
    public final TextView tvName;
    public final TextView tvOrderNum;
    public final AppCompatTextView tvCommit;
    public final TextView tvNum;
    public final FrameLayout flQrcode;
    public final JustifyTextView tvAddress;
    public final TextView tvAuth;

    /**
     * tvAuth, tvDate, tvName, tvNum and tvOrderNum are all TextView, so passing them in another
     * order still compiles. The view each of these fields holds therefore depends entirely on the
     * subclass's argument order.
     */
    public ProfileBinding(Object bindingTag, View root, int localFieldCount
            , FrameLayout flQrcode
            , NetworkCircleImageView avatarView
            , AppCompatImageView backButton
            , ScrollView scrollContent
            , JustifyTextView tvAddress
            , TextView tvAuth
            , AppCompatTextView tvCommit
            , TextView tvDate
            , TextView tvName
            , TextView tvNum
            , TextView tvOrderNum
            , UIHead headerView) {
        super(bindingTag, root, localFieldCount);
        this.flQrcode = flQrcode;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.scrollContent = scrollContent;
        this.tvAddress = tvAddress;
        this.tvAuth = tvAuth;
        this.tvCommit = tvCommit;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOrderNum = tvOrderNum;
        this.headerView = headerView;
    }
}
