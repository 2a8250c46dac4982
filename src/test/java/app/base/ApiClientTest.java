/*
 * Checks ApiClient's signing in both directions against an in-process HTTP server on a free port.
 * The server parses each form body into received, adds the request path, and answers with a reply
 * whose bizContent echoes the request's bizContent. The reply's sign uses the shared secret, or
 * another key when signReplyRight is false. setUp points ApiClient at the server with an empty
 * token, and send waits for the callback by running the main looper.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.download.ImageLoader;
import app.util2.AppContext;
import app.util2.StringUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static final String SECRET = "test-secret";
    private HttpServer server;
    /**
     * Holds the last request's form fields plus "path"; later requests overwrite the keys.
     */
    private final Map<String, String> received = new HashMap<>();
    /**
     * False makes the server sign with a key the client does not hold.
     */
    private boolean signReplyRight = true;

    @Before
    public void setUp() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        ImageLoader.init();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                received.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            received.put("path", exchange.getRequestURI().toString());
            byte[] reply;
            try {
            String biz = new JSONObject().put("echo", received.get("bizContent")).toString();
            String ts = "2026-01-02 03:04:05";
            // The sign runs over bizContent, code, msg, the two empty sub fields, timestamp and
            // token, then the key; the client must rebuild the same sum to accept the reply.
            String sign = StringUtils.md5(biz + "0" + "ok" + "" + "" + ts + "tk" + (signReplyRight ? SECRET : "other"));
            reply = new JSONObject().put("code", 0).put("msg", "ok").put("subCode", "").put("subMsg", "")
                    .put("timestamp", ts).put("token", "tk").put("bizContent", biz).put("sign", sign)
                    .toString().getBytes(StandardCharsets.UTF_8);
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // ApiClient keeps its token across tests, so the "tk" taken from an earlier reply would
        // otherwise appear in the query and change the path.
        ApiClient.setToken("");
        ApiClient.init("key-1", SECRET, "http://127.0.0.1:" + server.getAddress().getPort(), null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ApiClient.ApiResponse send(Map<String, Object> params) throws InterruptedException {
        AtomicReference<ApiClient.ApiResponse> result = new AtomicReference<>();
        // The callback stores the response; nothing else from the call is read.
        ApiClient.sendRequest("/api/ixtetec/tdk/sys", "/getAppVersion", params, (r, d) -> result.set(r), null, null, false);
        // Up to 500 rounds of running the main looper and sleeping 10 ms, about 5 s; null comes
        // back on timeout.
        for (int i = 0; i < 500 && result.get() == null; ++i) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void signsRequestAndAcceptsSignedReply() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("text", "hi \uD83D\uDE00");
        ApiClient.ApiResponse r = send(params);

        // Rebuilds the client's sign from the received fields in the same order, ending with the
        // secret, so any change of order or fields in buildSign shows here.
        String expected = StringUtils.md5(received.get("appAuthToken") + "key-1" + received.get("bizContent")
                + "utf-8" + "JSON" + "/getAppVersion" + received.get("timestamp") + "1.0" + SECRET);
        assertEquals(expected, received.get("signCode"));
        assertEquals("/api/ixtetec/tdk/sys?token=", received.get("path"));
        // The emoji leaves in an escaped form inside bizContent, not as raw characters.
        assertTrue(received.get("bizContent").contains(":&8&F09F9880:"));
        assertEquals(0, r.code);
        // the echoed emoji comes back restored, and the reply's token is kept
        assertEquals("{\"text\":\"hi \uD83D\uDE00\"}", ((Map<?, ?>) r.content).get("echo"));
        assertEquals("tk", ApiClient.getToken());
    }

    @Test
    public void replyWithWrongSignBecomesMinusTwo() throws Exception {
        signReplyRight = false;
        ApiClient.ApiResponse r = send(new HashMap<>());
        assertEquals(-2, r.code);
        // A reply whose sign does not check is dropped: it has no content, and the reply's token
        // is not stored.
        assertEquals(null, r.content);
        assertEquals("", ApiClient.getToken());
    }
}
