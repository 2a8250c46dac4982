/*
 * Clips a NetworkImageView's drawing to a circle or a rounded rectangle, and can stroke a border
 * along that outline. onDraw rebuilds the clip path from the current size, lets the parent draw
 * inside it, and then draws the border after the restore so the clip does not cut it.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A NetworkImageView drawn as a circle, or as a rounded square once a corner radius is set.
 */
public class NetworkCircleImageView extends NetworkImageView {

    public final Path clipPath = new Path();
    /**
     * Corner radius in px; 0 draws a circle.
     */
    private int radius = 0;
    /**
     * Ring drawn inside the edge; 0 draws none.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NetworkCircleImageView(Context context) {
        super(context);
    }

    /** A layout may give the corner radius as android:radius (a cover in a list); none draws a circle. */
    public NetworkCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        // Converted to whole pixels; 0 when the attribute is absent.
        radius = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBorderWidth(int width) {
        // Switches the paint to stroke, since it starts as a fill. A border appears only once this
        // sets a width above 0; setBorderColor alone draws nothing.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        clipPath.reset();
        if (radius > 0) {
            clipPath.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
        } else {
            // The diameter is the shorter side, centred, so a non-square view still gets a round
            // image.
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        float border = borderPaint.getStrokeWidth();
        if (border > 0) {
            if (radius > 0) {
                // A stroke is centred on its line, so it is inset by half its width. With a 100 px
                // square and a 4 px border, the circle radius is 48 and the ring spans 46 to 50 px
                // from the centre.
                canvas.drawRoundRect(border / 2, border / 2, w - border / 2, h - border / 2, radius, radius, borderPaint);
            } else {
                canvas.drawCircle(w / 2f, h / 2f, (Math.min(w, h) - border) / 2f, borderPaint);
            }
        }
    }
}
