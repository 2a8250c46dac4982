/*
 * Abstract holder for an image, two text views and an image view, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class PhotoActionBinding extends ViewDataBinding {

    public final NetworkCircleImageView image;
    public final AppCompatTextView icon;
    public final AppCompatImageView iconView;
    public final AppCompatTextView title;

    public PhotoActionBinding(Object bindingComponent, View root, int localFieldCount, NetworkCircleImageView photo, AppCompatTextView name, AppCompatImageView icon, AppCompatTextView action) {
        super(bindingComponent, root, localFieldCount);

        this.image = photo;
        // Inside this constructor, icon names the AppCompatImageView parameter, so the text view
        // arrives as name. The field icon holds that text view, iconView holds the image and title
        // holds the action text.
        this.icon = name;
        this.iconView = icon;
        this.title = action;
    }
}
