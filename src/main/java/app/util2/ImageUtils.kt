/*
 * Holds image helpers for two jobs: storing a picked image at a file path and opening the crop
 * screen. On Android 10 and above, saveImage decodes the Uri through the content resolver, scales
 * the bitmap and writes it out as JPEG. On older versions it copies the file from the path that
 * UriUtils resolves. In both cases the stored file is then checked by decoding it. startCrop
 * derives a unique result path and either attaches a FragmentUCrop or reuses the one already
 * attached.
 */
package app.util2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.result.FragmentUCrop
import com.ixtetec.framework.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 图片操作
 */
object ImageUtils {

    /**
     * 保存或拷贝图片
     */
    fun saveImage(uri: Uri, targetFilePath: String, width: Int, outWidth: Float, outHeight: Float): Boolean {
        val context = AppContext.get()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }

            if (bitmap != null) {
                // The scaled height keeps the outWidth:outHeight ratio. For example, width 1080
                // with outWidth 4 and outHeight 3 gives 1080 * 3 / 4 = 810 pixels, and the JPEG is
                // encoded at quality 100.
                val out = ByteArrayOutputStream()
                //按照比例缩放
                val bitmap2 = Bitmap.createScaledBitmap(bitmap, width, (width * outHeight / outWidth).toInt(), true)
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out)
                //保存到本地

                val outputFile = File(targetFilePath)
                // Write errors are only printed, and the method still goes on to the existence
                // check below.
                try {
                    val fos = FileOutputStream(outputFile)
                    fos.write(out.toByteArray())
                    fos.flush()
                    fos.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            FileUtils.copyFile(UriUtils.getPath2(context, uri), targetFilePath)
        }

        // Only an existing target file is checked. If a 30 by 30 sampled decode gives null, the
        // file counts as unreadable, so a toast is shown and false is returned.
        if (FileUtils.fileExists(targetFilePath)) {
            //检查图片文件的有效性，
            if (BitmapUtil.decodeSampledBitmap(targetFilePath, 30, 30) == null) {
                ToastUtils.showToast(context, ResourceUtils.getString2(R.string.getpic_err))
                return false
            }
        }

        return true
    }

    /**
     * 启动剪切
     *
     * @param cropPath             图片的原路径
     */
    fun startCrop(activity: FragmentActivity, cropPath: String, width: Int, height: Float, outWidth: Float, uCropResultListener: FragmentUCrop.CropResultListener) {
        //目标路径
        val postFix = cropPath.substring(cropPath.lastIndexOf(".") + 1, cropPath.length)
        // The last dot of the path starts the extension. A path with no dot gives -1 here, and
        // substring throws.
        val preFix = cropPath.substring(0, cropPath.lastIndexOf("."))
        // For example, "/sdcard/a/photo.jpg" becomes "/sdcard/a/photo_uCrop_result_<millis>.jpg".
        // The timestamp keeps repeated crops of one source from sharing a file name.
        val targetFilePath = String.format("%s_uCrop_result_%s.%s", preFix, System.currentTimeMillis().toString(), postFix)

        val fm = activity.supportFragmentManager

        // The lookup by FragmentUCrop.TAG keeps at most one crop fragment attached.
        var cropFragment = fm.findFragmentByTag(FragmentUCrop.TAG)
        if (cropFragment == null) {
            cropFragment = FragmentUCrop.newInstance(cropPath, targetFilePath, width, height, outWidth)
            cropFragment.setResultListener(uCropResultListener)
            // A new fragment is laid over the activity's content view, and the listener is set
            // before the transaction is committed.
            fm.beginTransaction().add(android.R.id.content, cropFragment, FragmentUCrop.TAG).commit()
        } else {
            (cropFragment as FragmentUCrop).setup(cropPath, targetFilePath, width, height, outWidth, uCropResultListener)
            //如果有了，就不应该再添加进去，而是直接开始裁切
            cropFragment.startCrop()
        }
    }
}
