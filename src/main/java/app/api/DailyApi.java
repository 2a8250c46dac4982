/*
 * Exposes daily-content endpoints through two static helpers that differ only in the inherited
 * ApiClient method they reach: sendDaily uses sendRequest with no files and a false flag, while
 * callDaily uses sendWithFiles with a null final argument. Each named method picks one helper and
 * a fixed method path under the daily base path. getDailyStatus, goodDaily, readDaily,
 * collectionDaily and commentDaily take the sendDaily route; the remaining eight go through
 * callDaily.
 */
package app.api;

import app.base.ApiClient;

import java.util.Map;

public class DailyApi extends ApiClient {

    private static final String DAILY_SERVICE_URL = "/api/ixtetec/tdk/daily";

    /**
     * Public so callers can reach a daily method path that has no named wrapper; the path string
     * is forwarded as given.
     */
    public static void sendDaily(String method, Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendRequest(DAILY_SERVICE_URL, method, params, callback, headers, null, false);
    }

    /**
     * Same inputs as sendDaily but routed to sendWithFiles; moving a wrapper between the two
     * helpers changes which ApiClient method handles its request.
     */
    public static void callDaily(String method, Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendWithFiles(DAILY_SERVICE_URL, method, params, callback, headers, null);
    }

    public static void getDaily(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getDaily", params, callback, headers);
    }

    public static void getDailyComment(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getDailyComment", params, callback, headers);
    }

    public static void getDailyCommentById(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getDailyCommentById", params, callback, headers);
    }

    /**
     * Unlike the other get methods in this class, this one uses sendDaily, so it reaches
     * sendRequest rather than sendWithFiles.
     */
    public static void getDailyStatus(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendDaily("/getDailyStatus", params, callback, headers);
    }

    public static void getRecommendDailies(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getRecommendDailies", params, callback, headers);
    }

    public static void getRecommendVideoDailies(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getRecommendVideoDailies", params, callback, headers);
    }

    public static void getVideoDailiesByClassify(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getVideoDailiesByClassify", params, callback, headers);
    }

    public static void goodDaily(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendDaily("/goodDaily", params, callback, headers);
    }

    public static void readDaily(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendDaily("/readDaily", params, callback, headers);
    }

    public static void collectionDaily(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendDaily("/collectionDaily", params, callback, headers);
    }

    public static void commentDaily(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendDaily("/commentDaily", params, callback, headers);
    }

    public static void getClassify(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getClassify", params, callback, headers);
    }

    public static void getDailiesByClassify(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callDaily("/getDailiesByClassify", params, callback, headers);
    }
}
