/*
 * Groups the sign-in, registration, password, phone verification, token and SMS endpoints as
 * static wrappers. Every one forwards a fixed method path with the caller's params, callback and
 * headers to requestUserAuth, which passes them to the inherited sendRequest with null files and a
 * false flag. Nothing is returned, so callers get each outcome only through the callback.
 */
package app.api;

import app.base.ApiClient;

import java.util.Map;

/**
 * The base path stops at /api/ixtetec, one level above the /tdk services the other classes use. The
 * auth method paths here hang straight off that prefix.
 */
public class UserAuthApi extends ApiClient {

    private static final String USER_AUTH_SERVICE_URL = "/api/ixtetec";

    /**
     * Public so other auth method paths can be sent without a wrapper. Every named method here
     * funnels through it, so a change to these arguments applies to all nine.
     */
    public static void requestUserAuth(String method, Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        sendRequest(USER_AUTH_SERVICE_URL, method, params, callback, headers, null, false);
    }

    /**
     * Sent under the shorter base path, unlike AccountApi.updateAccountPwd, which goes under the
     * account base path.
     */
    public static void updateUserPwd(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/updateUserPwd", params, callback, headers);
    }

    public static void userAuth(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/userAuth", params, callback, headers);
    }

    public static void userLogin(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/userLogin", params, callback, headers);
    }

    public static void userReg(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/userReg", params, callback, headers);
    }

    public static void verifyPhone(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/verifyPhone", params, callback, headers);
    }

    public static void checkUserTel(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/checkUserTel", params, callback, headers);
    }

    public static void getToken(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/getToken", params, callback, headers);
    }

    public static void getVerifyPhoneCode(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/getVerifyPhoneCode", params, callback, headers);
    }

    public static void sendSmsBiz(Map<String, Object> params, ResponseCallback callback, Map<String, Object> headers) {
        requestUserAuth("/sendSmsBiz", params, callback, headers);
    }
}
