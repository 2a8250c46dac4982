/*
 * Final helper class with one static entry point, applyHead, which accepts a UIHead.HeadListener.
 */
package app.ui;

import com.ixtetec.framework.view.UIHead;

public final class HeadHelper {
    public static void applyHead(UIHead.HeadListener listenerTest) {
    }
}
