/*
 * Click listener that forwards a click to onDebouncedClick only when at least 500 ms have passed
 * since the last forwarded click.
 */
package app.ui.listener;

import android.view.View;

/**
 * 防抖点击监听器
 * 基类负责防抖，子类专注实现业务。
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    // 防抖时间间隔：500ms
    private static final long MIN_CLICK_INTERVAL = 500;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        // The first click always passes, because lastClickTime starts at 0.
        if (Math.abs(currentTime - lastClickTime) < MIN_CLICK_INTERVAL) {
            return;
        }

        lastClickTime = currentTime;
        onDebouncedClick(v);
    }

    /**
     * 真正的点击回调，子类实现
     *
     * @param v 被点击的 View
     */
    public abstract void onDebouncedClick(View v);
}
