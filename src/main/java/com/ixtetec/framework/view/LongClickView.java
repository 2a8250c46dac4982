/*
 * Tracks one press across touch events and reports it to a LongPressListener as a start, repeated
 * holds with the elapsed milliseconds, and an end. The pressStartTime field links the events: DOWN
 * sets it, MOVE measures from it, and UP or CANCEL clear it.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LongClickView extends View {

    /**
     * Stays null until assigned; while it is null, every event goes to the superclass.
     */
    public LongPressListener listener;
    /**
     * 0 means no press is active; otherwise it holds the wall-clock millisecond time of the DOWN.
     */
    public long pressStartTime = 0;

    /**
     * 长按监听方法
     */
    public interface LongPressListener{
        boolean onPressHold(View view, long duration_ms);
        boolean onPressStart(View view);
        boolean onPressEnd(View view);
    }

    public LongClickView(Context context) {
        super(context);
        listener = null;
    }

    public LongClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A DOWN while a press is already active does not restart the timer and falls
                // through to the superclass.
                if (pressStartTime == 0) {
                    pressStartTime = System.currentTimeMillis();
                    if(null != listener){
                        // When a listener is set, its return value becomes the result and the
                        // superclass never sees the event.
                        return listener.onPressStart(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null && pressStartTime != 0) {
                    // For example, a MOVE 800ms after the DOWN reports duration_ms = 800.
                    return listener.onPressHold(this, System.currentTimeMillis() - pressStartTime);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL end the press. The timer is reset before notifying, so the next DOWN
                // starts a new press.
                pressStartTime = 0;
                if(null != listener){
                    return listener.onPressEnd(this);
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }
}
