/*
 * Abstract base holding five FrameLayouts and one plain View of a layout, all public and final,
 * each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {
    public final View vMsgTips;
    public final FrameLayout combtnfrBtnVideo;
    public final FrameLayout combtnfrBtnMine;
    public final FrameLayout combtnfrBtnActivity;
    public final FrameLayout combtnfrBtnLive;
    public final FrameLayout combtnfrBtnHomepage;

    /**
     * Five FrameLayouts come before the vMsgTips. The vMsgTips is typed as a plain View, so any view
     * satisfies it.
     */
    public FrameGridBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, View view2) {
        super(obj, view, i);
        // The five frames are assigned by position in the order activity, homepage, live, mine,
        // video. This differs from the order in which the fields are declared.
        this.combtnfrBtnActivity = frameLayout;
        this.combtnfrBtnHomepage = frameLayout2;
        this.combtnfrBtnLive = frameLayout3;
        this.combtnfrBtnMine = frameLayout4;
        this.combtnfrBtnVideo = frameLayout5;
        this.vMsgTips = view2;
    }
}
