/*
 * Keeps one shared instance over the private preferences file named sp and stores strings through
 * a static editor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static SharedPrefs instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context){
        if (instance == null) { instance = new SharedPrefs(context); }
        // The editor is only set here, so putString needs getInstance to have run first.
        editor = preferences.edit();
        return instance;
    }

    public String getString(String key) {
        // Absent keys read as an empty string.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
