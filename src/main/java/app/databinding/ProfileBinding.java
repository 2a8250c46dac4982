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

/**
 * Holds the twelve views of the profile layout. Each field is final and set once in the
 * constructor.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final UIHead headerView;
    public final ScrollView scrollContent;
    public final NetworkCircleImageView avatarView;
    public final TextView subtitleText;
    public final TextView hintText;
    public final AppCompatTextView countText;
    public final TextView emptyText;
    public final FrameLayout container;
    public final JustifyTextView descriptionView;
    public final TextView nameText;

    /**
     * Parameter order differs from field order. Subclasses pass views positionally, so swapping
     * any two of the five TextView parameters still compiles and mismatches fields without an
     * error.
     */
    public ProfileBinding(Object bindingTag, View root, int localFieldCount
            , FrameLayout container
            , NetworkCircleImageView avatarView
            , AppCompatImageView backButton
            , ScrollView scrollContent
            , JustifyTextView descriptionView
            , TextView nameText
            , AppCompatTextView countText
            , TextView titleText
            , TextView subtitleText
            , TextView emptyText
            , TextView hintText
            , UIHead headerView) {
        // The parent is built first. The fields are plain assignments after it.
        super(bindingTag, root, localFieldCount);
        this.container = container;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.scrollContent = scrollContent;
        this.descriptionView = descriptionView;
        this.nameText = nameText;
        this.countText = countText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.headerView = headerView;
    }
}
