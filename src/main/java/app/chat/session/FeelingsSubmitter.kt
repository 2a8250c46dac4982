/*
 * Edits and submits a review for the item in feelingsId. Local photos are scaled, saved under
 * unused names and uploaded to OSS, and then the review is sent through PlatformLiveManager with
 * the uploaded paths. Three lists share the work: localImagePaths holds photos still to upload,
 * aliyunImagePaths holds uploaded paths to submit, and originalImagePaths holds the set the server
 * last accepted. restoreImages fills both OSS lists from saved JSON, a SUBMIT_FEELINGS success
 * makes the submitted set the new original set, and removeStaleImages discards uploads made since
 * then.
 */
package app.chat.session

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.account.PlatformLiveManager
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
import app.util2.ToastUtils
import app.viewmodel.EventViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import org.json.JSONArray

class FeelingsSubmitter: EventViewModel() {
    var feelingsId = -1L
    var favoriteUnit = ""
    var remark = ""
    val localImagePaths = ArrayList<String>()
    /**
     * Paths as of the last successful submit; anything in aliyunImagePaths that is not here is a
     * newer upload.
     */
    val originalImagePaths = ArrayList<String>()
    val aliyunImagePaths = ArrayList<String>()
    val mutableResult = MutableLiveData<Boolean>()

    fun uploadImages(activity: FragmentActivity) {
        LoadingUtil.show(activity, "图片处理中")

        val folder = "liveFeelings/${UserController.currentUser.userId}"
        val files = ArrayList<String>()
        // Iterates over a copy because the loop below replaces entries of localImagePaths in
        // place.
        Observable.fromIterable(ArrayList(localImagePaths))
            .doOnNext { localPath ->
                var bitmap = BitmapFactory.decodeFile(localPath)
                if(bitmap != null) {
                    // Portrait images are bounded to 720x1280 and landscape ones to 1280x720, and
                    // they are scaled only when both sides exceed the bound: a 1000x2000 photo is
                    // shrunk, but a 700x2000 one is kept as is.
                    val maxWidth = if(bitmap.width < bitmap.height) 720 else 1280
                    val maxHeight = if(bitmap.width < bitmap.height) 1280 else 720
                    if(maxWidth < bitmap.width && maxHeight < bitmap.height) {
                        bitmap = BitmapUtil.compressBitmap(BitmapUtil.scaleBitmap(bitmap, maxWidth, maxHeight, true))
                    }

                    if(bitmap != null) {
                        var index = 0
                        // Picks the first name that no uploaded image and no earlier photo of this
                        // batch uses. For example, with 5-0.jpg and 5-1.jpg taken, feelingsId 5
                        // gets 5-2.jpg.
                        while (true) {
                            val photoName = "$feelingsId-$index.jpg"
                            if((aliyunImagePaths + files).none { StringUtils.getFileName(it) == photoName }) {
                                val file = FileUtils.saveBitmap(activity, "temp", photoName, bitmap)
                                // The saved file takes the local path's slot, so localImagePaths
                                // holds the same paths that go into files for the uploader.
                                val index = localImagePaths.indexOf(localPath)
                                localImagePaths.removeAt(index)
                                localImagePaths.add(index, file)
                                files.add(file)
                                break
                            }

                            ++index
                        }
                    }
                }
            }
            .compose(RxSchedulers.ioToMain())
            .subscribe({ }, { error ->
                LoadingUtil.dismiss()
                ToastUtils.showToast(activity, error.message)
            }, {
                // After every photo is processed, the saved files are uploaded; each finished
                // upload moves its path from the local list to the OSS list, and the last callback
                // submits the review.
                LoadingUtil.dismiss()
                ImageUploader.upload(activity, folder, files, 0, { error ->
                    ToastUtils.showToast(activity, error.message)
                }, { localPath, aliyunPath ->
                    localImagePaths.remove(localPath)
                    aliyunImagePaths.add(aliyunPath)
                }, {
                    submitFeelings()
                })
            })
    }

    /**
     * Deletes from OSS every upload that is not in the last accepted set, then resets
     * aliyunImagePaths to that set, which undoes unsaved image changes.
     */
    fun removeStaleImages() {
        val staleImages = ArrayList<String>()
        for (path in aliyunImagePaths) {
            if (!originalImagePaths.contains(path)) {
                staleImages.add(path)
            }
        }

        OssManager.getInstance().deleteObjects(staleImages, null)
        aliyunImagePaths.clear()
        aliyunImagePaths.addAll(originalImagePaths)
    }

    override fun receiveEvent(message: Message?) {
        if(message == null || message.type != EventCodes.SUBMIT_FEELINGS){
            return
        }

        // On failure, the server text or a default message is shown and all lists are kept as they
        // are.
        if(message.arg != 0){
            ToastUtils.showToast(AppContext.get(),
                if(StringUtils.isValidString(message.text)) message.text else "提交失败"
            )
            return
        }

        // On success, originals left out of this submission are deleted from OSS and the submitted
        // set becomes the new original set.
        val staleImages = ArrayList<String>()
        for(originalImage in originalImagePaths) {
            if(!aliyunImagePaths.contains(originalImage)) {
                staleImages.add(originalImage)
            }
        }

        OssManager.getInstance().deleteObjects(staleImages, null)
        originalImagePaths.clear()
        originalImagePaths.addAll(aliyunImagePaths)

        mutableResult.postValue(true)
    }

    fun submitFeelings() {
        PlatformLiveManager.submitReview(
            feelingsId,
            favoriteUnit,
            JSONArray(aliyunImagePaths).toString(),
            remark
        )
    }

    fun submit(activity: FragmentActivity) {
        if(feelingsId <= 0) {
            ToastUtils.showToast(activity, "提交失败：无效数据")
        } else if(!StringUtils.isValidString(favoriteUnit)) {
            ToastUtils.showToast(activity, "请选择一家您最喜欢的参展单位!")
        } else if(CollectionUtils.isEmpty(localImagePaths)) {
            // With no local photos left, only the paths already uploaded are submitted.
            submitFeelings()
        } else {
            uploadImages(activity)
        }
    }

    fun restoreImages(images: String) {
        val images = StringUtils.parseJson(images)
        // Anything other than a JSON list is ignored; both OSS lists get the same entries, so
        // nothing counts as stale at first.
        if(images is List<*>) {
            @Suppress("UNCHECKED_CAST")
            originalImagePaths.addAll(images as Collection<String>)
            aliyunImagePaths.addAll(images)
        }
    }
}
