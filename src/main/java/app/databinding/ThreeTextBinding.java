/*
 * Abstract data-binding base storing three AppCompatTextViews. Because all three share one type,
 * the constructor order (content, icon, title) is the only thing that ties each argument to its
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final AppCompatTextView content;
    public final AppCompatTextView icon;
    public final AppCompatTextView title;

    public ThreeTextBinding(Object bindingTag, View root, int localFieldCount
            , AppCompatTextView content
            , AppCompatTextView icon
            , AppCompatTextView title) {
        super(bindingTag, root, localFieldCount);
        this.content = content;
        this.icon = icon;
        this.title = title;
    }
}
