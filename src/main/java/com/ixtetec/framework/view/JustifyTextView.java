/*
 * Draws text either as a normal TextView or, when justifyText is set, stretches each wrapped line
 * to the full content width by spreading the leftover space evenly between its characters. The
 * constructors and setTextSize recompute line spacing from the current font metrics. In justified
 * mode onDraw walks the lines of the superclass layout and moves the shared baseline down for each
 * one. It passes each wrapped line that is not the last to drawJustifiedLine, which reads baseline
 * and contentWidth as onDraw left them, so it only works when called from inside onDraw.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.ScreenUtils;

/**
 * 用于文字两端对齐显示
 */
public class JustifyTextView extends AppCompatTextView {

    /**
     * Y position in pixels of the line being drawn; onDraw rewrites it for every line and
     * drawJustifiedLine reads it.
     */
    public int baseline; //基线
    /**
     * Pixels available for text between start and end padding, recomputed at the start of each
     * justified draw.
     */
    public int contentWidth; //内容宽度

    /**
     * The setter only stores the flag, so the new mode shows at the next draw.
     */
    public boolean justifyText = false;// 是否对齐 - 默认不对齐

    public JustifyTextView(Context context) {
        super(context);
        updateLineSpacing();
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateLineSpacing();
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateLineSpacing();
    }

    /**
     * 设置是否需要对齐
     */
    public void setIsJustifyText(boolean b){
        justifyText = b;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        updateLineSpacing();
    }

    /**
     * 根据字体调整行间距
     */
    public void updateLineSpacing(){
        TextPaint paint = getPaint();
        // Aims for about 6.7dp between lines in total: if the font's own gap (font spacing minus
        // text size) is 2.7dp, 4dp is added as extra spacing.
        float extra = ScreenUtils.dpToPx(6.7f - ScreenUtils.pxToDp(paint.getFontSpacing() - paint.getTextSize())); //6.7是基于dp的固定值，pxToDp是px值转为dp的工具方法
        setLineSpacing(extra, 1f); //1.0f 是系数
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (justifyText == false) {//普通文字
            super.onDraw(canvas);
            return;
        }

        TextPaint paint = getPaint();
        // The text is drawn by hand here, so the paint needs the current state's text colour and
        // drawable state set on it.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        contentWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        String textStr = getText().toString();
        baseline = getPaddingTop();
        // The first baseline sits one text size below the top padding, and each later line moves down
        // by getLineHeight().
        baseline += getTextSize();
        Layout layout = getLayout();
        for(int index=0; index < layout.getLineCount(); index++){
            int lineStart = layout.getLineStart(index);
            int lineEnd = layout.getLineEnd(index);
            // The substring keeps any trailing newline, which isWrappedLine relies on.
            String line = textStr.substring(lineStart, lineEnd);
            // Natural width of the whole line, leading spaces included; drawJustifiedLine turns
            // the gap between this and contentWidth into spacing.
            float width = StaticLayout.getDesiredWidth(textStr, lineStart, lineEnd, getPaint());
            // The last line and lines ending in a forced newline are drawn unstretched at the left
            // padding.
            if(isWrappedLine(line) && index < layout.getLineCount()-1){//非结尾的换行行才需处理
                drawJustifiedLine(canvas, lineStart, line, width);
            }else{
                canvas.drawText(line, getPaddingLeft(), baseline, paint);
            }
            baseline += getLineHeight();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 判断是否为自动换行的行（非空且不以强制回车结尾）
     */
    public final boolean isWrappedLine(String line) {
        if (line.length() == 0) {
            return false;
        }
        //遇强制回车的行不视为自动换行
        if(line.charAt(line.length()-1) == '\n'){
            return false;
        }
        return true;
    }

    public final void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        float left = getPaddingLeft();
        float spacing; //间距
        String subLine = line; //字串（有时比line字串更短）
        /*判断第一个字符绘制前是否要先保留一个空格位*/
        if (hasLeadingIndent(lineStart, line)) {
            canvas.drawText("  ", getPaddingLeft(), baseline, getPaint());
            float spaceWidth = StaticLayout.getDesiredWidth("  ", getPaint());
            left += spaceWidth;
            subLine = line.substring(2);
        }
        /*平均分配间距*/
        float textWidth = contentWidth - lineWidth;
        spacing = textWidth / (subLine.length() - 1);
        for (int i = 0; i < subLine.length(); i++) {
            String letter = String.valueOf(subLine.charAt(i));
            float letterWidth = StaticLayout.getDesiredWidth(letter, getPaint());
            canvas.drawText(letter, left, baseline, getPaint());
            // Each character advances by its own width plus the spacing, so the last one ends near
            // the right edge.
            left += letterWidth + spacing;
        }
    }

    public final boolean hasLeadingIndent(int lineStart, String line) {
        // True for lines longer than three characters that start with two spaces, such as a
        // paragraph indented by two spaces.
        return line.length() > 3 &&
                line.charAt(0) == ' ' &&
                line.charAt(1) == ' ';
    }
}
