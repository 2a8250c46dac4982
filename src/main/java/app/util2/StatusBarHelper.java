/*
 * Sets window flags so content draws behind a transparent status bar, and can hide the bar while
 * keeping that layout.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app draws under a transparent status bar (screens pad their heads by
 * ScreenUtils.statusBarHeight); pages may hide the bar.
 */
public class StatusBarHelper {
    /**
     * The two LAYOUT flags place content under the bar and keep insets steady when it hides.
     * LIGHT_STATUS_BAR asks for dark icons.
     */
    public static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

    /**
     * Transparent status bar with dark icons, content laid out beneath it.
     */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the color set below. The bar color is painted only
        // when the window draws the bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(LAYOUT_FLAGS);
    }

    public static void setVisible(Activity activity, boolean visible) {
        View decorView = activity.getWindow().getDecorView();
        // Replaces all system UI flags. Hiding only adds FULLSCREEN to the same layout flags, so
        // content does not shift when the bar goes.
        decorView.setSystemUiVisibility(visible ? LAYOUT_FLAGS : LAYOUT_FLAGS | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
