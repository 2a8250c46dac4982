/*
 * Clips all of its drawing, background included, to a rounded rectangle matching its current size.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background and children are clipped to rounded corners.
 */
public class RoundRelativeLayout extends RelativeLayout {

    public final Path clipPath = new Path();
    /**
     * Corner radius in px, 10dp by default.
     */
    public float radius;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels, so 30 px on a density-3 screen. A later change to the field takes
        // effect at the next redraw.
        radius = 10 * getResources().getDisplayMetrics().density;
        // Without a background a layout skips draw(), and the clip would not apply.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // draw, unlike dispatchDraw, also paints the background, so the clip covers it too. The
        // path is rebuilt on each draw so it follows size changes.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
