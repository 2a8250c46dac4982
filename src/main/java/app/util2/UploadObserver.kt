/*
 * Receives the result for one image and passes the local path and the uploaded URL to onSuccess.
 * It then chains the next upload through ImageUploader.upload with index + 1, stopping after the
 * last image. Errors and completion are forwarded unchanged to the caller's callbacks.
 */
package app.util2

import android.app.Activity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 上传回调监听
 */
class UploadObserver(
        private val onSuccess: (localPath:String, ossUrl:String)  -> Any,
        private val images: ArrayList<String>,
        private val index:Int,
        private val activity: Activity,
        private val aliyunDir: String,
        private val onError: (throwable: Throwable) -> Any,
        private val onComplete: () -> Any): Observer<Any> {

    /**
     * The disposable is not kept, so an upload chain cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) =
        Unit

    override fun onNext(any: Any) {
        val data = any as Array<*>
        val current = data[0] as Int
        val ossUrl = data[1] as String
        // UploadEmitter puts its own index in data[0], so current equals index, and images[index]
        // is the file that was just uploaded.
        onSuccess.invoke(images[index], ossUrl)
        if (index >= images.size - 1) {
            return
        }
        ImageUploader.upload(activity, aliyunDir, images, current + 1, onError, onSuccess, onComplete)
    }

    override fun onError(throwable: Throwable) {
        onError.invoke(throwable)
    }

    override fun onComplete() {
        onComplete.invoke()
    }
}
