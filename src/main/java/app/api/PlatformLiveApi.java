/*
 * Maps platform live endpoints onto static methods that share one base path and reach the network
 * through one of two helpers. sendPlatformLive calls the inherited sendRequest with null files and
 * a false flag, and callPlatformLive calls sendWithFiles with a null final argument. Each wrapper
 * fixes a method path and forwards params, callback and headers untouched. Only
 * getPlatformLiveOrders, getPlatformLives, leaveLive and platformLive use callPlatformLive; the
 * other eleven use sendPlatformLive.
 */
package app.api;

import app.base.ApiClient;

import java.util.Map;

public class PlatformLiveApi extends ApiClient {

    /**
     * Base path for every method here; it differs from the daily and user base paths, so method
     * paths that share a name with ones in other classes are sent with a different base path.
     */
    private static final String PLATFORM_LIVE_SERVICE_URL = "/api/ixtetec/tdk/platformLive";

    /**
     * Raw entry point for a platform live method path that has no named wrapper; it never attaches
     * files, since it passes null for them.
     */
    public static void sendPlatformLive(String method, Map<String, Object> params, ResponseCallback callback,
                                         Map<String, Object> headers) {
        sendRequest(PLATFORM_LIVE_SERVICE_URL, method, params, callback, headers, null, false);
    }

    /**
     * Takes the same arguments as sendPlatformLive; choosing this helper only changes the
     * ApiClient method that receives them, sendWithFiles instead of sendRequest.
     */
    public static void callPlatformLive(String method, Map<String, Object> params, ResponseCallback callback,
                                         Map<String, Object> headers) {
        sendWithFiles(PLATFORM_LIVE_SERVICE_URL, method, params, callback, headers, null);
    }

    public static void getPlatformLiveOrders(Map<String, Object> params, ResponseCallback callback,
                                             Map<String, Object> headers) {
        callPlatformLive("/getPlatformLiveOrders", params, callback, headers);
    }

    public static void getPlatformLiveWords(Map<String, Object> params, ResponseCallback callback,
                                            Map<String, Object> headers) {
        sendPlatformLive("/getPlatformLiveWords", params, callback, headers);
    }

    public static void getPlatformLives(Map<String, Object> params, ResponseCallback callback,
                                             Map<String, Object> headers) {
        callPlatformLive("/getPlatformLives", params, callback, headers);
    }

    public static void getPrize(Map<String, Object> params, ResponseCallback callback,
                                Map<String, Object> headers) {
        sendPlatformLive("/getPrize", params, callback, headers);
    }

    /**
     * Shares its method path with UserApi.getUserOrder, but this one is sent with the platform
     * live base path through sendRequest, while the UserApi version uses the user base path and
     * sendWithFiles.
     */
    public static void getUserOrder(Map<String, Object> params, ResponseCallback callback,
                                    Map<String, Object> headers) {
        sendPlatformLive("/getUserOrder", params, callback, headers);
    }

    public static void goodPlatformLive(Map<String, Object> params, ResponseCallback callback,
                                        Map<String, Object> headers) {
        sendPlatformLive("/goodPlatformLive", params, callback, headers);
    }

    public static void leaveLive(Map<String, Object> params, ResponseCallback callback,
                                 Map<String, Object> headers) {
        callPlatformLive("/leaveLive", params, callback, headers);
    }

    public static void onLine(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendPlatformLive("/onLine", params, callback, headers);
    }

    public static void orderPlatformLive(Map<String, Object> params, ResponseCallback callback,
                                         Map<String, Object> headers) {
        sendPlatformLive("/orderPlatformLive", params, callback, headers);
    }

    /**
     * The method path /platformLive repeats the last segment of the base path; both are passed to
     * callPlatformLive as given.
     */
    public static void platformLive(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callPlatformLive("/platformLive", params, callback, headers);
    }

    public static void uploadFeelings(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendPlatformLive("/uploadFeelings", params, callback, headers);
    }

    public static void clockInPlatformLive(Map<String, Object> params, ResponseCallback callback,
                                           Map<String, Object> headers) {
        sendPlatformLive("/clockInPlatformLive", params, callback, headers);
    }

    public static void collectionPlatformLive(Map<String, Object> params, ResponseCallback callback,
                                              Map<String, Object> headers) {
        sendPlatformLive("/collectionPlatformLive", params, callback, headers);
    }

    public static void commentLive(Map<String, Object> params, ResponseCallback callback,
                                   Map<String, Object> headers) {
        sendPlatformLive("/commentLive", params, callback, headers);
    }

    public static void getPlatformLiveComment(Map<String, Object> params, ResponseCallback callback,
                                              Map<String, Object> headers) {
        sendPlatformLive("/getPlatformLiveComment", params, callback, headers);
    }
}
