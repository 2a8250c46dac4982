package app.util2

import android.os.Handler
import android.os.Looper
import app.oss.OssManager
import com.ixtetec.framework.R
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.ArrayList
import java.util.Locale

class UploadEmitter(
        private val list:List<String>,
        private val index:Int,
        private val aliyunDir:String): ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // An index out of range throws here, and Observable.create passes that exception to the
        // observer's onError.
        val imagePath = list[index]
        val fileName = StringUtils.getFileName(imagePath)
        // For example, aliyunDir "avatar" with a file name of "a.jpg" gives "pic/avatar/a.jpg".
        val objectKey = String.format(Locale.getDefault(), "pic/%s/%s", aliyunDir, fileName)

        val uploadEntry = OssManager.UploadEntry(objectKey, imagePath)

        val entries = ArrayList<OssManager.UploadEntry>()
        entries.add(uploadEntry)

        val instance = OssManager.getInstance()
        instance.uploadObjects(entries, object : OssManager.ResultCallback<String>{
            override fun onCompleted(success: List<String>, failure: List<String>) {

                val message = ResourceUtils.getString2(R.string.upload_fail_content)
                // Any failure ends the stream with an error and hides the loading view. The view is
                // hidden on the main thread, after the upload tip that UploadTipConsumer posted there.
                if (!failure.isEmpty()) {
                    emitter.onError(Exception(message))
                    Handler(Looper.getMainLooper()).post { LoadingUtil.hideLoading() }
                } else {
                    // UploadObserver.onNext reads this two-element array by position. For any
                    // index before the last, the stream stays open without calling onComplete.
                    emitter.onNext(arrayOf<Any>(index, success[0]))
                    if (index >= list.size - 1) {
                        emitter.onComplete()
                        Handler(Looper.getMainLooper()).post { LoadingUtil.hideLoading() }
                    }
                }
            }
        })
    }
}
