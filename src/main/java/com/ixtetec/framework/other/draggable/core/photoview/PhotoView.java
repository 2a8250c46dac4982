/*
 * Draws a drawable through a matrix made of two parts. baseMatrix is recomputed on every layout to
 * fit the image in the view; suppMatrix holds what pinch, double-tap and drag do. updateMatrix
 * combines the two, nudges suppMatrix so the image stays centred or edge-to-edge, and applies the
 * result.
 */
package com.ixtetec.framework.other.draggable.core.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ixtetec.framework.view.NetworkImageView;

/**
 * An image view for the image viewer: the image fits the view, and can be pinched or double-tapped
 * up to 3x and dragged while zoomed. Being a NetworkImageView, ImageLoader can fill it.
 */
public class PhotoView extends NetworkImageView {

    public static final float MAX_SCALE = 3f;
    public final Matrix baseMatrix = new Matrix();      // fits the image in the view
    public final Matrix suppMatrix = new Matrix();      // the user's zoom and drag
    public final Matrix drawMatrix = new Matrix();
    public final RectF rect = new RectF();
    /**
     * Scratch array for getScale, reused so each call needs no new allocation.
     */
    public final float[] values = new float[9];
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new scale to 1..MAX_SCALE and zooms by its ratio to the current
                // scale. At 2.5 with a pinch factor of 1.4, the target 3.5 becomes 3, so a factor
                // of 1.2 is applied.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                zoom(target / getScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports distance as old position minus new, so it is negated to
                // follow the finger. updateMatrix then pulls back any drag past an edge.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                updateMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted size and 2x at the tapped point.
                zoom((getScale() > 1f ? 1f : 2f) / getScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Reads only the user matrix, so 1 means the fitted size whatever the base scale. Both
        // axes are always scaled by the same factor, so the x scale stands for both.
        return values[Matrix.MSCALE_X];
    }

    public void zoom(float factor, float focusX, float focusY) {
        // Scaling about the focus point keeps the spot under the fingers or the tap in place.
        suppMatrix.postScale(factor, factor, focusX, focusY);
        updateMatrix();
    }

    /**
     * Applies base and user matrix, keeping the image centred where it is smaller than the view
     * and its edges at the view's edges where it is larger.
     */
    public void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = fitEdge(rect.left, rect.right, getWidth());
        float dy = fitEdge(rect.top, rect.bottom, getHeight());
        // The correction also goes into the user matrix, so the next gesture starts from the
        // corrected position rather than from the overshoot.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    public static float fitEdge(float start, float end, int size) {
        if (end - start <= size) {
            // A span smaller than the view is centred: 0..600 in 1000 px moves by 200. A larger
            // span has any gap at an edge closed: 100..1600 moves by -100 and -700..800 by 200. A
            // span that already covers the view moves 0.
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // CENTER keeps the aspect ratio and centres the image, so at scale 1 it fills one
            // dimension of the view.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            updateMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // While zoomed or pinched, the pager above must not take the gesture for a page swipe.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the detectors keep receiving the rest of the gesture.
        return true;
    }
}
