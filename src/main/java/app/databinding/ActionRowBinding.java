/*
 * Gives typed access to four views of one inflated layout, three text views and an image view, as
 * final fields. The constructor hands the root view and localFieldCount to ViewDataBinding and
 * stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final AppCompatTextView content;
    public final AppCompatTextView icon;
    public final AppCompatImageView iconView;
    public final AppCompatTextView title;

    public ActionRowBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView content, AppCompatTextView icon, AppCompatImageView iconView, AppCompatTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.content = content;
        this.icon = icon;
        this.iconView = iconView;
        this.title = title;
    }
}
