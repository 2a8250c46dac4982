/*
 * Shows the upload progress tip with a 1-based position when the stream is subscribed. For
 * example, index 0 of 3 images formats the tip with 1 and 3.
 */
package app.util2

import android.app.Activity
import com.ixtetec.framework.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 提示一下
 */
class UploadTipConsumer(
        private val activity: Activity,
        private val index: Int,
        private val images: List<String>): Consumer<Disposable>{

    override fun accept(d: Disposable) {
        activity.runOnUiThread {
            val uploadTip = ResourceUtils.getString2(R.string.upload_images_tips)
            val message = String.format(uploadTip, index + 1, images.size)
            LoadingUtil.showMessage(activity, message)
        }
    }
}
