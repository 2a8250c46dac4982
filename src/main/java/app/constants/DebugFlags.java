/*
 * Global debug level; CrashHandler skips its crash toast when it is 2.
 */
package app.constants;

/**
 * 调试等级
 */
public class DebugFlags {
    public static int debugLevel = 2;
}
