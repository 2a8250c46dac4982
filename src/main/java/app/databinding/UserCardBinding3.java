package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Holds a card with an avatar, three icons, texts and separators. All fields are final and
 * assigned once here.
 */
public abstract class UserCardBinding3 extends ViewDataBinding {

    public final NetworkCircleImageView avatarView;

    public final View separatorTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconOne;

    public final TextView priceView;

    public final TextView timeView;

    public final TextView nameView;

    public final TextView labelView;

    public final JustifyTextView introView;     // 两端对齐文本

    public final TextView valueView;

    public final AppCompatImageView iconTwo;

    public final View separatorThree;

    public final TextView countView;

    public final View separatorOne;

    public final View dividerView;

    /**
     * The argument order differs from the field order: icons, avatar, divider, texts, then
     * separators one to three. Subclasses cast their mapped views in exactly this sequence, so any
     * reorder here must be matched there.
     */
    public UserCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, NetworkCircleImageView avatarView, View dividerView, TextView nameView, JustifyTextView introView, TextView countView, TextView labelView, TextView valueView, TextView timeView, TextView priceView, View separatorOne, View separatorTwo, View separatorThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.avatarView = avatarView;
        this.dividerView = dividerView;
        this.nameView = nameView;
        this.introView = introView;
        this.countView = countView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
    }
}
