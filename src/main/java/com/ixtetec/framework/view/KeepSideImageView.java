/*
 * Scales the drawable to cover the padded area, as center crop does, then pins it to the side
 * chosen by keepSide, but only when the scale type is MATRIX. keepSide comes from the keep_side
 * attribute at construction or from setKeepSideType. The matrix is rebuilt whenever the size
 * changes and on every layout request.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtetec.framework.R;

/**
 * 可以对齐一边的 ImageView
 */
public class KeepSideImageView extends AppCompatImageView {

    /**
     * -1, the attribute default, turns the behaviour off; 1 to 5 pick an alignment; any other
     * value scales the image without offsetting it.
     */
    public int keepSide;

    public KeepSideImageView(Context context) {
        this(context, null);
    }

    public KeepSideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepSideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //一些属性特性设置
        readAttributes(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Rebuilding here, not just on size change, keeps the matrix in step whenever a layout
        // pass is requested.
        updateImageMatrix();
    }

    /**
     * Update the Matrix used by getImageMatrix
     */
    public final void updateImageMatrix() {

        // This only acts when the scale type is MATRIX, keep_side is set and there is a drawable;
        // -1 means no side is kept.
        if (getScaleType() != ImageView.ScaleType.MATRIX || keepSide == -1 || getDrawable() == null) {
            return;
        }

        Matrix matrix = new Matrix();

        int dwidth = getDrawable().getIntrinsicWidth();
        int dheight = getDrawable().getIntrinsicHeight();
        int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int vheight = getHeight() - getPaddingTop() - getPaddingBottom();

        float scale;
        float dx = 0, dy = 0;
        // here has same effect as the CENTER_CROP scaleType
        if (dwidth * vheight > vwidth * dheight) {
            scale = vheight / (float) (dheight);
        } else {
            scale = vwidth / (float) (dwidth);
        }

        // A negative offset shifts the scaled image so that its overflow falls outside the view
        // and is cropped.
        switch (keepSide) {
            case 5: //center_crop-inner center
                dx = (vwidth - dwidth * scale) * 0.5f;
                dy = (vheight - dheight * scale) * 0.5f;
                break;
            case 1: //top
                dx = (vwidth - dwidth * scale) * 0.5f;
                dy = 0;
                break;
            case 2: //bottom
                dx = 0;
                dy = vheight - dheight * scale;
                break;
            case 3: //left
                dx = 0;
                dy = (vheight - dheight * scale) * 0.5f;
                break;
            case 4: //right
                dx = vwidth - dwidth * scale;
                dy = 0;
                break;
        }

        matrix.setScale(scale, scale);
        // Offsets are rounded so the image lands on whole pixels.
        matrix.postTranslate(Math.round(dx), Math.round(dy));
        setImageMatrix(matrix);
    }

    /**
     * 设置保留边
     */
    public void setKeepSideType(int side){
        // Only stores the value; the matrix changes at the next size change or layout request.
        this.keepSide = side;
    }

    /**
     * 获取属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeepSideImageView);
        keepSide = typedArray.getInt(R.styleable.KeepSideImageView_keep_side, -1);
        typedArray.recycle();
    }
}
