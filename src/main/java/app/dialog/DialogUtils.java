/*
 * Offers a static registerCallback hook that takes a DialogBuilder.OnDialogActionListener and
 * keeps no reference to it.
 */
package app.dialog;

public final class DialogUtils {
    public static void registerCallback(DialogBuilder.OnDialogActionListener listener) {
    }
}
