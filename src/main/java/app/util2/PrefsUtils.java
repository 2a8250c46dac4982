/*
 * Thin static wrappers that open a private SharedPreferences file by name on each call: the name
 * picks the file and the key picks the entry. Writes use apply, so the in-memory value changes at
 * once and the disk write happens in the background with no result returned.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Values kept in the application's named SharedPreferences files.
 */
public class PrefsUtils {
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String name, String key) {
        // A missing key reads as an empty string, so an absent value and a stored empty string
        // look the same.
        return prefs(context, name).getString(key, "");
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return prefs(context, name).getBoolean(key, defValue);
    }

    public static Map<String, ?> getAll(Context context, String name) {
        return prefs(context, name).getAll();
    }

    public static void remove(Context context, String name, String key) {
        prefs(context, name).edit().remove(key).apply();
    }

    public static void clear(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }
}
