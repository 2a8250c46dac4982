/*
 * Draws a circular progress indicator for a value up to 100: a background disc, a pie wedge
 * sweeping clockwise from the top at 3.6 degrees per unit, a dot at the wedge's end, an inner
 * disc, then an optional bitmap and centred text. With more than one entry in colors the wedge
 * uses a sweep gradient and getCurColor tints the dot to match.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import app.util2.ScreenUtils;

public class CircleProgress extends LongClickView {

    public int strokeWidth = ScreenUtils.dpToPx(8.0F);
    public int width, height, radius;
    public Paint paint = new Paint();
    public Rect textBounds = new Rect();
    public float value = 0;
    public Bitmap image;
    public String text = "";
    public int textSize = ScreenUtils.dpToPx(15.0F);
    public boolean showDot = true;
    public float ratio = 1f, scale = 1f;
    public int backgroundColor = Color.parseColor("#10ffffff");
    public int innerColor = Color.parseColor("#00000000");
    public int textColor = Color.parseColor("#90ffffff");
    public int startAngle = 0;
    public int[] colors = new int[]{Color.parseColor("#90ffffff")};
    public SweepGradient sweepGradient;
    public RectF arcRect = new RectF();
    public CircleProgress.ProgressListener listener2;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    @Override
    public void onDraw(Canvas canvas) {

        width = getWidth();
        height = getHeight();
        // Half the shorter side times scale: a 200x300 view at scale 1 gives 100.
        radius = (int) ((height > width ? width : height) * scale / 2);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.reset();
        paint.setAntiAlias(true);

        //draw process
        arcRect.set((width - radius * 2) / 2f, (height - radius * 2) / 2f, (width - radius * 2) / 2f + radius * 2, (height - radius * 2) / 2f + radius * 2);
        if (colors.length > 1) {
            if (sweepGradient == null) {
                // Built on the first draw around the centre measured then, and reused on later
                // draws.
                sweepGradient = new SweepGradient(width / 2, height / 2, colors, null);
            }
            paint.setShader(sweepGradient);
        } else {
            paint.setColor(colors[0]);
        }
        // Turning by 270 degrees points angle 0 at the top; the -270 turn below must come before
        // the unrotated layers are drawn.
        canvas.rotate(270, width / 2, height / 2);
        // useCenter is true, so this fills a pie slice; value 100 sweeps the full circle.
        canvas.drawArc(arcRect, startAngle, 3.6f * value, true, paint);

        //draw dot
        if (value != 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(getCurColor());
            // The dot's radius is half the stroke plus 2 px, and its centre is pulled in by that
            // radius so it stays within the disc's edge.
            int r = (strokeWidth + 4) / 2;
            float arcRadius = arcRect.width() / 2;
            float disR = r;
            // With startAngle 0 this equals the sweep angle, so value 25 gives 90 degrees and the
            // dot sits at the wedge's end.
            double degree = value * 3.6 * Math.PI / 180;
            int posY = (int) ((arcRadius - disR) * Math.sin(degree) + height / 2);
            float posX = (int) ((arcRadius - disR) * Math.cos(degree) + width / 2);
            canvas.drawCircle(posX, posY, disR, paint);
            if (showDot) {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(posX, posY, Math.min(r / 5, 4), paint);
            }
        }

        canvas.rotate(-270, width / 2, height / 2);

        //draw background
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(innerColor);
        // Fills the middle up to strokeWidth from the edge; with an opaque innerColor only a ring
        // of the wedge stays visible.
        canvas.drawCircle(width / 2, height / 2, radius - strokeWidth, paint);

        //draw photo
        if (image != null) {
            // The bitmap is scaled into the square inset by strokeWidth on each side.
            arcRect.set(arcRect.left + strokeWidth, arcRect.top + strokeWidth, arcRect.right - strokeWidth, arcRect.bottom - strokeWidth);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(image, null, arcRect, paint);
        }

        //draw text
        if (text != null && !text.equals("")) {
            String str = text;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.getTextBounds(str, 0, str.length(), textBounds);
            int w = textBounds.width(), h = textBounds.height();
            // x is half the spare width and the baseline sits half the text height below the
            // middle.
            canvas.drawText(str, (width - w) / 2, (height + h) / 2, paint);
        }


        super.onDraw(canvas);
    }


    /**
     * 获取当前位置的渐变颜色
     * 只有colors.length>1的情况下才有效
     */
    private int getCurColor() {
        if (colors.length < 2) return colors[0];
        // Each of the n-1 segments between neighbouring colours spans 100/(n-1) units in integer
        // division, so three colours give 50.
        int lenght = 100 / (colors.length - 1);
        int index = Math.min((int) ((value - 1) / lenght), colors.length - 2);
        int nextIndex = index + 1;
        int a1 = Color.alpha(colors[index]), r1 = Color.red(colors[index]), g1 = Color.green(colors[index]), b1 = Color.blue(colors[index]),
                a2 = Color.alpha(colors[nextIndex]), r2 = Color.red(colors[nextIndex]), g2 = Color.green(colors[nextIndex]), b2 = Color.blue(colors[nextIndex]);
        // For value 75 with three colours, index is 1 and delta 25, so the result lies halfway
        // between colors[1] and colors[2].
        float delta = Math.min((int) (value - index * lenght), lenght);
        int aCur = (int) (a1 + (a2 - a1) * delta / lenght), rCur = (int) (r1 + (r2 - r1) * delta / lenght), gCur = (int) (g1 + (g2 - g1) * delta / lenght),
                bCur = (int) (b1 + (b2 - b1) * delta / lenght);
        return Color.argb(aCur, rCur, gCur, bCur);
    }

    public void setValue(float value) {
        // Only values above 100 are clamped; a negative value is stored as given.
        if (value > 100) value = 100;
        this.value = value;
        invalidate();

        if (listener2 != null) listener2.onValueChanged(value);
    }

    public abstract interface ProgressListener {
        public abstract void onValueChanged(float value);
    }
}
