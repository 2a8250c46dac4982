/*
 * Signs, sends and post-processes JSON API calls. sendRequest builds a signed ApiRequest on the
 * single-thread executor, then starts an ImageLoader request on the main thread, keyed by its
 * timestamp-free sign base. handleResponse turns the reply back into an ApiResponse. All state is
 * static: init must set appKey, appSecret and baseUrl first, the token is attached to each URL and
 * refreshed from valid replies, and pendingRequests both drops duplicate calls and lets cancelAll
 * cancel in-flight ones. Supplementary characters are escaped as hex before sending and restored
 * in the reply's bizContent, and replies can be cached on disk under the sign base.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import app.download.ImageLoader;
import app.util2.AppContext;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.PrefsUtils;
import app.util2.ResourceUtils;
import app.util2.StringUtils;
import app.util2.TimeUtils;

import com.android.volley.Request;
import com.ixtetec.framework.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiClient {
    public static final String logTag = "i";
    /**
     * Used as the preferences name under which saveToken stores the token.
     */
    public static final String clientClassName = "c.i.d.a.i";
    /**
     * Keyed by sign base. An entry is added on the main thread when a request starts and removed
     * when its response arrives, so a second identical call made while the first is still pending
     * is dropped.
     */
    public static final Map<String, Request<?>> pendingRequests = new HashMap<>();
    /**
     * One worker thread, so request building and response processing run one at a time in
     * submission order.
     */
    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    public static String appKey = "";
    public static String appSecret = "";
    public static String baseUrl = "";
    public static String token = "";

    /**
     * Global listener set by init; handleResponse calls it before the per-request callback.
     */
    public static ResponseCallback responseListener = null;

    public static String getLogTag() {
        return logTag;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        ApiClient.token = token;
    }

    /**
     * Logs the client out: it forgets the token, deletes the on-disk response cache folder and
     * cancels every pending request, then clears the map so identical requests can be sent again.
     */
    public static void cancelAll() {
        token = "";
        FileUtils.deleteExternalDir(AppContext.getContext(), "network");
        for (Request<?> r : pendingRequests.values()) {
            r.cancel();
        }
        pendingRequests.clear();
    }

    /**
     * Reverses encodeEmojiText. Each :&N&HEX: token whose declared length N equals its hex digit
     * count is turned back into bytes two digits at a time and decoded as UTF-8. For example
     * :&4&ABCD: passes the check and yields 2 bytes, while :&6&ABCD: is left in the text. Matches
     * are collected first and replaced afterwards, and repeated tokens share one map entry.
     */
    public static String restoreEmojiText(String text) {
        if (!StringUtils.isValidString(text)) {
            return text;
        }
        Pattern pattern = Pattern.compile(":&(\\d+)&([A-Z0-9]+):");
        Matcher m = pattern.matcher(text);
        Map<String, String> datas = new HashMap<>();
        while (m.find()) {
            if (m.groupCount() != 2) {
                continue;
            }
            String t = m.group(0);
            String l = m.group(1);
            String s = m.group(2);
            if (s == null || l == null || s.length() != Integer.parseInt(l)) {
                continue;
            }
            int len = s.length() / 2;
            byte[] data = new byte[len];
            for (int i = 0; i < len; ++i) {
                String h = s.substring(i * 2, i * 2 + 2);
                data[i] = (byte) (Integer.valueOf(h, 16) & 0xff);
            }
            String gs = new String(data, StandardCharsets.UTF_8);
            datas.put(t, gs);
        }
        String fs = text;
        for (Map.Entry<String, String> entry : datas.entrySet()) {
            fs = fs.replaceAll(entry.getKey(), entry.getValue());
        }
        return fs;
    }

    /**
     * Walks the text one code point at a time and replaces each code point at or above U+10000
     * with :&N&HEX:, where HEX is its bytes from getBytes() in uppercase hex and N is the number
     * of hex digits; everything else is copied unchanged. A character of 4 bytes becomes :&8&
     * followed by 8 hex digits and a colon, which restoreEmojiText accepts because 8 equals the
     * digit count.
     */
    public static String encodeEmojiText(String text) {
        if (!StringUtils.isValidString(text)) {
            return text;
        }
        int length = text.codePointCount(0, text.length());
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int end = 0;
        for (int i = 0; i < length; ++i) {
            // end is the char index of the current code point: 0 for the first one, then one code
            // point further on each round.
            if (i == 0) {
                end = text.offsetByCodePoints(end, 0);
            } else {
                end = text.offsetByCodePoints(end, 1);
            }
            int p = text.codePointAt(end);
            if (p >= 0x10000) {
                int next = text.offsetByCodePoints(end, 1);
                // Flushes the unescaped run since the previous escape, then the escape itself;
                // start moves past this code point so the next run begins after it.
                builder.append(text.substring(start, end));
                String t = text.substring(end, next);
                byte[] bytes = t.getBytes();

                StringBuilder hx = new StringBuilder();
                for (byte b : bytes) {
                    // 把每个字节都换成HEX加入到StringBuilder里
                    hx.append(String.format("%02X", b));
                }

                builder.append(String.format(Locale.US, ":&%d&%s:", hx.length(), hx.toString()));
                start = next;
            }
        }
        // Appends the tail after the last escape. offsetByCodePoints(0, length) is the full char
        // length, so when nothing was escaped this copies the whole text.
        builder.append(text.substring(start, text.offsetByCodePoints(0, length)));
        return builder.toString();
    }

    /**
     * Request signature: the sent fields are concatenated in alphabetical order of their names,
     * with signType and signCode left out, then appSecret is appended and the result is hashed
     * with StringUtils.md5. The order is part of the input, so reordering changes every signature.
     */
    public static String buildSign(ApiRequest r) {
        String str = "";
        str += r.appAuthToken;
        str += r.appId;
        str += r.bizContent;
        str += r.charset;
        str += r.format;
        str += r.method;
        str += r.timestamp;
        str += r.version;
        str += appSecret;
        return StringUtils.md5(str);
    }

    /**
     * Recomputes the reply signature the same way, from the reply fields in alphabetical name
     * order plus appSecret. code is concatenated as decimal text, so code 0 contributes "0".
     * handleResponse compares the result with the reply's sign field.
     */
    public static String buildResponseSign(ApiResponse r) {
        String str = "";
        str += r.bizContent;
        str += r.code;
        str += r.message;
        str += r.subCode;
        str += r.subMessage;
        str += r.timestamp;
        str += r.token;
        str += appSecret;
        return StringUtils.md5(str);
    }

    /**
     * Same as buildSign but without timestamp, so two calls with equal method and content give the
     * same value. That value is the pendingRequests key and the cache file name.
     */
    public static String buildSignBase(ApiRequest r) {
        String str = "";
        str += r.appAuthToken;
        str += r.appId;
        str += r.bizContent;
        str += r.charset;
        str += r.format;
        str += r.method;
        str += r.version;
        str += appSecret;
        return StringUtils.md5(str);
    }

    /**
     * Reads the body that handleResponse saved for this sign base in the network folder.
     */
    public static String readCachedResponse(String signBase) {
        return FileUtils.readText(AppContext.getContext(), "network", signBase);
    }

    /**
     * Initialize ApiClient
     */
    public static void init(String key, String secret, String base, ResponseCallback callback) {
        // Must run before any sendRequest: appKey and appSecret feed every signature, and baseUrl
        // prefixes every path.
        appKey = key;
        appSecret = secret;
        baseUrl = base;
        responseListener = callback;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void saveToken() {
        // Stored under the key TOKEN; this class never reads it back.
        PrefsUtils.putString(AppContext.getContext(), clientClassName, "TOKEN", token);
    }

    /**
     * Sends the specified request to the API.
     * A request whose sign base is already pending is not sent again.
     *
     * @param path     The API to send the message to.
     * @param method   The function name to be invoked for this message.
     * @param params   Parameters to pass to the API.
     * @param useCache set true if you need to save the response data
     */
    public static void sendRequest(final String path, String method, Map<String, Object> params, final ResponseCallback callback, final Map<String, Object> data, final Map<String, File> files, final boolean useCache) {
        // The URL, the server-corrected timestamp and the token are fixed on the calling thread,
        // so a token change after this call doesn't affect this request.
        final String requestUrl = baseUrl + path;
        SimpleDateFormat formatter = new SimpleDateFormat(ResourceUtils.getString2(R.string.server_timeform), Locale.US);
        final String timestamp = formatter.format(new Date(TimeUtils.getServerTime()));
        final String token = getToken();
        executor.execute(() -> {
            // Null params leave bizContent empty; otherwise the JSON text is emoji-escaped before
            // it is signed.
            String content = "";
            if (params != null) {
                JSONObject json = new JSONObject(params);
                content = encodeEmojiText(json.toString());
            }
            ApiRequest r = new ApiRequest();
            r.appAuthToken = "";
            r.appId = appKey;
            r.bizContent = content;
            r.charset = "utf-8";
            r.format = "JSON";
            r.method = method;
            r.timestamp = timestamp;
            r.version = "1.0";
            // Computed after every other field is set, because buildSign reads them.
            r.signCode = buildSign(r);
            final String requestUrlWithToken = requestUrl + "?token=" + token;
            final String signBase = buildSignBase(r);
            // Captures the sign base so handleResponse can clear the pending entry and find the
            // cache file.
            final ImageLoader.StringCallback stringCallback = response -> handleResponse(response, signBase, path, method, useCache, callback, data);
            final Map<String, String> paramsData = r.toParamMap();
            Logger.log(logTag + "==send", requestUrl);
            Logger.log(logTag + "==send", paramsData.toString());
            // The pending check and the map insert both run on the main thread. A duplicate
            // returns here without sending, and its callback is never called. Null files give a
            // plain form request; otherwise a multipart request carries the files with the same
            // parameters.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pendingRequests.containsKey(signBase)) {
                    return;
                }
                Request<?> request = files == null ?
                        ImageLoader.requestString(stringCallback, requestUrlWithToken, paramsData) :
                        ImageLoader.requestMultipart(stringCallback, requestUrlWithToken, files, paramsData);
                pendingRequests.put(signBase, request);
            });
        });
    }

    public static void handleResponse(final String response, final String signBase, final String path, String method, boolean useCache, final ResponseCallback callback, final Map<String, Object> data) {
        // Removed first so that an identical request can be sent again at once.
        pendingRequests.remove(signBase);
        executor.execute(() -> {
            String innerResponseBody = response;
            Logger.log(logTag + "==receive", path + method + "\n" + innerResponseBody);
            // When the reply fails StringUtils.isValidString and useCache is set, the last saved
            // body for this sign base is used instead. A failed call to a cached method therefore
            // delivers the previous successful reply rather than an error.
            boolean isCache = !StringUtils.isValidString(innerResponseBody) && useCache;
            if (isCache) {
                innerResponseBody = readCachedResponse(signBase);
            }
            ApiResponse apiResponse = new ApiResponse(innerResponseBody);
            String sign = buildResponseSign(apiResponse);
            // The signature is only enforced for code 0. On a mismatch the reply becomes code -2
            // with the sign_fail message, and bizContent is left unparsed. Replies with any other
            // code pass through unchanged.
            final boolean signValid = sign.equals(apiResponse.sign);
            if (apiResponse.code == 0) {
                if (!signValid) {
                    String msg = ResourceUtils.getString2(R.string.sign_fail);
                    Logger.log(logTag, msg + ":" + sign + ":" + apiResponse.sign);
                    apiResponse.code = -2;
                    apiResponse.message = msg;
                } else {
                    // Only fresh, sign-valid successes are written, so a cached body has passed
                    // the check at the time it was saved.
                    if (!isCache && useCache) {
                        FileUtils.saveText(AppContext.getContext(), "network", signBase, innerResponseBody);
                    }
                    apiResponse.bizContent = restoreEmojiText(apiResponse.bizContent);
                    apiResponse.content = StringUtils.parseJson(apiResponse.bizContent);
                }
            }
            final ApiResponse finalApiResponse = apiResponse;
            final boolean isCacheCopy = isCache;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Token and server time are taken only from a fresh reply whose sign matched, so a
                // cached body never rolls them back.
                if (!isCacheCopy && signValid) {
                    if (StringUtils.isValidString(finalApiResponse.token)) {
                        setToken(finalApiResponse.token);
                    }
                    if (StringUtils.isValidString(finalApiResponse.timestamp)) {
                        TimeUtils.setServerTime(finalApiResponse.timestamp);
                    }
                }
                if (responseListener != null) {
                    responseListener.onResponse(finalApiResponse, data);
                }
                if (callback != null) {
                    callback.onResponse(finalApiResponse, data);
                }
            });
        });
    }

    public static void sendWithFiles(String path, String method, Map<String, Object> params, final ResponseCallback callback, final Map<String, Object> data, final Map<String, File> files) {
        sendRequest(path, method, params, callback, data, files, true);
    }

    /**
     * Defaults give format JSON, charset utf-8 and version 1.0; sendRequest sets every field again
     * anyway.
     */
    public static class ApiRequest {
        public String appId = "";
        public String method = "";
        public String format = "JSON";
        public String charset = "utf-8";
        public String signType = "MD5";
        public String signCode = "";
        public String timestamp = "";
        public String version = "1.0";

        public String appAuthToken = "";
        public String bizContent = "";

        /**
         * Every field becomes a form parameter, including signType and signCode, which buildSign
         * leaves out.
         */
        public Map<String, String> toParamMap() {
            Map<String, String> data = new HashMap<>();
            data.put("appId", appId);
            data.put("method", method);
            data.put("format", format);
            data.put("charset", charset);
            data.put("signType", signType);
            data.put("signCode", signCode);
            data.put("timestamp", timestamp);
            data.put("version", version);
            data.put("appAuthToken", appAuthToken);
            data.put("bizContent", bizContent);
            return data;
        }
    }

    public static class ApiResponse {
        /**
         * code -1 and the send_error message are kept when the body is null or not JSON, so
         * callers see a failed or missing reply as code -1.
         */
        public int code = -1;
        public String message = ResourceUtils.getString2(R.string.send_error);
        public String subCode = "";
        public String subMessage = "";
        public String timestamp = "";
        public String sign = "";

        public String bizContent = "";
        public String token = "";

        /**
         * Holds bizContent parsed by StringUtils.parseJson; it is set only for sign-valid replies
         * with code 0.
         */
        public Object content = null;

        public ApiResponse(String response) {
            if (response == null) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(response);
                // Each opt call keeps the current default when its key is missing; message and
                // subMessage are read from the JSON keys msg and subMsg.
                code = obj.optInt("code", code);
                message = obj.optString("msg", message);
                subCode = obj.optString("subCode", subCode);
                subMessage = obj.optString("subMsg", subMessage);
                timestamp = obj.optString("timestamp", timestamp);
                sign = obj.optString("sign", sign);

                bizContent = obj.optString("bizContent", bizContent);
                token = obj.optString("token", token);
            } catch (JSONException e) {
                String msg = String.format("Parse BodyOut param error:%s\n%s", response, e.getLocalizedMessage());
                Logger.log(getLogTag(), msg);
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on the main thread with the processed reply and the caller's data map, passed through
     * unchanged.
     */
    public interface ResponseCallback {
        void onResponse(@NotNull ApiResponse response, Map<String, Object> data);
    }
}
