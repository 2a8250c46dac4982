/*
 * Reads the platform's ANDROID_ID setting and turns a missing value into an empty string, so
 * callers never get null.
 */
package app.util2;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备相关工具类
 */
public class DeviceUtil {
    /**
     * @return the device's ANDROID_ID, which the server uses to tell devices apart when no user
     * is logged in
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
