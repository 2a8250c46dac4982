/*
 * Abstract base holding nine views of a user header layout, among them a UIHead, an avatar image
 * and four TextViews, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public abstract class UserHeadBinding extends ViewDataBinding {
    public final NetworkCircleImageView avatarView;
    public final FrameLayout bottomFrame;
    public final TextView firstText;
    public final TextView fourthText;
    public final UIHead headView;
    public final LinearLayout infoLayout;
    public final TextView secondText;
    public final TextView thirdText;
    public final FrameLayout topFrame;

    public UserHeadBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, NetworkCircleImageView networkCircleImageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, UIHead uIHead) {
        super(obj, view, i);
        // Fields are set by parameter position: the first FrameLayout is topFrame, the second
        // bottomFrame, and the four TextViews become firstText to fourthText in order. The UIHead
        // comes last.
        this.topFrame = frameLayout;
        this.bottomFrame = frameLayout2;
        this.avatarView = networkCircleImageView;
        this.infoLayout = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.headView = uIHead;
    }
}
