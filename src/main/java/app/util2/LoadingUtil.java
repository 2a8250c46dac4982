/*
 * Keeps at most one static LoadingDialog, bound to the context it was created with. show and
 * showWithMessage reuse it for the same context. For another context they dismiss it and create a
 * new dialog that cannot be cancelled. dismissFor closes it only when it belongs to the given
 * activity, and the short-named methods forward to these calls.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;

public class LoadingUtil {
    public static LoadingDialog dialog;

    public static void show(Context context) {
        if (dialog != null) {
            // Contexts are compared by identity, so a different activity, even of the same class,
            // gets a new dialog.
            if (dialog.context == context) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return;
            } else {
                dismissDialog();
            }
        }
        dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showWithMessage(Context context, String message) {
        if (dialog != null) {
            if (dialog.context == context) {
                dialog.setMessage(message);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return;
            } else {
                dismissDialog();
            }
        }
        dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissFor(Activity activity) {
        if (dialog  != null && dialog.context == activity) {
            dismissDialog();
        }
    }

    public static void dismissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e ) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

        }
    }

    // The names the callers use for the calls above.
    public static void show(Context context, String message) { showWithMessage(context, message); }
    public static void showMessage(Context context, String message) { showWithMessage(context, message); }
    public static void showLoading(Context context) { show(context); }
    public static void dismiss() { dismissDialog(); }
    public static void hide() { dismissDialog(); }
    public static void hideLoading() { dismissDialog(); }
}
