/*
 * Touch listener that turns a drag into swipe callbacks along one axis. ACTION_DOWN records the
 * start point and stops the parent from intercepting. The first ACTION_MOVE beyond the slop on an
 * allowed axis locks that axis, and later moves report the drag as a fraction of the view's width
 * or height. ACTION_UP passes the locked direction to onSwipeReleased and performs a normal click
 * unless the callback consumed the gesture.
 */
package app.ui.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeTouchListener implements View.OnTouchListener {

    // --- 核心参数 ---
    public final SwipeCallback callback;
    public final int directions; // 允许的方向位：1 水平，2 垂直

    // --- 状态变量 ---
    public float downX, downY;
    public int lockedDirection = 0; // 当前锁定的方向：0 未锁定，1 水平，2 垂直

    public int touchSlop = 0; // 滑动触发阈值 (像素)

    /**
     * 滑动回调
     */
    public interface SwipeCallback {
        /**
         * 滑动开始 (确定了方向)
         */
        void onSwipeStart(int direction);

        /**
         * 滑动中
         *
         * @param offset 滑动距离与 View 宽度（水平）或高度（垂直）的比值。
         *               向上/左：负数
         *               向下/右：正数
         */
        void onSwipeMove(float offset);

        /**
         * 手指松开
         *
         * @return 返回 true 表示已处理，不再触发点击
         */
        boolean onSwipeReleased(int direction);
    }

    /**
     * 构造函数，默认只允许水平方向
     *
     * @param context  用于获取 TouchSlop
     * @param callback 回调
     */
    public SwipeTouchListener(Context context, SwipeCallback callback) {
        this(context, callback, 1);
    }

    /**
     * @param context    用于获取 TouchSlop
     * @param callback   回调
     * @param directions 允许的方向位，如 1 | 2
     */
    public SwipeTouchListener(Context context, SwipeCallback callback, int directions) {
        this.callback = callback;
        this.directions = directions;
        // 阈值取系统 TouchSlop 的一半
        touchSlop = (int) (ViewConfiguration.get(context).getScaledTouchSlop() / 2);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A disabled view returns false so that the touch passes on.
        if (!v.isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lockedDirection = 0;
                // 请求父容器不要拦截触摸事件
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true claims the gesture, so the following MOVE and UP events are
                // delivered here.
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;

                // --- 判定锁定逻辑 ---
                if (lockedDirection == 0) {
                    // 先判断水平方向，再判断垂直方向
                    if ((directions & 1) != 0 && Math.abs(dx) > touchSlop) {
                        lockedDirection = 1;
                    } else if ((directions & 2) != 0 && Math.abs(dy) > touchSlop) {
                        lockedDirection = 2;
                    }

                    // 锁定方向后回调
                    if (callback != null && lockedDirection != 0) {
                        callback.onSwipeStart(lockedDirection);
                    }
                }

                // --- 分发移动回调 ---
                if (lockedDirection != 0) {
                    float moveOffset = 0;

                    // 按锁定方向计算偏移比例
                    if (lockedDirection == 1) {
                        // Example: a width of 400 and dx of -100 give -0.25, a quarter of the
                        // width to the left.
                        moveOffset = dx / v.getWidth();
                    } else {
                        moveOffset = dy / v.getHeight();
                    }

                    if (callback != null) {
                        float simpleOffset = 0f;
                        if (lockedDirection == 1) {
                            simpleOffset = moveOffset;
                        } else if (lockedDirection == 2) {
                            simpleOffset = moveOffset;
                        }
                        callback.onSwipeMove(simpleOffset);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                boolean consumed = false;
                // A tap that never locked an axis skips onSwipeReleased and goes straight to
                // performClick.
                if (lockedDirection != 0 && callback != null) {
                    consumed = callback.onSwipeReleased(lockedDirection);
                }
                lockedDirection = 0;
                // 未被回调处理时按点击处理
                if (!consumed) {
                    v.performClick();
                }
                break;
        }

        // Other actions, ACTION_CANCEL included, are consumed as well, and a cancel leaves the
        // lock set until the next ACTION_DOWN resets it.
        return true;
    }
}
