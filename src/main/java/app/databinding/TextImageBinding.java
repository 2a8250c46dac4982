/*
 * Abstract binding with two AppCompatTextViews and an AppCompatImageView as public final fields,
 * set by the constructor after the ViewDataBinding base. content and title are both
 * AppCompatTextView, so passing them swapped still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    public final AppCompatTextView content;
    public final AppCompatImageView imageView;
    public final AppCompatTextView title;

    public TextImageBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView content, AppCompatImageView imageView,
            AppCompatTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.content = content;
        this.imageView = imageView;
        this.title = title;
    }
}
