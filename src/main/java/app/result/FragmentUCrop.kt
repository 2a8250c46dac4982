/*
 * Opens the UCrop screen for an image file at a fixed aspect ratio and saves the cropped output to
 * a separate result path. newInstance stores the paths, ratios and width in the arguments, and
 * onCreate reads them back into the fields and starts the crop at once. When UCrop returns,
 * onActivityResult hands the output uri to ImageUtils.saveImage with the result path, width and
 * ratio, then tells the listener. The listener is not part of the arguments, so it comes only from
 * setup or setResultListener.
 */
package app.result

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util2.AppContext
import app.util2.ImageUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.Serializable

class FragmentUCrop : Fragment() {
    companion object CropFragmentFactory {
        val TAG = FragmentUCrop::class.java.simpleName

        fun newInstance(
            cropPath: String,
            cropResultPath: String,
            width: Int,
            aspectRatioX: Float,
            aspectRatioY: Float
        ): FragmentUCrop {
            return FragmentUCrop().apply {
                arguments = Bundle().apply {
                    putString("cropPath", cropPath)
                    putString("cropResultPath", cropResultPath)
                    putFloat("aspectRatioX", aspectRatioX)
                    putFloat("aspectRatioY", aspectRatioY)
                    putInt("width", width)
                }
            }
        }

    }

    private var cropPath: String? = null

    private var cropResultPath: String? = null

    private var aspectRatioX: Float? = null

    private var aspectRatioY: Float? = null

    private var outputWidth: Int? = null

    interface CropResultListener : Serializable {
        /**
         * @param cropResultPath 裁剪结果保存路径
         */
        fun onCropResult(requestCode: Int, resultCode: Int, data: Intent?, cropResultPath: String)
    }

    /**
     * When this is null, the result is still saved but nobody is told about it.
     */
    private var resultListener: CropResultListener? = null

    /**
     * onCreate reassigns every field from the arguments, so path, size and ratio values given here
     * before onCreate are replaced, and they become null when there are no arguments.
     */
    fun setup(
        cropPath: String,
        cropResultPath: String,
        outputWidth: Int,
        aspectRatioX: Float,
        aspectRatioY: Float,
        uCropResultListener: CropResultListener,
    ) {
        this.cropPath = cropPath
        this.cropResultPath = cropResultPath
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        this.outputWidth = outputWidth
        this.resultListener = uCropResultListener
    }

    fun setResultListener(resultListener: CropResultListener?) {
        this.resultListener = resultListener
    }

    fun startCrop() {
        val inputFile = File(cropPath)
        val options = UCrop.Options()
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE,
            UCropActivity.ALL
        )
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        options.setHideBottomControls(true)
        options.setToolbarColor(Color.BLACK);
        options.setToolbarWidgetColor(Color.WHITE);
        options.setStatusBarColor(Color.BLACK);
        // Freestyle cropping is off, so the crop frame keeps the ratio passed to withAspectRatio.
        options.setFreeStyleCropEnabled(false)
        // The input file's uri serves as both source and destination, and starting from this
        // fragment sends the result to its onActivityResult; the ratio fields must be set or the
        // non-null assertions throw.
        UCrop.of(Uri.fromFile(inputFile), Uri.fromFile(inputFile))
            .withOptions(options)
            .withAspectRatio(aspectRatioX!!, aspectRatioY!!)
            .start(AppContext.get(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-null data with an output uri is handled as a crop output whatever resultCode is;
        // null data or data without an output uri reaches no listener.
        if (data != null) {
            val outPath = UCrop.getOutput(data) ?: return
            // The result path, width and both ratios must all be set, from the arguments or from
            // setup, or the assertions throw before the listener is reached.
            ImageUtils.saveImage(outPath, cropResultPath!!, outputWidth!!, aspectRatioX!!, aspectRatioY!!)
            resultListener?.onCropResult(requestCode, resultCode, data, cropResultPath!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        cropPath = arguments?.getString("cropPath")
        cropResultPath = arguments?.getString("cropResultPath")
        // A missing key gives 0f from getFloat, while missing arguments leave the field null.
        aspectRatioX = arguments?.getFloat("aspectRatioX")
        aspectRatioY = arguments?.getFloat("aspectRatioY")
        outputWidth = arguments?.getInt("width")
        // Because the instance is retained, onCreate does not run again on a configuration change,
        // so the crop screen is not relaunched then.
        startCrop()
    }

}
