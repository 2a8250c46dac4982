package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;

/**
 * Holds a photo, a name, an icon and an action text.
 */
public abstract class PhotoActionBinding extends ViewDataBinding {

    public final NetworkCircleImageView photoView;
    public final AppCompatTextView nameText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView actionText;

    /**
     * name and action share one type; their order decides which field each fills.
     */
    public PhotoActionBinding(Object bindingComponent, View root, int localFieldCount, NetworkCircleImageView photo, AppCompatTextView name, AppCompatImageView icon, AppCompatTextView action) {
        super(bindingComponent, root, localFieldCount);

        this.photoView = photo;
        this.nameText = name;
        this.iconView = icon;
        this.actionText = action;
    }
}
