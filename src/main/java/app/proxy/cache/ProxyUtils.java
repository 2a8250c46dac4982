/*
 * A static argument check that fails fast and hands the argument back, so a value can be checked
 * inline in an assignment.
 */
package app.proxy.cache;

/**
 * Argument checks shared by the proxy cache classes.
 */
public final class ProxyUtils {

    /**
     * Returns the reference unchanged; a null reference throws NullPointerException.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
