/*
 * Builds a shareable poster screen for either a live room or an activity, then lets the user send
 * the captured poster to WeChat or save it to the gallery. The caller must supply the data through
 * the setters before the view is bound, which newInstance does, and passes the clock-in flag
 * through the arguments bundle. onBindingReady sizes the QR code and image frame, fills the texts
 * for one of three cases, and encodes the chosen share URL into the QR code. In the clock-in case
 * the image loader callback resizes the image frame to the bitmap's aspect ratio and then places
 * numbered booth markers over it.
 */
package app.brivaria

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.ServerConfig
import app.download.ImageLoader
import app.social.ShareManager
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.BitmapUtil
import app.util2.ScreenUtils
import app.util2.SpanUtils
import app.util2.ToastUtils
import com.ixtetec.data.ActivityData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.view.UIHead
import com.ixtetec.brivaria.R
import app.databinding.DetailHeaderBinding
import app.databinding.TitleTextBinding as UiClockInIconBinding
import com.yzq.zxinglibrary.encode.CodeCreator

/**
 * Expects at least one of platformLiveData or activityData to be set; when both are set, the live
 * room branch wins.
 */
class PosterFragment : BindingFragment<DetailHeaderBinding>() {

    private var platformLiveData: PlatformLiveData? = null  // 直播间信息
    private var activityData: ActivityData? = null  // 活动信息

    private var clockIn: Boolean = false // 标记是否是活动打卡

    override fun getLayoutId(): Int = R.layout.fragment_share_pic

