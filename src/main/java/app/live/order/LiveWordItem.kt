/*
 * Shows one live word entry as a list cell with its time as HH:mm, optional text and an optional
 * image, and a tap on the image opens a preview. bindData attaches the shared clickListener and
 * then calls refreshViews. refreshViews hides whichever of the text and image is absent. Once the
 * image bitmap arrives, it resizes the image view's width to fit the bitmap.
 */
package app.live.order

import android.graphics.Bitmap
import android.view.View
import app.R
import app.databinding.AvatarNameBinding
import app.download.ImageLoader
import com.ixtetec.framework.module.image.preview.ImagePreviewer
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.util2.TimeUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.PlatformLiveWordData
import com.ixtetec.framework.base.BaseActivity

class LiveWordItem(context: BaseActivity<*>, owner: BaseFragment,
                   vm: EventViewModel, data: PlatformLiveWordData):
    LiveDataItem<PlatformLiveWordData, AvatarNameBinding>(context, owner, vm, data) {

    override fun getLayoutRes(): Int =
        R.layout.ui_platform_live_word_cell

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        // Only the image view gets the shared listener, and the listener checks the tapped view
        // itself.
        listOf<View>(mBinding.ivImage).forEach {
            it.setOnClickListener(clickListener)
        }
        refreshViews()
    }

    fun refreshViews() {
        if (mBinding == null) {
            return
        }

        // The stored time is multiplied by 1000 before being formatted as hours and minutes.
        val timeText = TimeUtils.formatTimeDefault("HH:mm", mData.time * 1000)
        mBinding.tvDate.text = timeText

        if (StringUtils.isValidString(mData.content)) {
            mBinding.tvTitle.text = mData.content
            mBinding.tvTitle.visibility = View.VISIBLE
        }
        else {
            mBinding.tvTitle.visibility = View.GONE
        }

        if (StringUtils.isValidString(mData.image)) {
            mBinding.ivImage.visibility = View.VISIBLE

            // For example, a view height of 200 with a 400 by 300 bitmap gives a width of 200 *
            // 400 / 300 = 266 by integer division. A null bitmap leaves the width unchanged.
            ImageLoader.loadMeasuredWithError(mBinding.ivImage, mData.image, object : ImageLoader.BitmapCallback {
                override fun onBitmap(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        return
                    }

                    // Keep the bitmap's aspect ratio at the view's fixed height
                    mBinding.ivImage.layoutParams.width = mBinding.ivImage.layoutParams.height * bitmap.width / bitmap.height
                }
            })
        }
        else {
            mBinding.ivImage.visibility = View.GONE
            // The bitmap is cleared as well, so no earlier image stays in the hidden view.
            mBinding.ivImage.setImageBitmap(null)
        }
    }

    val clickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            if (v == mBinding.ivImage) {
                // Opens the preview with the single image, starting at index 0.
                ImagePreviewer.start(mContext, listOf(mData.image), 0, true)
            }
        }
    }
}
