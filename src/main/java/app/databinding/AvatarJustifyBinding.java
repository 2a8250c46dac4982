package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Typed references for two NetworkCircleImageView avatars, five text views, a caption, a
 * JustifyTextView and three plain View separators.
 */
public abstract class AvatarJustifyBinding extends ViewDataBinding {
    public final NetworkCircleImageView avatarLeft;
    public final NetworkCircleImageView avatarRight;
    public final View dividerView;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final TextView captionText;
    public final JustifyTextView justifyText;
    public final View lineTop;
    public final View lineBottom;

    /**
     * Several parameters share a type: five AppCompatTextView and three View. The compiler cannot
     * catch a swapped argument in the subclass's call, so keep this order in step with it.
     */
    public AvatarJustifyBinding(Object bindingComponent, View view, int localFieldCount, NetworkCircleImageView avatarLeft, NetworkCircleImageView avatarRight,
            View dividerView, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
            TextView captionText, JustifyTextView justifyText, View lineTop, View lineBottom) {
        super(bindingComponent, view, localFieldCount);
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.dividerView = dividerView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.captionText = captionText;
        this.justifyText = justifyText;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
    }
}
