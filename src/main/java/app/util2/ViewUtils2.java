/*
 * Detaches a view from its parent ViewGroup so it can be added elsewhere. prepare and detachView
 * make the same call.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图工具类：把视图从父容器中移出，以便放入新的容器。
 */
public class ViewUtils2 {

    /**
     * A null view or one without a parent is left as it is.
     */
    public static void removeFromParent(View view) {
        // Adding a view that still has a parent throws IllegalStateException, so it is removed
        // first.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Makes the view ready to be added to another container. */
    public static void prepare(View view) {
        removeFromParent(view);
    }

    public static void detachView(View view) {
        removeFromParent(view);
    }
}
