/*
 * Files a report against a live session or a word, with optional photos. submit checks that a
 * target id is set, then either reports at once or runs uploadImages. uploadImages scales and
 * saves each photo, uploads the files to OSS and calls submitReport with the uploaded paths as a
 * JSON array. A REPORT reply sets loadingState to true on success; on failure it deletes the
 * uploaded objects and clears their list.
 */
package app.chat.session

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.oss.OssManager
import app.util2.AppContext
import app.util2.BitmapUtil
import app.util2.CollectionUtils
import app.util2.FileUtils
import app.util2.ImageUploader
import app.util2.LoadingUtil
import app.util2.RxSchedulers
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ToastUtils
import app.viewmodel.EventViewModel
import io.reactivex.Observable
import org.json.JSONArray

class ReportImageUploader: EventViewModel() {
    var reportType = 0
    var imageCount = 0
    var reportedLiveId: Long = -1
    var reportedWordId: Long = -1
    var reportContent: String = ""
    var localImagePaths = ArrayList<String>()
    var mAliyunImagePaths = ArrayList<String>()
    /**
     * Fetched once on first use, so every photo of this model shares one timestamp.
     */
    private val timestampSource by lazy {
        TimeUtils.getServerTime()
    }
    val timestamp get() = timestampSource

    fun uploadImages(activity: FragmentActivity) {
        LoadingUtil.show(activity, "图片处理中")

        // Cleared first so a retry sends only the images of this run.
        mAliyunImagePaths.clear()
        val folder = "report/${UserController.currentUser.userId}"
        val files = ArrayList<String>()
        var photoIndex = 0
        Observable.fromIterable(localImagePaths)
            .doOnNext { localPath ->
                var bitmap = BitmapFactory.decodeFile(localPath)
                if(bitmap != null) {
                    val maxWidth = if(bitmap.width < bitmap.height) 720 else 1280
                    val maxHeight = if(bitmap.width < bitmap.height) 1280 else 720
                    // As in the other uploader, a photo is scaled only when both sides exceed
                    // 720x1280 (portrait) or 1280x720 (landscape).
                    if(maxWidth < bitmap.width && maxHeight < bitmap.height) {
                        bitmap = BitmapUtil.compressBitmap(BitmapUtil.scaleBitmap(bitmap, maxWidth, maxHeight, true))
                    }

                    if(bitmap != null) {
                        // Names are an MD5 of the timestamp and user id plus a running index,
                        // giving suffixes -0, -1 and so on; photos that fail to decode take no
                        // index.
                        val photoName = "${StringUtils.md5("$timestamp-${UserController.currentUser.userId}")}-${photoIndex}.jpg"
                        files.add(FileUtils.saveBitmap(activity, "temp", photoName, bitmap))
                        ++photoIndex
                    }
                }
            }
            .compose(RxSchedulers.ioToMain())
            .subscribe({ }, { error ->
                LoadingUtil.dismiss()
                ToastUtils.showToast(activity, error.message)
            }, {
                LoadingUtil.dismiss()
                ImageUploader.upload(activity, folder, files, 0, { error ->
                    ToastUtils.showToast(activity, error.message)
                }, { _, aliyunPath ->
                    mAliyunImagePaths.add(aliyunPath)
                }, {
                    submitReport()
                })
            })
    }

    override fun receiveEvent(message: Message?) {
        if(message == null || message.type != EventCodes.REPORT){
            return
        }

        if(message.arg != 0){
            ToastUtils.showToast(AppContext.get(),
                if(StringUtils.isValidString(message.text)) message.text else "举报失败"
            )
            // On failure, the uploaded objects are deleted from OSS and the list is cleared, so a
            // retry uploads again.
            OssManager.getInstance().deleteObjects(mAliyunImagePaths, null)
            mAliyunImagePaths.clear()
            return
        }

        loadingState.postValue(true)
    }

    fun submitReport() {
        // imageCount is sent as the caller set it; it is not taken from the uploaded list.
        UserController.report(
            reportType,
            reportedLiveId,
            reportedWordId,
            imageCount,
            reportContent,
            JSONArray(mAliyunImagePaths).toString()
        )
    }

    fun submit(activity: FragmentActivity) {
        // Either id above 0 is enough to file a report.
        if(reportedLiveId <= 0 && reportedWordId <= 0) {
            ToastUtils.showToast(activity, "无举报对象")
        } else if(CollectionUtils.isEmpty(localImagePaths)) {
            submitReport()
        } else {
            uploadImages(activity)
        }
    }
}
