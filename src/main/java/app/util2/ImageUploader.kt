/*
 * Uploads a list of local images one after another, and only when each upload is asked for.
 * createUploadObservable pairs an UploadEmitter, which uploads the image at the given index, with
 * an UploadTipConsumer, which shows a progress tip when the stream is subscribed. upload runs that
 * stream through RxSchedulers.ioToAndroidMain and hands results to UploadObserver. UploadObserver
 * calls upload again with the next index, so each image starts only after the one before it has
 * succeeded.
 */
package app.util2

import android.app.Activity
import io.reactivex.Observable
import java.util.ArrayList

object ImageUploader{

    /**
     * 批量上传图片
     */
    fun createUploadObservable(act: Activity, aliyunDir: String, images: List<String>, index:Int = 0): Observable<Any> {
        return Observable.create(UploadEmitter(images, index, aliyunDir)).doOnSubscribe(UploadTipConsumer(act, index, images))
    }

    /**
     * 批量上传
     *
     * @param images        需要上传的图片(原图)
     * @param aliyunDir     //阿里云的文件目录
     * @param current       //当前是第几张
     * @param onError         //上传失败
     * @param onSuccess       //当接成功
     * @param onComplete      //全部成功
     */
    fun upload(activity: Activity, aliyunDir: String, images: ArrayList<String>, current: Int,
               onError: (Throwable) -> Any,
               onSuccess: (localPath: String, ossUrl: String) -> Any,
               onComplete: () -> Any) {
        // Each call handles exactly one image. The next one is started from UploadObserver.onNext,
        // and the same callbacks are passed along the whole chain.
        createUploadObservable(activity, aliyunDir, images, current)
                .compose(RxSchedulers.ioToAndroidMain())
                .subscribe(UploadObserver(onSuccess, images, current, activity, aliyunDir,
                        onError, onComplete))
    }
}
