// A small stand-in for the com.wx.wheelview wheel picker (not served from a registry): a list that
// shows wheelSize rows, snaps its items to the middle row and reports the item standing there.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.util.WheelUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {
    public enum Skin { Common, Holo, None }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int holoBorderWidth = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private static final int LOOP_ROUNDS = 1000;
    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private int wheelSize = 3;
    private boolean loop;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private int selection;
    private OnWheelItemSelectedListener<T> listener;
    private String extraText;
    private final Paint extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int extraMargin;
    private final int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = WheelUtils.dip2px(context, 40);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(rows);
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
        }
        rows.notifyDataSetChanged();
        setSelection(Math.min(selection, Math.max(0, data.size() - 1)));
    }

    public void setWheelSize(int size) {
        wheelSize = size;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        rows.notifyDataSetChanged();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
    }

    public void setExtraText(String text, int textColor, int textSize, int margin) {
        extraText = text;
        extraPaint.setColor(textColor);
        extraPaint.setTextSize(textSize);
        extraMargin = margin;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** Puts the item at the index in the middle row. */
    @Override
    public void setSelection(int index) {
        if (data.isEmpty()) {
            return;
        }
        select(index);
        super.setSelectionFromTop(loop ? data.size() * (LOOP_ROUNDS / 2) + selection : selection, 0);
    }

    /** A tapped row moves to the middle and is selected. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (!data.isEmpty() && index(position) >= 0) {
            setSelection(index(position));
        }
        return super.performItemClick(view, position, id);
    }

    public int getCurrentPosition() {
        return selection;
    }

    public T getSelectionItem() {
        return data.isEmpty() ? null : data.get(selection);
    }

    private void select(int index) {
        selection = Math.max(0, Math.min(index, data.size() - 1));
        rows.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(selection, data.get(selection));
        }
    }

    private void snap() {
        View top = getChildAt(0);
        if (top == null || data.isEmpty()) {
            return;
        }
        int first = getFirstVisiblePosition();
        if (-top.getTop() > top.getHeight() / 2) {
            first++;
        }
        int row = loop ? first : Math.min(first, data.size() - 1);
        smoothScrollToPositionFromTop(row, 0);
        select(loop ? row % data.size() : row);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = itemHeight * (wheelSize / 2);
        // Only the Holo skin draws here, two lines around the middle row; Common draws nothing,
        // whereas the library's Common skin paints its own framed background.
        if (skin == Skin.Holo) {
            Paint line = new Paint();
            line.setColor(style.holoBorderColor == -1 ? 0xFFCCCCCC : style.holoBorderColor);
            line.setStrokeWidth(Math.max(1, style.holoBorderWidth));
            canvas.drawLine(0, top, getWidth(), top, line);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, line);
        }
        if (extraText != null) {
            canvas.drawText(extraText, getWidth() / 2f + extraMargin, top + (itemHeight + extraPaint.getTextSize()) / 2f, extraPaint);
        }
    }

    /** The item at a row of the list, or -1 for a blank row. */
    private int index(int position) {
        if (loop) {
            return (position + data.size() - wheelSize / 2 % data.size()) % data.size();
        }
        int index = position - wheelSize / 2;
        return index >= 0 && index < data.size() ? index : -1;
    }

    /** The rows of the list: blank rows above and below the items, so that each can reach the middle. */
    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            if (data.isEmpty()) {
                return 0;
            }
            return loop ? data.size() * LOOP_ROUNDS : data.size() + (wheelSize / 2) * 2;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return index(position) < 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = index(position);
            View view = index < 0 ? (convertView != null ? convertView : new View(getContext()))
                    : wheelAdapter.getView(index, convertView, parent);
            view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            TextView text = view instanceof WheelItem ? ((WheelItem) view).getTextView() : null;
            if (text != null) {
                boolean selected = index == selection;
                int color = selected ? style.selectedTextColor : style.textColor;
                int size = selected ? style.selectedTextSize : style.textSize;
                if (color != -1) {
                    text.setTextColor(color);
                }
                if (size != -1) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                }
            }
            return view;
        }
    };
}
