/*
 * Holds final references to four parts of one layout, a LinearLayout, an ImageView, a TextView and
 * a nested BaseTwoTextBinding. A concrete subclass hands them over once, through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBottomBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public final TextView messageText;

    public final BaseTwoTextBinding buttonBar;

    /**
     * Parameters arrive as buttonBar, messageText, contentLayout, iconView, which is not the field
     * order, so a subclass must pass its cast views in this parameter order.
     */
    public AbstractBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTwoTextBinding buttonBar
        , TextView messageText
        , LinearLayout contentLayout
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.messageText = messageText;
        this.buttonBar = buttonBar;
    }
}
