/*
 * Wraps system endpoints under one base path through two helpers: sendSys for the inherited
 * sendRequest and callSys for sendWithFiles. Only getFAQClassifies and getFAQInfo use callSys.
 * uploadCrash skips both helpers and calls sendRequest itself, because the helpers always pass
 * null where it passes the caller's file map.
 */
package app.api;

import app.base.ApiClient;

import java.io.File;
import java.util.Map;

public class SysApi extends ApiClient {
    private static final String SYS_SERVICE_URL = "/api/ixtetec/tdk/sys";

    public static void sendSys(String method, Map<String, Object> params, ResponseCallback callback,
                                Map<String, Object> headers) {
        sendRequest(SYS_SERVICE_URL, method, params, callback, headers, null, false);
    }

    /**
     * Differs from sendSys only in reaching sendWithFiles, whose final argument is null here.
     */
    public static void callSys(String method, Map<String, Object> params, ResponseCallback callback,
                                Map<String, Object> headers) {
        sendWithFiles(SYS_SERVICE_URL, method, params, callback, headers, null);
    }

    public static void goodFAQInfo(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendSys("/goodFAQInfo", params, callback, headers);
    }

    public static void readFAQInfo(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendSys("/readFAQInfo", params, callback, headers);
    }

    /**
     * The only method in this class that takes files; the map goes to sendRequest as its files
     * argument, with the same false flag the helpers use.
     */
    public static void uploadCrash(Map<String, Object> params, Map<String, File> files, ResponseCallback callback,
                                   Map<String, Object> headers) {
        sendRequest(SYS_SERVICE_URL, "/uploadCrash", params, callback, headers, files, false);
    }

    public static void getAliyunSts(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendSys("/getAliyunSts", params, callback, headers);
    }

    public static void getAppVersion(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendSys("/getAppVersion", params, callback, headers);
    }

    public static void getFAQClassifies(Map<String, Object> params, ResponseCallback callback,
                                        Map<String, Object> headers) {
        callSys("/getFAQClassifies", params, callback, headers);
    }

    public static void getFAQInfo(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        callSys("/getFAQInfo", params, callback, headers);
    }
}
