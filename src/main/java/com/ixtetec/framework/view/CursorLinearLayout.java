/*
 * Draws an underline cursor along the bottom edge of a LinearLayout, beneath its non-GONE
 * children. The integer part of cursorPos selects a child, and the fraction slides the cursor and
 * blends its width toward the next visible child; setCursorPosAni animates that value over 300 ms
 * through setCursorPos, which clamps it and redraws.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * 带光标的线性布局
 */

public class CursorLinearLayout extends LinearLayout {

    public final String tag = this.getClass().getSimpleName();
    public Paint paint = new Paint();
    public float cursorPos = 0;//光标位置。大小范围为[0,getVisChildCount()-1],可以是小数，如：1.6表示从第1个到第2个可见子元素的60%处
    public int cursorWidth = 0;
    /**
     * 光标高度
     */
    public int height = 5;

    public int color = 0;
    /**
     * 光标圆角
     */
    public int radius = 0;
    public float space = 0.15f;

    public CursorLinearLayout(Context context) {
        this(context, null);
    }

    public CursorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.reset();
        paint.setAntiAlias(true);
        // color starts at 0, fully transparent in ARGB, so the cursor stays invisible until
        // setColor is called.
        paint.setColor(color);
        // A ViewGroup skips onDraw by default; without this the cursor would never be drawn.
        setWillNotDraw(false);
    }

    public float getCursorPos() {
        return cursorPos;
    }

    public void setCursorPos(float cursorPos) {
        // Clamps to [0, getVisChildCount()-1]; 0 when no child is visible.
        this.cursorPos = cursorPos > getVisChildCount() - 1 ? getVisChildCount() - 1 : cursorPos;
        this.cursorPos = this.cursorPos < 0 ? 0 : this.cursorPos;
        invalidate();
    }

    public void setCursorPosAni(final float pCursorPos) {
        Animation ani = new Animation() {
            // The start is read when the animation object is created, so the motion runs from the
            // cursor's position at the time of the call.
            public float startPos = getCursorPos();    //起点

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                setCursorPos(startPos+(pCursorPos-startPos)*interpolatedTime);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        ani.setDuration(300);
        this.clearAnimation();
        setAnimation(ani);
    }

    public void setHeight(int height) {
        this.height = height;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        invalidate();
    }

    public void setRadius(int radius) {
        // No redraw is requested here; the new radius shows on the next draw.
        this.radius = radius;
    }

    public void setSpace(float space) {
        this.space = space;
        invalidate();
    }

    public void setCursorWidth(int cursorWidth) {
        this.cursorWidth = cursorWidth;
        invalidate();
    }

    public int getVisChildCount() {
        int res = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // GONE children take no space, so they are skipped; INVISIBLE ones still count.
            if (getChildAt(i).getVisibility() == GONE) continue;
            res++;
        }
        return res;
    }

    public View getVisibleChild(int index) {
        int cur = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == GONE) continue;
            if (cur == index) return getChildAt(i);
            cur++;
        }
        return null;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This also returns when no child is visible, since cursorPos is then 0.
        if (cursorPos >= getVisChildCount()) return;

        int pos1 = (getVisibleChild((int) cursorPos).getLeft() + getVisibleChild((int) cursorPos).getRight()) / 2;
        int width1 = getVisibleChild((int) cursorPos).getWidth();

        int pos2, width2;
        // The last child has no next one, so both ends of the blend use the same child.
        if (cursorPos == getVisChildCount() - 1) {    //最后一个子元素
            pos2 = pos1;
            width2 = width1;
        } else {
            pos2 = (getVisibleChild((int) cursorPos + 1).getLeft() + getVisibleChild((int) cursorPos + 1).getRight()) / 2;
            width2 = getVisibleChild((int) cursorPos + 1).getWidth();
        }

        float per = cursorPos - (int) cursorPos;
        // Without a fixed cursorWidth the width blends the two children's widths and trims space
        // from each side: at 1.6 with widths 100 and 200 and centres 150 and 250, the cursor is
        // 112 wide and centred at 210.
        int cWidth = cursorWidth>0?cursorWidth:(int) (((1 - per) * width1 + per * width2) * (1-space*2)), cPos = (int) (pos1 + (pos2 - pos1) * per);
        int h = getBottom() - getTop();

        // The rectangle covers the bottom height pixels of the layout.
        RectF rectF = new RectF(cPos - cWidth / 2, h - height, cPos + cWidth / 2, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
