/*
 * Sizes and places its visible children in a grid of equal-width cells, filling rows left to
 * right. onMeasure forces each child to the cell width and adds up the tallest child of each row.
 * onLayout walks the children in the same order, so both passes must skip the same children.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A RadioGroup that lays its radio buttons in a grid of equal cells, row by row. The column count
 * comes from android:columnCount (4 when absent).
 */
public class GridRadioGroup extends RadioGroup {

    public int columnCount;

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnCount});
        columnCount = typedArray.getInt(0, 4);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // This is integer division: a 361 px inner width with 4 columns gives 90 px cells, and the
        // leftover pixel stays empty at the right.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columnCount;
        int height = 0, rowHeight = 0, index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no cell; onLayout skips them the same way.
            if (child.getVisibility() == GONE) continue;
            // The width is exact and the height unconstrained, so each child takes its natural
            // height at the cell width.
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row is done after columnCount cells; the last row may be short.
            if (++index % columnCount == 0) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // Adds the last, possibly short row. With 6 children in 4 columns, the height is the
        // tallest child of the first row plus the tallest of the second.
        height += rowHeight;
        // The width is always the spec size, even under wrap_content.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / columnCount;
        int y = getPaddingTop(), rowHeight = 0, index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are top-aligned, so a shorter child sits at the top of its row.
            int x = getPaddingLeft() + index % columnCount * cellWidth;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++index % columnCount == 0) {
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
