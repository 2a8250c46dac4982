/*
 * A RelativeLayout that can confine all of its drawing to a path: while clipEnabled is set, draw
 * clips the canvas to clipPath before the background and children are painted. resetState, run
 * from the constructor, creates fresh objects and clears every field, and each layout pass resizes
 * bounds to the measured size.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CurtainRelativeLayout extends RelativeLayout {

    public interface CurtainListener{}
    public Path clipPath;
    public RectF bounds;
    public boolean clipEnabled,flag;
    public Point point;
    public int offset,level;
    public CurtainListener curtainListener;
    public long time;

    public CurtainRelativeLayout(Context context) {
        this(context, null);
    }

    public CurtainRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    public final void resetState() {
        clipPath = new Path();
        bounds = new RectF();
        point = new Point();
        offset = 0;
        level = 0;
        clipEnabled = false;
        flag = false;
        time = 0L;
        curtainListener = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.clipEnabled) {
            // Clipping in draw rather than dispatchDraw also cuts off the background.
            canvas.clipPath(this.clipPath);
        }
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.bounds.set(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
    }
}
