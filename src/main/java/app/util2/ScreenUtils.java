/*
 * Caches display metrics in static fields filled by init from an Activity, and converts between dp
 * and px with the cached density. Until init runs, density is 1 and statusBarHeight is 0, so
 * dpToPx and setToolbarHeight give different results before and after init.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public   class  ScreenUtils {

    /**
     * The default of 1 maps dp to px one to one before init.
     */
    public static float density = 1f;
    public static float scaledDensity;
    public static  int  densityDpi =0;

    //屏幕等级，按短边像素分为 0-3
    public static int screenLevel;
    public static int statusBarHeight=0;       //状态栏高度
    public static int bottomBarHeight=0;       //底部栏高度
    public static int screenMaxSize=0;
    public static int screenMinSize=0;
    public static boolean initialized=false;

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }
    public static float pxToDp(float px){
        return px/density;
    }
    public static  int  dpToPxInt(float dp) {
        // Same computation as dpToPx.
        return (int) (dp * density + 0.5f);
    }

    public static void  setToolbarHeight(View toolBar) {
        // Example: a status bar of 63px at density 2.625 gives 63 + 116 (44dp rounded) = 179px. If
        // the view has no params, MATCH_PARENT width params are created.
        int tHeight = ScreenUtils.statusBarHeight+ ScreenUtils.dpToPx(44);
        android.view.ViewGroup.LayoutParams params = toolBar.getLayoutParams();
        if (null == params) {
            toolBar.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tHeight));
        } else
            params.height = tHeight;
        toolBar.requestLayout();
    }

    public static void init(Activity mainActivity) {
        initialized=true;
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics measures the full display, including system bars.
        display.getRealMetrics(outMetrics);
        try {
            // The status bar dimension id is read by reflection from the internal R$dimen class.
            // On any failure, the top of the window's visible display frame is used.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = mainActivity.getResources().getDimensionPixelSize(x);
        } catch (Throwable ex) {
            ex.printStackTrace();
            Rect frame = new Rect();
            mainActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }

        ScreenUtils.screenMinSize = Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
        ScreenUtils.screenMaxSize = Math.max(outMetrics.widthPixels, outMetrics.heightPixels);
        ScreenUtils.densityDpi = outMetrics.densityDpi;
        ScreenUtils.density = outMetrics.density;
        ScreenUtils.scaledDensity = outMetrics.scaledDensity;
        // Levels follow the shorter side in pixels; 1080 x 2400 has a shorter side of 1080, so
        // level 3. Values below 320 also fall through to the else branch and give 3.
        if (ScreenUtils.screenMinSize >= 320 && ScreenUtils.screenMinSize < 480) {
            screenLevel = 0;
        } else if (ScreenUtils.screenMinSize >= 480 && ScreenUtils.screenMinSize < 720) {
            screenLevel = 1;
        } else if (ScreenUtils.screenMinSize >= 720 && ScreenUtils.screenMinSize < 1080) {
            screenLevel = 2;
        } else {
            screenLevel = 3;
        }
        // Computed after density is set, so the real density applies.
        bottomBarHeight =ScreenUtils.dpToPx(50);
    }


    public static void setKeepScreenOn(Activity context, boolean bkeepScreenOn) {
        Window window = context.getWindow();
        if (bkeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }


}
