package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Holds an avatar, a lyLine and four text views.
 */
public abstract class UserCardBinding2 extends ViewDataBinding {

    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvMsgNum;
    public final NetworkCircleImageView avatar;
    public final View lyLine;
    public final AppCompatTextView tvDesc;

    /**
     * tvDate to tvName share a type, so a positional swap by a subclass compiles without error.
     */
    public UserCardBinding2(Object bindingTag, View root, int localFieldCount
            , NetworkCircleImageView avatar
            , View lyLine
            , AppCompatTextView tvDate
            , AppCompatTextView tvDesc
            , AppCompatTextView tvMsgNum
            , AppCompatTextView tvName) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingTag, root, localFieldCount);
        this.avatar = avatar;
        this.lyLine = lyLine;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvMsgNum = tvMsgNum;
        this.tvName = tvName;
    }
}
