/*
 * Abstract holder for six views that a subclass passes in from its binding array; the constructor
 * only stores them in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.NetworkImageView;

public abstract class CoverCardBinding extends ViewDataBinding {

    public final NetworkCircleImageView coverImage;
    public final NetworkImageView ivImage;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView footerText;
    public final View dividerView;

    /**
     * Parameter names differ from the fields: cover becomes coverImage, thumb becomes ivImage,
     * title becomes tvContent, subtitle becomes tvDate, footer becomes footerText and divider
     * becomes dividerView.
     */
    public CoverCardBinding(Object bindingComponent, View root, int localFieldCount, NetworkCircleImageView cover, NetworkImageView thumb, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView footer, View divider) {
        super(bindingComponent, root, localFieldCount);

        this.coverImage = cover;
        this.ivImage = thumb;
        this.tvContent = title;
        this.tvDate = subtitle;
        this.footerText = footer;
        this.dividerView = divider;
    }
}
