/*
 * Lets a LinearLayout cut its children off from touch: while childClickable is false every touch
 * is intercepted and handled by the layout itself.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ChildClickableLinearLayout extends LinearLayout {

    public boolean childClickable = true;


    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent's own intercept logic is never consulted, so while childClickable is true the
        // layout never intercepts any event.
        return !childClickable;
    }

    public void setChildClickable(boolean pIsChildClickable) {
        this.childClickable = pIsChildClickable;
    }
}
