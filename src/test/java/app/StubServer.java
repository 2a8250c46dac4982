package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.base.ApiClient;
import app.oss.OssManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper: runs the backend stand-in of stubs/server on a free port and points the app at it. */
public final class StubServer {
    private static Process process;
    private static final List<String> log = new CopyOnWriteArrayList<>();

    /** Starts a fresh server (empty state, starting content) and points ApiClient and OSS at it. */
    public static synchronized void start() throws IOException {
        stop();
        log.clear();
        process = new ProcessBuilder("node", "stubs/server/server.js", "0").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        Matcher m = line == null ? null : Pattern.compile("listening on (\\d+)").matcher(line);
        if (m == null || !m.find()) {
            throw new IOException("server did not start: " + line);
        }
        Thread reader = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) {
                    log.add(l);
                }
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        String base = "http://127.0.0.1:" + m.group(1);
        ApiClient.baseUrl = base;
        OssManager.setEndpoint(base);
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    /** The last code of the given kind ("sms" or "captcha") that the server "sent" to the phone. */
    public static String lastCode(String kind, String phone) {
        waitFor(() -> log.stream().anyMatch(l -> l.startsWith(kind + " ") && l.contains(phone)));
        String code = null;
        for (String l : log) {
            String[] parts = l.split(" ");
            if (parts.length == 3 && parts[0].equals(kind) && parts[1].endsWith(phone)) {
                code = parts[2];
            }
        }
        return code;
    }

    /** Runs the main looper until the condition holds (replies come back on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); ++i) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
