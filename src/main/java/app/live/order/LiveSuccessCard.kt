/*
 * Builds the booking-success card for a live event. It loads the plan image and sizes the image
 * frame to it, fills a congratulation line with the title and, when an order exists, shows its
 * number and time slot. The slot comes from the liveOrderTime entry whose id matches the order's
 * orderTimeId, falling back to the event's own start and end times.
 */
package app.live.order

import android.graphics.Bitmap
import app.base.BaseViewController
import app.download.ImageLoader
import app.ui.base.BaseFragment
import app.util2.ScreenUtils
import app.util2.TimeUtils
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.brivaria.R
import app.databinding.BaseProfileBinding
import java.util.Locale

class LiveSuccessCard(context: BaseActivity<*>, orderUI: BaseFragment?, layoutBinding: BaseProfileBinding?,
                      mLiveData: PlatformLiveData) : BaseViewController<BaseProfileBinding>(context, orderUI, layoutBinding) {
    override fun getLayoutId(): Int {
        return R.layout.ui_live_order_time
    }

    init {
        ImageLoader.loadWithDefault(mBinding.avatarView, mLiveData.plan, object : ImageLoader.BitmapCallback {
            override fun onBitmap(bitmap: Bitmap?) {
                val params = mBinding.flImage.layoutParams
                if (bitmap == null) {
                    // Without a bitmap the frame is 16:9 of the usable width: a 1080 px short side
                    // less 90 px gives 990 * 9 / 16 = 556.
                    params.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * 9 / 16
                } else {
                    // Multiplying before dividing keeps the integer result close: 990 * 600 / 800
                    // = 742 for an 800×600 image.
                    params.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(30f)) * bitmap.getHeight() / bitmap.getWidth()
                }
                mBinding.flImage.layoutParams = params
            }
        })

        val liveTitle = mLiveData.title
        mBinding.tvTips.text = String.format("恭喜您成功获得进入“%s”的密钥。欢迎与您一起打开科学的大门，探索知识的乐趣！", liveTitle)

        val liveOrder = mLiveData.liveOrder
        if (liveOrder != null) {
            mBinding.tvOrderUser.text = String.format(Locale.getDefault(), "预约编号${liveOrder.id}")
            var matchedOrder: PlatformLiveData.LiveOrderTime? = null
            for (orderTime in mLiveData.liveOrderTime) {
                if (orderTime.id == liveOrder.orderTimeId) {
                    matchedOrder = orderTime
                    break
                }
            }

            // The first matching entry wins; with no match the event's own times are used.
            val startTime = if (matchedOrder != null) matchedOrder.startTime else mLiveData.startTime
            val endTime = if (matchedOrder != null) matchedOrder.endTime else mLiveData.endTime

            // Times are scaled by 1000 for the formatter, so they are read as seconds; the end
            // shows only hour and minute.
            val summary = String.format(Locale.getDefault(),
                "请于 %s-%s 准时参加!", TimeUtils.formatTimeDefault("yyyy-MM-dd HH:mm", startTime * 1000),
                TimeUtils.formatTimeDefault("HH:mm", endTime * 1000))
            mBinding.tvOrderTime.text = summary
        } else {
            // Without an order both lines are cleared rather than left with layout text.
            mBinding.tvOrderUser.text = ""
            mBinding.tvOrderTime.text = ""
        }
    }
}
