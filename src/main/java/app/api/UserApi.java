/*
 * Wraps user endpoints under one base path. Most methods forward a fixed method path either to
 * sendUser, which calls the inherited sendRequest with no files, or to callUser, which calls
 * sendWithFiles. getUserMain, report and userFeedBack take the first route, and the five other
 * getters take the second. updateInfo bypasses both helpers so it can hand its own file map to
 * sendRequest.
 */
package app.api;

import app.base.ApiClient;

import java.io.File;
import java.util.Map;

public class UserApi extends ApiClient {

    private static final String USER_SERVICE_URL = "/api/ixtetec/tdk/user";

    public static void sendUser(String method, Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendRequest(USER_SERVICE_URL, method, params, callback, headers, null, false);
    }

    public static void callUser(String method, Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendWithFiles(USER_SERVICE_URL, method, params, callback, headers, null);
    }

    public static void getUserMain(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendUser("/getUserMain", params, callback, headers);
    }

    /**
     * Same method path as PlatformLiveApi.getUserOrder, but sent under the user base path through
     * callUser; the two are separate calls, not aliases.
     */
    public static void getUserOrder(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callUser("/getUserOrder", params, callback, headers);
    }

    public static void report(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendUser("/report", params, callback, headers);
    }

    /**
     * Unlike the helper-based methods, this one passes the caller's files map to sendRequest, so
     * params and files go out in a single call.
     */
    public static void updateInfo(Map<String, Object> params, Map<String, File> files, ResponseCallback callback,
                                  Map<String, Object> headers) {
        sendRequest(USER_SERVICE_URL, "/updateInfo", params, callback, headers, files, false);
    }

    public static void userFeedBack(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendUser("/userFeedBack", params, callback, headers);
    }

    public static void getSchools(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callUser("/getSchools", params, callback, headers);
    }

    public static void getUserCollection(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callUser("/getUserCollection", params, callback, headers);
    }

    public static void getUserFeedBack(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callUser("/getUserFeedBack", params, callback, headers);
    }

    public static void getUserInfo(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callUser("/getUserInfo", params, callback, headers);
    }
}
