/*
 * Watches the activity's visible window height through a global layout listener on the decor view.
 * A shrink is reported as the keyboard shown and growth as the keyboard hidden. The constructor
 * records the starting height and registers the listener, and each layout pass compares against
 * and then stores the new height. detach unregisters that same listener instance.
 */
package app.ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘观察者
 */
public class SoftKeyboardWatcher {
    // Activity 的 decorView
    public View decorView;
    public int visibleHeight = 0; // 为 0 时在下次布局变化时初始化
    public OnSoftKeyboardChangeListener listener;

    // 保存为成员变量，以便之后移除
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onLayoutChanged();

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        // 记录初始可见高度
        Rect currentVisibleDisplayFrame = new Rect();
        decorView.getWindowVisibleDisplayFrame(currentVisibleDisplayFrame);
        // A zero height here is filled in on the first layout pass instead.
        visibleHeight = currentVisibleDisplayFrame.height();

        // 注册监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void onLayoutChanged() {
        if (decorView == null) return;

        Rect currentVisibleDisplayFrame = new Rect();
        decorView.getWindowVisibleDisplayFrame(currentVisibleDisplayFrame);
        int currentHeight = currentVisibleDisplayFrame.height();

        // 如果初始值为0，手动初始化为当前高度并返回
        if (visibleHeight == 0) {
            visibleHeight = currentHeight;
            return;
        }

        // A layout pass at the stored height reports nothing.
        if (visibleHeight == currentHeight) return;

        int oldHeight = visibleHeight;
        // Example: a visible height of 2000 px shrinking to 1200 reports onKeyboardShown(800), and
        // returning to 2000 reports onKeyboardHidden(800).
        int heightDiff = oldHeight - currentHeight;

        if (heightDiff > 0) {
            // 键盘弹出
            if (listener != null) {
                listener.onKeyboardShown(heightDiff);
            }
            // The stored height updates even when no listener is set, so later changes are
            // measured from the latest layout.
            visibleHeight = currentHeight;
        } else if ((currentHeight - oldHeight) > 0) {
            // 键盘收起
            int dyHeight = currentHeight - oldHeight;
            if (listener != null) {
                listener.onKeyboardHidden(dyHeight);
            }
            visibleHeight = currentHeight;
        }
    }

    /**
     * 创建观察者并设置监听
     */
    public static SoftKeyboardWatcher attach(Activity activity, OnSoftKeyboardChangeListener listener) {
        SoftKeyboardWatcher watcher = new SoftKeyboardWatcher(activity);
        watcher.setOnSoftKeyBoardChangeListener(listener);
        return watcher;
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyboardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 手动解除绑定
     */
    public void detach() {
        if (decorView == null) return;

        // 移除监听
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public interface OnSoftKeyboardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
