package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds views for subclasses. The fields are final and set once, here.
 */
public abstract class AbstractBottomBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final ImageView closeIcon;

    public final TextView titleView;

    public final BaseTwoTextBinding bottomInclude;

    /**
     * Parameter order (include, title, content, close) differs from field order, and callers pass
     * by position.
     */
    public AbstractBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTwoTextBinding bottomInclude
        , TextView titleView
        , LinearLayout contentLayout
        , ImageView closeIcon
    ) {
        // No null checks: a null argument is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.bottomInclude = bottomInclude;
    }
}
