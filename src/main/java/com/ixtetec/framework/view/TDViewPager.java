/*
 * ViewPager whose swipe paging stays off until setSlide(true); while off, it neither intercepts
 * nor handles touches, leaving them to its pages.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TDViewPager extends ViewPager {

    public boolean slideEnabled = false;

    public TDViewPager(Context context) {
        super(context);
    }

    public TDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reporting the AMap MapView as scrollable makes ViewPager leave horizontal drags on the map
     * to it.
     */
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        //判断是地图(使用的AMap的高德地图)
        if (v.getClass().getName().equals("com.amap.api.maps.MapView")) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideEnabled ? super.onInterceptTouchEvent(ev) : slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slideEnabled ? super.onTouchEvent(event) : slideEnabled;
    }

    public void setSlide(boolean value) {
        this.slideEnabled = value;
    }

}
