/*
 * Makes the image viewer's pager ignore the pointer-index exception that its own intercept check
 * can throw during multi-touch.
 */
package com.ixtetec.framework.other.draggable.extension.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the image viewer. A pinch on a PhotoView page can make ViewPager's intercept
 * read a pointer that is already gone ("pointerIndex out of range"); such an event is left to the
 * page instead of crashing.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child page. Other exception types still
            // propagate.
            return false;
        }
    }
}
