/*
 * Wraps account endpoints as static calls that share one base path. Each named method forwards a
 * fixed method path, such as /checkAccount, plus the caller's params, callback and headers to
 * requestAccount, which hands them to the inherited sendRequest. No call here attaches files, and
 * nothing is returned, so results arrive only through the callback.
 */
package app.api;

import app.base.ApiClient;

import java.util.Map;

public class AccountApi extends ApiClient {

    /**
     * Base path shared by every method in this class; the per-call method path goes to sendRequest
     * as a separate argument.
     */
    private static final String ACCOUNT_SERVICE_URL = "/api/ixtetec/tdk/account";

    /**
     * The only route to the network in this class; it passes null for files and false for the last
     * flag, so every account call goes out the same way.
     */
    public static void requestAccount(String method, Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendRequest(ACCOUNT_SERVICE_URL, method, params, callback, headers, null, false);
    }

    public static void checkAccount(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/checkAccount", params, callback, headers);
    }

    public static void checkAccountTel(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/checkAccountTel", params, callback, headers);
    }

    public static void getCancelAccountToken(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/getCancelAccountToken", params, callback, headers);
    }

    public static void updateAccountPwd(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/updateAccountPwd", params, callback, headers);
    }

    public static void updateAccountTel(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/updateAccountTel", params, callback, headers);
    }

    public static void accountLogout(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/accountLogout", params, callback, headers);
    }

    public static void bindAccount(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/bindAccount", params, callback, headers);
    }

    public static void bindAccountWX(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/bindAccountWX", params, callback, headers);
    }

    public static void cancelAccount(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestAccount("/cancelAccount", params, callback, headers);
    }
}
