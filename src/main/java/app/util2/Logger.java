package app.util2;

import android.util.Log;

/**
 * 日志管理类
 *
 */
public class Logger {
    /**
     * Messages below this level are dropped. VERBOSE logs everything; raise it, for example to
     * Log.WARN, to keep only warnings and errors.
     */
    public static int level = Log.VERBOSE;

    public final static String TAG = "f0";

    /**
     * Log.v
     * @param tag       tag
     * @param msg       msg
     */
    public static void logVerbose(String tag, String msg) {
        if (level > Log.VERBOSE) {
            return;
        }
        // All output uses the single tag "f0" with the caller's tag as a prefix. For example,
        // logDebug("b0", "x") logs "b0-x".
        Log.v(TAG, String.format("%s-%s", tag, msg));
    }

    /**
     * Log.d
     * @param tag       tag
     * @param msg       msg
     */
    public static void logDebug(String tag, String msg) {
        if (level > Log.DEBUG) {
            return;
        }
        Log.d(TAG, String.format("%s-%s", tag, msg));
    }

    /**
     * Log.i
     * @param tag       tag
     * @param msg       msg
     */
    public static void logInfo(String tag, String msg) {
        if (level > Log.INFO) {
            return;
        }
        Log.i(TAG, String.format("%s-%s", tag, msg));
    }

    /**
     * Log.w
     * @param tag       tag
     * @param msg       msg
     */
    public static void logWarning(String tag, String msg) {
        if (level > Log.WARN) {
            return;
        }
        Log.w(TAG, String.format("%s-%s", tag, msg));
    }

    /**
     * Log.e
     * @param tag       tag
     * @param msg       msg
     */
    public static void logError(String tag, String msg, Throwable e) {
        if (level > Log.ERROR) {
            return;
        }
        // The stack trace is appended on a new line.
        Log.e(TAG, String.format("%s-%s \n%s", tag, msg, Log.getStackTraceString(e)));
    }

    // Shorter names that callers use for the levels above
    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void e(String tag, String msg) {
        logError(tag, msg, null);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }
}
