/*
 * Looks up colors and strings through AppContext, so it works only after the application context
 * has been set. The numbered variants just delegate.
 */
package app.util2;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Reads resources of the application context.
 */
public class ResourceUtils {
    public static int getColor(int id) {
        // The color is resolved against the application context's theme, not the theme of any
        // screen.
        return ContextCompat.getColor(AppContext.getContext(), id);
    }

    public static int getColor2(int id) {
        return getColor(id);
    }

    public static ColorStateList getColorStateList2(int id) {
        return ContextCompat.getColorStateList(AppContext.getContext(), id);
    }

    public static String getString(int id) {
        return AppContext.getContext().getString(id);
    }

    public static String getString2(int id) {
        return getString(id);
    }
}
