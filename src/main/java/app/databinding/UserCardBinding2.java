package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Holds an avatar, a divider and four text views.
 */
public abstract class UserCardBinding2 extends ViewDataBinding {

    public final AppCompatTextView textA;
    public final AppCompatTextView textD;
    public final AppCompatTextView textC;
    public final NetworkCircleImageView avatar;
    public final View divider;
    public final AppCompatTextView textB;

    /**
     * textA to textD share a type, so a positional swap by a subclass compiles without error.
     */
    public UserCardBinding2(Object bindingTag, View root, int localFieldCount
            , NetworkCircleImageView avatar
            , View divider
            , AppCompatTextView textA
            , AppCompatTextView textB
            , AppCompatTextView textC
            , AppCompatTextView textD) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingTag, root, localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
}
