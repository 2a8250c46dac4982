/*
 * Static toast helpers that all lead to one method, which does nothing for a null context or a
 * null or empty message. The extension lets any Context show a short toast.
 */
package app.util2

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration).show()
    }

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = showToast(context, message)

    /**
     * Shows the standard system toast with LENGTH_LONG.
     */
    @JvmStatic
    fun showCustomToast(context: Context?, message: CharSequence?) = showToast(context, message, Toast.LENGTH_LONG)
}

fun Context.showToast(message: CharSequence?) = ToastUtils.showToast(this, message)
