/*
 * Reports network state from ConnectivityManager. isNetworkAvailable checks the active network,
 * and getNetworkType builds on it to return 0 for no network, 1 when Wi-Fi is connected or
 * connecting, and 2 otherwise.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关工具类
 *
 */
public class NetworkUtils {
    /**
     * 判断网络是否有效. 需要Manifest权限 {@link Manifest.permission#ACCESS_NETWORK_STATE}.
     *
     * @param context 上下文
     * @return true 表示网络有效, false 表示网络无效
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // Availability, not an established connection, is what counts here; no active network
        // gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        //noinspection RedundantIfStatement
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * 获取网络类型. 需要Manifest权限 {@link Manifest.permission#ACCESS_NETWORK_STATE}.
     *
     * @param context 上下文
     * @return 0 无网络, 1 WiFi, 2 其他网络
     */
    public static int getNetworkType(Context context) {
        if (!isNetworkAvailable(context)) {
            return 0;
        }
        // 判断wifi
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // An available network while Wi-Fi is neither connected nor connecting, such as mobile
        // data, yields 2.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return 1;
        }

        return 2;
    }
}
