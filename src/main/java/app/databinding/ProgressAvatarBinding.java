package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Typed references to an image, a NetworkCircleImageView avatar, a progress bar and two text
 * views. The class is abstract, so a subclass must supply executeBindings and the rest of the
 * binding logic.
 */
public abstract class ProgressAvatarBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final NetworkCircleImageView avatarView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public ProgressAvatarBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView imageView, NetworkCircleImageView avatarView,
            ProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
