/*
 * Holds direct references to twelve views of one layout: two circular network avatars, five
 * AppCompatTextViews, one TextView, one JustifyTextView and three plain Views. The constructor
 * first sets up the ViewDataBinding base with the root view and the count of observed fields. It
 * then stores each view in a public final field, so callers reach the views without a lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class AvatarJustifyBinding extends ViewDataBinding {
    public final NetworkCircleImageView avatarLeft;
    public final NetworkCircleImageView avatarRight;
    public final View lyLine;
    public final AppCompatTextView tvComment;
    public final AppCompatTextView tvDailyContent;
    public final AppCompatTextView tvDailyTitle;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvName;
    public final TextView captionText;
    public final JustifyTextView tvReplyContent;
    public final View lineTop;
    public final View vDailyBg;

    /**
     * Parameters follow the field declaration order, and a subclass must pass views from its
     * bindings array in exactly this order. Several parameters share a type, so two swapped
     * arguments still compile.
     */
    public AvatarJustifyBinding(Object bindingComponent, View view, int localFieldCount, NetworkCircleImageView avatarLeft, NetworkCircleImageView avatarRight,
            View lyLine, AppCompatTextView tvComment, AppCompatTextView tvDailyContent, AppCompatTextView tvDailyTitle, AppCompatTextView tvDate, AppCompatTextView tvName,
            TextView captionText, JustifyTextView tvReplyContent, View lineTop, View vDailyBg) {
        // The base keeps localFieldCount as the number of observable fields it tracks.
        // AvatarJustifyBindingImpl passes 0.
        super(bindingComponent, view, localFieldCount);
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.lyLine = lyLine;
        this.tvComment = tvComment;
        this.tvDailyContent = tvDailyContent;
        this.tvDailyTitle = tvDailyTitle;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.captionText = captionText;
        this.tvReplyContent = tvReplyContent;
        this.lineTop = lineTop;
        this.vDailyBg = vDailyBg;
    }
}