    // ========== 生命周期 ==========
    override fun onLayoutReady() {
        super.onLayoutReady()

        // Measures one line of text with the content view's own paint and width, so its height is
        // the height of a single wrapped line.
        val textPaint = mBinding.tvContent.paint
        val textLayout = StaticLayout(
            "我",
            0,
            "我".length,
            textPaint,
            mBinding.tvContent.width,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            true
        )

        // Caps the content at however many whole lines fit, for example a 200 px view with 40 px
        // lines gives 5 lines, so text never spills past the poster area.
        mBinding.tvContent.maxLines = mBinding.tvContent.height / (textLayout.height)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {

        if (platformLiveData == null && activityData == null) {
            ToastUtils.showToast(mContext, "无效数据")
            navigateBack()
            return
        }

        // Reads the flag from arguments and keeps the current value (false) when there are no
        // arguments.
        clockIn = arguments?.getBoolean("isClockIn") ?: clockIn

        // The QR code side is two fifths of the narrower screen edge minus 30 dp; if that
        // difference is 990 px the side is 396 px.
        val width = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * 2f / 5f
        val lp = mBinding.ivQrcode.layoutParams
        lp.width = width.toInt()
        lp.height = width.toInt()
        mBinding.ivQrcode.layoutParams = lp

        val frameBLayoutParams = mBinding.flImage.layoutParams
        // Starts the image frame at a 16:9 ratio using integer math, for example 990 * 9 / 16 =
        // 556 px, before any image has loaded.
        frameBLayoutParams.height = ((ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * 9 / 16)
        mBinding.flImage.layoutParams = frameBLayoutParams


        var url = ""

        if (platformLiveData != null) {
            if (!clockIn) {
                // 初始化直播间信息
                mBinding.headerView.setTitle("直播分享")
                mBinding.tvName.text = "直播简介"
                mBinding.tvTitle.text = platformLiveData!!.shareTitle
                mBinding.tvContent.text = SpanUtils.of(platformLiveData!!.shareNote)
                    .setLeadingMargin(ScreenUtils.dpToPxInt(26f), 0)
                    .create()

                mBinding.tvQrcodeTitle.text = "扫描或长按二维码观看直播"

                ImageLoader.loadImage(mBinding.avatarView, platformLiveData!!.image)

                url = ServerConfig.buildShareLiveUrl(platformLiveData!!.id)

            } else {
                // 打卡分享
                mBinding.headerView.setTitle("海报分享")
                mBinding.tvName.text = "活动介绍"
                mBinding.tvTitle.text = String.format("我正在参加《%s》打卡活动", platformLiveData!!.title)
                mBinding.tvContent.text = SpanUtils.of(platformLiveData!!.shareNote)
                    .setLeadingMargin(ScreenUtils.dpToPxInt(26f), 0)
                    .create()

                mBinding.tvQrcodeTitle.text = "扫描或长按二维码参与活动"

                url = ServerConfig.buildShareLiveUrl(platformLiveData!!.id)

                // Once the plan image arrives, a null bitmap falls back to 16:9, otherwise the
                // height follows the bitmap's ratio, for example 990 * 600 / 800 = 742 px for an
                // 800x600 image.
                ImageLoader.loadWithDefault(mBinding.avatarView, platformLiveData!!.plan, object : ImageLoader.BitmapCallback {
                    override fun onBitmap(bitmap: Bitmap?) {
                        val frameBLayoutParams = mBinding.flImage.layoutParams
                        if (bitmap == null) {
                            frameBLayoutParams.height = ((ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * 9 / 16)
                        } else {
                            frameBLayoutParams.height = ((ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * bitmap.height / bitmap.width)
                        }
                        mBinding.flImage.layoutParams = frameBLayoutParams

                        // Markers are placed only after the frame height is final, because their
                        // positions scale with the frame size.
                        placeClockInIcons()
                    }
                })
            }
        } else if (activityData != null) {
            // 初始化活动信息
            mBinding.headerView.setTitle("活动分享")
            mBinding.tvName.text = "活动简介"
            mBinding.tvTitle.text = activityData!!.title
            mBinding.tvContent.text = SpanUtils.of(activityData!!.title)
                .setLeadingMargin(ScreenUtils.dpToPxInt(26f), 0)
                .create()

            mBinding.tvQrcodeTitle.text = "扫描或长按二维码参与活动"

            ImageLoader.loadImage(mBinding.avatarView, activityData!!.img)

            url = ServerConfig.buildShareDailyUrl(activityData!!.id)
        }



        mBinding.headerView.setListener(object : UIHead.HeadListener {
            override fun onClose() {
                HeadHelper.applyHead(this)
            }

            override fun onItemClick(s: View?) {
            }

            override fun onBack() {
                navigateBack()
            }
        })

        // The QR bitmap is generated at exactly the pixel size given to ivQrcode, with the logo
        // drawable passed in as the centre image.
        val bitmap = CodeCreator.createQRCode(
            url,
            width.toInt(),
            width.toInt(),
            BitmapFactory.decodeResource(mContext.resources, R.drawable.logo)
        )
        mBinding.ivQrcode.setImageBitmap(bitmap)

        // Both buttons share one debounced listener that branches on the clicked view.
        mBinding.frameD.setOnClickListener(clickListener)
        mBinding.frameC.setOnClickListener(clickListener)

    }

    fun getPlatformLiveData(): PlatformLiveData? {
        return platformLiveData
    }

    fun setActivityData(activityData: ActivityData?) {
        this.activityData = activityData
    }

    fun setPlatformLiveData(platformLiveData: PlatformLiveData?) {
        this.platformLiveData = platformLiveData
    }

    // ========= 布置用户点 ===========
    fun placeClockInIcons() {
        // Posting to the root defers the work until after the next layout pass, so flImage reports
        // the size set from the image callback rather than the old one.
        mBinding.root.post {

            val width = mBinding.flImage.width
            val height = mBinding.flImage.height

            // Clearing first keeps repeated calls from stacking duplicate markers.
            mBinding.frameA.removeAllViews()

            getPlatformLiveData()?.liveClockIn?.let { clockInList ->
                var index = 1

                // Each clock-in entry looks up its booth by the entry's number; a missing booth or
                // one at 0,0 is skipped.
                for (item in clockInList) {
                    getPlatformLiveData()?.liveBooth?.let { booths ->
                        val booth = booths[item.number]
                        if (booth != null && (booth.posX > 0 || booth.posY > 0)) {

                            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                                LayoutInflater.from(mContext),
                                R.layout.ui_clock_in_icon, null, false
                            ) as UiClockInIconBinding
                            // The label counts only markers actually placed, so numbering stays
                            // contiguous even when entries are skipped.
                            binding.titleText.text = index.toString()

                            val lp = FrameLayout.LayoutParams(
                                ScreenUtils.dpToPx(15f),
                                ScreenUtils.dpToPx(15f)
                            )
                            // Booth coordinates are percentages of the frame, so posX 50 on a 1000
                            // px frame gives 500 - 7.5 = 492.5, truncated to a 492 px margin.
                            lp.marginStart = (booth.posX * width / 100f - 7.5).toInt()
                            lp.topMargin = (booth.posY * height / 100f - 7.5).toInt()

                            mBinding.frameA.addView(binding.root, lp)
                            index++
                        }
                    }
                }
            }
        }
    }

    // ========= 点击事件监听器 ===========
    private val clickListener = object : DebouncedClickListener() {

        // The poster view is captured into a bitmap at click time, so it reflects whatever has
        // loaded by then.
        override fun onDebouncedClick(v: View?) {
            when (v) {
                mBinding.frameD -> {
                    // 分享到微信
                    ShareManager.getInstance(mContext).shareImageToWeixin(
                        mContext,
                        BitmapUtil.captureView(mBinding.posterView),
                        mBinding.tvTitle.text.toString(),
                        mBinding.tvContent.text.toString(),
                        null
                    )
                }

                mBinding.frameC -> {
                    // 保存
                    if (BitmapUtil.saveBitmap(mContext, BitmapUtil.captureView(mBinding.posterView))) {
                        ToastUtils.showToast(mContext, "已保存到相册")
                    } else {
                        ToastUtils.showToast(mContext, "保存失败")
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Data objects are stored on fields through the setters, while only the clock-in flag goes
         * into the arguments bundle.
         */
        fun newInstance(liveData: PlatformLiveData?, activityData: ActivityData?, clockIn: Boolean): PosterFragment {
            return PosterFragment().apply {
                setPlatformLiveData(liveData)
                setActivityData(activityData)

                arguments = Bundle().apply {
                    putBoolean("isClockIn", clockIn)
                }
            }
        }
    }
}
