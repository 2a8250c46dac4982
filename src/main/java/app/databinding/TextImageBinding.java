package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to two text views and an image view. The class is abstract, so a subclass
 * supplies the view lookup and the rebind methods.
 */
public abstract class TextImageBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatImageView imageView;
    public final AppCompatTextView subtitleText;

    public TextImageBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText, AppCompatImageView imageView,
            AppCompatTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }
}
