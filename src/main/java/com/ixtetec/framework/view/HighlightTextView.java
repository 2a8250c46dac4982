/*
 * Runs a shimmer over its text by giving the text paint a gradient shader and shifting it on every
 * frame. onSizeChanged drops the gradient so the next draw fits it to the new width.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A loading text: drawn in grey, with a band of the text color sweeping across it from left to
 * right while the view is shown.
 */
public class HighlightTextView extends AppCompatTextView {

    public static final int BASE_COLOR = Color.GRAY;
    public final Matrix matrix = new Matrix();
    public LinearGradient gradient;
    public int gradientColor;
    public float offset = 0;

    public HighlightTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Rebuilt when the text color changed; the band is a third of the view wide.
        if (gradient == null || gradientColor != getCurrentTextColor()) {
            gradientColor = getCurrentTextColor();
            // CLAMP extends the grey end colours outside the gradient, so only the band itself
            // shows the text colour.
            gradient = new LinearGradient(-width / 3f, 0, 0, 0, new int[]{BASE_COLOR, gradientColor, BASE_COLOR},
                    null, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
        // The band moves 1/40 of the width per frame and starts over once it has left the view.
        offset = offset > width * 4 / 3f ? 0 : offset + width / 40f;
        matrix.setTranslate(offset, 0);
        gradient.setLocalMatrix(matrix);
        super.onDraw(canvas);
        // Requests another frame on every draw, so the animation runs for as long as the view
        // keeps being drawn.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }
}
