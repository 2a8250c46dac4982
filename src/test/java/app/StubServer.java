/*
 * Owns one node process at a time, which serves stubs/server/server.js on a port it picks, plus
 * the activities opened for a test. start reads the port from the process's first output line and
 * keeps reading the rest into log for lastCode. It points ApiClient, OssManager and ServerConfig
 * at the server and clears static state an earlier test left. stop closes the activities and then
 * the process. Tests call start in @Before and stop in @After; call and waitFor work between them.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.account.AppDataManager;
import app.base.ApiClient;
import app.config.ServerConfig;
import app.config.EventCodes;
import app.message.MessageBus;
import app.oss.OssManager;
import app.util2.LoadingUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.json.JSONObject;

/** Test helper: runs the backend stand-in of stubs/server on a free port and points the app at it. */
public final class StubServer {
    /**
     * The running server, or null after stop.
     */
    private static Process process;
    /**
     * Every output line after the first. It is copy-on-write because the reader thread adds lines
     * while tests read them.
     */
    private static final List<String> log = new CopyOnWriteArrayList<>();
    /**
     * Controllers in opening order, all closed by stop.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a fresh server (empty state, starting content) and points ApiClient, OSS and the web pages at it. */
    public static synchronized void start() throws IOException {
        // Starting again first stops a running server and closes its screens.
        stop();
        log.clear();
        // Port argument 0 lets the server pick a free port; error output is merged so all lines
        // arrive on one stream.
        process = new ProcessBuilder("node", "stubs/server/server.js", "0").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        // The first line must contain, e.g., "listening on 43521", and group 1 is the port. A null
        // line means the process ended without output.
        Matcher m = line == null ? null : Pattern.compile("listening on (\\d+)").matcher(line);
        if (m == null || !m.find()) {
            throw new IOException("server did not start: " + line);
        }
        // Keeps draining the output so the process is not blocked by a full pipe, and so later sms
        // and captcha lines reach log.
        Thread reader = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) {
                    log.add(l);
                }
            } catch (IOException ignored) {
            }
        });
        // Daemon, so the thread never holds the JVM open after the tests.
        reader.setDaemon(true);
        reader.start();
        String base = "http://127.0.0.1:" + m.group(1);
        ApiClient.baseUrl = base;
        OssManager.setEndpoint(base);
        // Robolectric keeps the app's singletons between tests: drop the OSS client of an earlier
        // server, and let the next log-in fetch the STS again (AppDataManager holds it back 10 s).
        OssManager.instance = null;
        LoadingUtil.dialog = null; // left open on an earlier test's window
        // the earlier test's session ends as on log-out (its verified phones, lists and caches go)
        MessageBus.postMessage(EventCodes.LOGOUT, 0, "", null);
        // Runs the log-out message's handlers now, before the new test starts.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field last = AppDataManager.class.getDeclaredField("lastRefreshTime");
            last.setAccessible(true);
            // Setting 0 makes the last refresh look long past, so the next fetch is not held back.
            last.setLong(null, 0);
            // FileProvider keeps the folders of the first test that used it; each test has its own
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ServerConfig.setWebBase(base + "/kepu-app/web/");
    }

    /**
     * Opens the screen as the system does. The test's end closes it, so that its parts leave the
     * app's message bus and do not answer the next test's server.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity from creation through to resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public static synchronized void stop() {
        for (ActivityController<?> controller : opened) {
            try {
                // If the full pause-stop-destroy sequence throws, destroy alone is tried, and the
                // loop goes on to close the other screens.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                controller.destroy();
            }
        }
        opened.clear();
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    /** The last code of the given kind ("sms" or "captcha") that the server "sent" to the phone. */
    public static String lastCode(String kind, String phone) {
        // Waits up to about 10 s for a line of that kind that names the phone. If none comes, the
        // scan below finds nothing and null is returned.
        waitFor(() -> log.stream().anyMatch(l -> l.startsWith(kind + " ") && l.contains(phone)));
        String code = null;
        for (String l : log) {
            String[] parts = l.split(" ");
            // Only lines of exactly three space-separated parts count. For the phone 13800000000,
            // the line "sms 13800000000 4821" gives "4821". The last match wins, so a resent code
            // replaces the earlier one.
            if (parts.length == 3 && parts[0].equals(kind) && parts[1].endsWith(phone)) {
                code = parts[2];
            }
        }
        return code;
    }

    /**
     * Calls the server's API signed as ApiClient signs it, as the user of the token ("" for none):
     * another user's doing or the back office. Returns the reply's bizContent; a refusal fails.
     */
    public static JSONObject call(String path, String method, String bizContent, String token) throws IOException {
        ApiClient.ApiRequest r = new ApiClient.ApiRequest();
        r.appId = ApiClient.appKey;
        r.method = method;
        r.bizContent = bizContent;
        // The sign covers the fields set above, so it must be computed after them.
        r.signCode = ApiClient.buildSign(r);
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : r.toParamMap().entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        // The token goes in the query string; an empty token sends "?token=" with no value.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.baseUrl + path + "?token=" + token).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JSONObject out = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Any code other than 0 fails the test with the reply's subMsg.
            if (out.getInt("code") != 0) {
                throw new AssertionError(method + ": " + out.optString("subMsg"));
            }
            return new JSONObject(out.getString("bizContent"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies come back on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 1000 rounds of running the main looper and sleeping 10 ms, about 10 s. A timeout
        // is not an error here, so the caller's own assert reports it.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); ++i) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait at once and leaves the interrupt flag set.
                return;
            }
        }
        // One last run, so work posted by the reply that met the condition is done too.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
