package com.ixtetec.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ChildClickableListView extends ListView {

    public boolean mIsChildClickable = true;


    public ChildClickableListView(Context context) {
        super(context);
    }

    public ChildClickableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChildClickableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When false, every touch is intercepted and the list handles it itself. When true, the list's
     * own intercept logic decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mIsChildClickable || super.onInterceptTouchEvent(ev);
    }

    /**
     * Takes effect from the next intercept check; a gesture a child already holds moves to this
     * layout once this is set false.
     */
    public void setChildClickable(boolean pIsChildClickable) {
        this.mIsChildClickable = pIsChildClickable;
    }
}
