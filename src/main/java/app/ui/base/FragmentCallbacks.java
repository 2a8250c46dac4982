/*
 * Holds four static methods that take a BaseFragment.FragmentLifecycle; each body is empty, so a
 * call changes nothing.
 */
package app.ui.base;

public final class FragmentCallbacks {
    public static void register(final BaseFragment.FragmentLifecycle callback) {
    }

    public static void unregister(final BaseFragment.FragmentLifecycle callback) {
    }

    public static void attach(final BaseFragment.FragmentLifecycle callback) {
    }

    public static void detach(final BaseFragment.FragmentLifecycle callback) {
    }
}
