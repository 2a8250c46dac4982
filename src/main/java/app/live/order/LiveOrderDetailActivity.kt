/*
 * Shows the user's reservation for one live event as a screen fragment: the time range, image,
 * title, address, count, and a QR code and order number used for redemption. The event must be set
 * through newInstance before the binding is ready. onBindingReady wires the header and the single
 * action button, then refreshView fills the views and sets an internal state that decides what the
 * button does. Reservation requests go to PlatformLiveManager, and the screen redraws only when a
 * successful LIVE_ORDER_RESULT event for the same event id arrives through receiveEvent, which
 * reloads the event data first.
 */
package app.live.order

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.R
import app.account.PlatformLiveManager
import app.account.UserController
import app.config.EventCodes
import app.databinding.ProfileBinding
import app.dialog.DialogBuilder
import app.download.ImageLoader
import app.message.Message
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ToastUtils
import com.yzq.zxinglibrary.encode.CodeCreator
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.data.PlatformLiveData.LiveOrderTime
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil
import java.util.Locale

class LiveOrderDetailActivity : BindingFragment<ProfileBinding>() {

    var live: PlatformLiveData? = null
    /**
     * Set only by refreshView: 0 is active and not yet redeemed, 1 is expired, 2 is redeemed. The
     * click handler branches on it, so refreshView must run before the button can be used.
     */
    private var orderState: Int = 0

    override fun onBindingReady(savedInstanceState: Bundle?) {
        if (live == null) {
            ToastUtils.showToast(mContext, "无效数据")
            navigateBack()
            return
        }

        mBinding.headerView.setTitle("预约信息")
        mBinding.headerView.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onItemClick(v: View?) {}

            override fun onClose() {}
        })

        mBinding.tvCommit.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                when (orderState) {
                    0 -> {
                        // Server time is in milliseconds and the event start time is compared in
                        // seconds, hence the division. Before the start the dialog warns about
                        // losing reminders, after it about losing check-in.
                        val time = TimeUtils.getServerTime() / 1000
                        val tip = DialogBuilder.newDialog(mContext)
                                .setMessage(
                                        if (time < live!!.startTime)
                                            "取消预约后，将不再收到直播开始提醒，是否取消?"
                                        else
                                            "取消预约后，将不能参加打卡活动，是否取消?")
                                .setListener(object : DialogBuilder.OnDialogActionListener {
                                    override fun onConfirm() {
                                        // Cancels with action 0, passing the order's slot id, or
                                        // -1 when there is no order record.
                                        PlatformLiveManager.requestOrder(live!!.id, 0, live!!.liveOrder?.orderTimeId ?: -1L, 1)
                                    }
                                })
                        tip.show()
                    }
                    1 -> {
                        // Re-reserving after expiry lets the user pick a slot, whose id and count
                        // are sent with action 1.
                        DialogUtil.showLiveOrderTimePicker(mContext, live, null, object : DialogUtil.ResultCallback<LiveOrderTime> {
                            override fun onResult(result: LiveOrderTime) {
                                PlatformLiveManager.requestOrder(live!!.id, 1, result.id, result.orderNum)
                            }
                        })
                    }
                    2 -> {
                        //返回
                        navigateBack()
                    }
                }
            }
        })

        refreshView()
    }


    private fun refreshView() {
        // Any state other than reserved closes the screen, so a successful cancellation followed
        // by a refresh leaves this page.
        if (live == null || live!!.isOrder != 1) {
            navigateBack()
            return
        }

        val orderTime = findOrderTime()
        // Slot times are used instead of event times when the order names a known slot. Both are
        // in seconds and are scaled to milliseconds to match server time.
        val startTime = 1000L * if (orderTime != null) orderTime.startTime else live!!.startTime
        val endTime = 1000L * if (orderTime != null) orderTime.endTime else live!!.endTime

        val serverTime = TimeUtils.getServerTime()

        mBinding.tvDate.text = String.format(Locale.getDefault(), "%s-%s",
                TimeUtils.formatTimeDefault("yyyy-MM-dd EEE HH:mm", startTime),
                TimeUtils.formatTimeDefault("HH:mm", endTime))
        ImageLoader.loadImage(mBinding.avatarView, live!!.image)

        mBinding.tvName.text = live!!.title
        mBinding.tvAddress.text = live!!.address

        val liveOrder = live!!.liveOrder
        // Shows 1 when there is no order record.
        mBinding.tvNum.text = (if (liveOrder != null) liveOrder!!.orderNum else 1).toString()

        val qrcode_data_size = ScreenUtils.dpToPx(166f)
        // The QR payload joins a fixed prefix, the event id and the user id. It then goes through
        // StringUtils.xor with a fixed key and is encoded at 166 dp square with the app logo in
        // the centre.
        val text = StringUtils.xor("tdoPlatformLiveOrderInfo/" + live!!.id + "/" + UserController
                .currentUser.userId, "1<2j3w")
        val logo = BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_tdo_plus)
        val codeBmp = CodeCreator.createQRCode(text, qrcode_data_size, qrcode_data_size, logo)
        mBinding.backButton.setImageBitmap(codeBmp)
        // Zero-pads the event id to seven digits and appends the user id directly, e.g. event 42
        // and user 9 give 00000429.
        mBinding.tvOrderNum.text = String.format("%07d%d", live!!.id, UserController.currentUser.userId)

        // Expiry is checked first, so an expired order shows as expired even if it was redeemed.
        // The QR area is made invisible but keeps its space in the layout.
        if (endTime < serverTime) {
            //已经结束
            orderState = 1
            mBinding.flQrcode.visibility = View.INVISIBLE
            mBinding.tvAuth.text = "预约已过期"
            mBinding.tvCommit.text = "重新预约"
        } else if (live!!.liveOrder?.isAuth == 1) {
            //已经核销
            orderState = 2
            mBinding.flQrcode.visibility = View.VISIBLE
            mBinding.tvAuth.text = "已经核销"
            mBinding.tvCommit.text = "返回"
        } else {
            orderState = 0
            mBinding.flQrcode.visibility = View.VISIBLE
            mBinding.tvAuth.text = "等待核销"
            mBinding.tvCommit.text = "取消预约"
        }
    }

    private fun findOrderTime(): LiveOrderTime? {
        val liveOrder = live!!.liveOrder
        // Looks up slots only for a positive slot id. When no slot matches it returns null, and
        // refreshView then falls back to the event's own times.
        if (liveOrder==null || liveOrder!!.orderTimeId <= 0) return null
        val liveOrderTime = live!!.liveOrderTime
        for (t in liveOrderTime) {
            if (t.id == liveOrder!!.orderTimeId) {
                return t
            }
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_order_qrcode
    }

    override fun receiveEvent(message: Message?) {
        if (message != null && message.type == EventCodes.LIVE_ORDER_RESULT) {
            // Ignores results for other events, results whose id is missing or not a Long, and any
            // nonzero arg.
            val liveId = message.getExtra("liveId") as? Long
            if (liveId == null || liveId != live!!.id) return
            if (message.arg != 0) return
            live = PlatformLiveManager.getLive(liveId)
            refreshView()
        }
    }

    companion object {

        /**
         * Sets the event before the fragment is attached. Without it onBindingReady shows a toast
         * and navigates back.
         */
        fun newInstance(live: PlatformLiveData): LiveOrderDetailActivity {
            val fragment = LiveOrderDetailActivity()
            fragment.live = live
            return fragment
        }
    }
}
