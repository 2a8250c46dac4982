/*
 * Resizes an activity's content view to the area left visible by the soft keyboard, keeping one
 * static instance. attach releases any previous instance first. addLayoutListener must then be
 * called once the content frame has a child; it registers listener so every global layout pass
 * runs possiblyResize. release unregisters that listener and drops all references.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class LoadingHelper {
    @SuppressLint("StaticFieldLeak") public static LoadingHelper instance;
    public Activity activity;
    public View    contentView;
    public int     usableHeight;
    public FrameLayout.LayoutParams contentParams;

    public LoadingHelper(Activity act) {
        activity = act;
    }

    public static LoadingHelper attach(Activity activity) {
        release();
        instance = new LoadingHelper(activity);
        return instance;
    }

    public static void release() {
        if (instance != null) {
            if (instance.contentView != null) {
                instance.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(instance.listener);
            }
            instance.activity = null;
            instance.contentView = null;
            instance.usableHeight = 0;
            instance.contentParams = null;
            instance = null;
        }
    }

    public static void releaseFor(Activity activity) {
        if (instance != null && instance.activity == activity) {
            release();
        }
    }

    public final int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    public void addLayoutListener() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Kept in a field so release can remove the same listener object that was added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener listener = ()-> possiblyResize();

    // 软键盘弹出或收起时，按可见区域调整内容高度
    public final void possiblyResize() {
        int newHeight = computeVisibleHeight();
        // usableHeight starts at 0, so the first pass always applies, and later passes act only
        // when the visible bottom moves. For example, a root of 2000 with a visible bottom of 1200
        // gives keyboardH 800, which is above 2000/4 = 500, so the content height becomes 1200.
        if (newHeight != usableHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardH = rootHeight - newHeight;
            if (keyboardH > rootHeight / 4) {
                contentParams.height = rootHeight - keyboardH;
            } else {
                contentParams.height = newHeight;
            }
            contentView.requestLayout();
            usableHeight = newHeight;
        }
    }
}
