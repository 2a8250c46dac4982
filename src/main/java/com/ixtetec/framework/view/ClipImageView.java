/*
 * Lets the user drag an image view with one finger and resize it with a pinch, by calling layout()
 * on itself rather than transforming the bitmap. onTouchEvent routes each masked action to a
 * handler; the down and up handlers record the pointer count, anchor point, finger spacing and
 * starting bounds that onTouchMove works from. Both gestures keep the view covering limitRect, and
 * enlarging stops once the height reaches four times that of the first layout.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.Logger;

public class ClipImageView extends AppCompatImageView {

    public final String tag = this.getClass().getSimpleName();
    public Rect limitRect = new Rect();    //图片的最大活动范围
    public Rect initialRect = new Rect(0, 0, 0, 0);   //图片的原始位置
    public Rect currentRect = new Rect();    //图片当前的位置
    public PointF lastPoint = new PointF();  //按下时候的位置
    public float lastDistance = 0;  //按下时两个触点之间的距离
    public int pointerCount = 0;    //当前触点的个数
    public Bitmap bitmap = null;    //保存的位图

    public ClipImageView(Context context) {
        super(context);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 寻找两点间的距离
     */
    public final float spacing(MotionEvent event) {
        if (event.getPointerCount() < 2) return -1;
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public void onPointerDown(MotionEvent event) {
        pointerCount = event.getPointerCount();
        lastDistance = spacing(event);
        // Every scale factor in the pinch applies to these starting bounds, not to the bounds
        // after the last move.
        currentRect.set(getLeft(), getTop(), getRight(), getBottom());
    }

    public void onPointerUp(MotionEvent event) {
        pointerCount = event.getPointerCount();
        // A pointer-up event still counts the lifting pointer, so the recorded count includes it.
        lastPoint.set(event.getX(), event.getY());
    }

    public void onActionDown(MotionEvent event) {
        pointerCount = event.getPointerCount();
        lastPoint.set(event.getX(), event.getY());
    }

    public void onTouchMove(MotionEvent event) {
        // A move is skipped whenever its pointer count differs from the count recorded by the last
        // down or up event.
        if (pointerCount != event.getPointerCount()) return;
        float xOffset = 0, yOffset = 0;
        switch (pointerCount) {
            case 1:
                xOffset = event.getX() - lastPoint.x;
                yOffset = event.getY() - lastPoint.y;
                // These checks keep each edge on or outside limitRect, so the view always covers
                // it; limit top 100, view top 80 and an offset of 30 becomes 20, putting the new
                // top at 100.
                if (!(limitRect.top - getTop() > yOffset)) yOffset = limitRect.top - getTop(); //到达了上边界
                if (!(limitRect.bottom - getBottom() < yOffset)) yOffset = limitRect.bottom - getBottom(); //到达了下边界
                if (!(limitRect.left - getLeft() > xOffset)) xOffset = limitRect.left - getLeft(); //到达了左边界
                if (!(limitRect.right - getRight() < xOffset)) xOffset = limitRect.right - getRight(); //到达了右边界
                layout(getLeft() + (int) xOffset, getTop() + (int) yOffset, getRight() + (int) xOffset, getBottom() + (int) yOffset);
                break;
            case 2:
                float dis = spacing(event);
                if (dis < 10) return;
                float scale = dis / lastDistance;
                // Integer division: with a first height of 200, enlarging stops at 800 but not at
                // 799.
                if (getHeight()/initialRect.height()>3&&scale > 1) return;  //缩放到一定的倍数后将不能再放大
                Logger.d(tag, "scale=" + scale);
                int currentWidth = currentRect.width(), currentHeight = currentRect.height();
                // addHeight is the growth per edge, a third of the pinch change: scale 1.3 on 600
                // px gives 60, so 120 in all, with the width following the aspect ratio.
                int addHeight = (int) ((scale - 1) / 3 * currentHeight), addWidth = addHeight * currentWidth / currentHeight;
                // These floors stop shrinking below limitRect's size; the width check runs second
                // and recomputes the height from the width.
                if (addHeight * 2 < limitRect.height() - currentRect.height()) {
                    addHeight = (limitRect.height() - currentRect.height()) / 2;   //不能再进行缩小
                    addWidth = addHeight * currentWidth / currentHeight;
                }
                if (addWidth * 2 < limitRect.width() - currentRect.width()) {
                    addWidth = (limitRect.width() - currentRect.width()) / 2;   //不能再进行缩小
                    addHeight = addWidth * currentHeight / currentWidth;
                }

                //调整竖直方向的拉伸
                int top = currentRect.top - addHeight > limitRect.top ? currentRect.top - limitRect.top : addHeight;
                int bottom;
                // Total growth stays twice addHeight; an edge that would end inside limitRect is
                // pinned to it and the other edge takes the rest. Limit 0..1000, view -20..1180
                // and addHeight -50 give a new top of 0 and bottom of 1100.
                if (top == addHeight) {
                    bottom = currentRect.bottom + addHeight < limitRect.bottom ? limitRect.bottom - currentRect.bottom : addHeight;
                    top = addHeight * 2 - bottom;
                } else {
                    bottom = addHeight * 2 - top;
                }

                //调整水平方向的拉伸
                int left = currentRect.left - addWidth > limitRect.left ? currentRect.left - limitRect.left : addWidth;
                int right;
                if (left == addWidth) {
                    right = currentRect.right + addWidth < limitRect.right ? limitRect.right - currentRect.right : addWidth;
                    left = addWidth * 2 - right;
                } else {
                    right = addWidth * 2 - left;
                }

                layout(currentRect.left - left, currentRect.top - top, currentRect.right + right, currentRect.bottom + bottom);
                break;
        }
    }

    public void onActionUp(MotionEvent event) {
        pointerCount = event.getPointerCount();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first non-empty bounds are saved, as the base for the zoom cap.
        if (initialRect.width() == 0 & initialRect.height() == 0) {  //保存初始位置
            initialRect.set(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:   //单点按下
                onActionDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:   //多点按下
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP: //多点抬起
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_MOVE:   //移动事件
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP: //单点抬起
                onActionUp(event);
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
    }
}
