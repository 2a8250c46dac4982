/*
 * Lets a RelativeLayout block touches to its children: setChildClickable(false) makes every touch
 * go to the layout, and true lets children receive touches again.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ChildClickableRelativeLayout extends RelativeLayout {

    public boolean isChildClickable = true;


    public ChildClickableRelativeLayout(Context context) {
        super(context);
    }

    public ChildClickableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChildClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent class is never asked here, so a true flag means no event is ever intercepted.
        return !isChildClickable;

    }

    public void setChildClickable(boolean pIsChildClickable) {
        this.isChildClickable = pIsChildClickable;

    }
}
