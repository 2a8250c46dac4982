/*
 * Presents the detail page of a platform live session: a header with the title, status, time range
 * and order button, an order section, and a row of avatars for users who ordered.
 * PlatformLiveManager does the requests. New PlatformLiveData arrives through the observer set up
 * in init, which calls onLiveDataChanged to rebind the section, the header and the avatar row.
 * Pull to refresh clears the cached order user ids and asks again for the live data and the order
 * list. receiveEvent stops the refresh spinner when a matching reply arrives.
 */
package app.live.order

import android.view.View
import android.widget.LinearLayout
import app.R
import app.account.UserController
import app.account.PlatformLiveManager
import app.base.BaseBindingPresenter
import app.config.EventCodes
import app.databinding.RefreshListBinding
import app.download.ImageLoader
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ToastUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.framework.view.NetworkCircleImageView
import com.ixtetec.framework.view.refresh.RefreshBaseView
import com.ixtetec.view.dialog.DialogUtil

class LiveDetailItem(
    context: BaseActivity<*>,
    owner: BaseFragment,
    binding: RefreshListBinding?,
    vm: EventViewModel,
    private var mLiveData: PlatformLiveData
) : BaseBindingPresenter<RefreshListBinding>(context, owner, binding, vm) {

    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_state_0
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * Built lazily from the header binding and from the data held at first access;
     * onLiveDataChanged later calls bindLiveData on it.
     */
    val orderView: LiveDetailSection by lazy {
        LiveDetailSection(mContext, mOwner, mBinding.headerBinding, mLiveData)
    }

    private val headerClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Only taps on the order button act. If the user has already ordered, the order detail
            // opens. Otherwise, when isOrderTime is 1, the time picker appears only once details
            // are loaded and at least one time slot exists. The chosen slot's id and orderNum are
            // then sent with requestOrder.
            if (v == mBinding.lyHead.tvOrder) {
                if (mLiveData.isOrder == 1) {
                    mOwner.pushFragment(LiveOrderDetailActivity.newInstance(mLiveData))
                } else {
                    if (mLiveData.isOrderTime == 1) {
                        if (!mLiveData.isGetDetails) {
                            ToastUtils.showToast(mContext, "等待数据刷新")
                            // Asks for the details and returns, so the user has to tap again after
                            // the new data arrives.
                            PlatformLiveManager.requestLive(mLiveData.id)
                            return
                        }
                        if (mLiveData.liveOrderTime.isEmpty()) {
                            ToastUtils.showToast(mContext, "预约时间段数据异常")
                            return
                        }
                    }
                    DialogUtil.showLiveOrderTimePicker(
                        mContext,
                        mLiveData,
                        null,
                        object : DialogUtil.ResultCallback<PlatformLiveData.LiveOrderTime> {
                            override fun onResult(result: PlatformLiveData.LiveOrderTime) {
                                PlatformLiveManager
                                    .requestOrder(mLiveData.id, 1, result.id, result.orderNum)
                            }
                        })
                }
            }
        }
    }

    init {
        mBinding.lyHead.tvOrder.setOnClickListener(headerClickListener)
        // creates the order section right away
        orderView
        bindHeader()
        mBinding.refreshView.setRefreshListener(object : RefreshBaseView.RefreshListener {
            override fun onRefresh() {
                mBinding.refreshView.resetRefreshState()
                // Clears this live's cached order user ids first, so ids from earlier loads do not
                // remain when the avatar row is rebuilt after the orders requested here (arguments
                // 0 and 10).
                PlatformLiveManager.orderUserIds[mLiveData.id]?.clear()
                PlatformLiveManager.requestLive(mLiveData.id)
                PlatformLiveManager.requestOrders(mLiveData.id, 0, 10)
            }
        })
        val liveDataObserver = helper.getLiveData(PlatformLiveData::class.java, mLiveData.id)
        // Tied to the fragment's view lifecycle, so updates stop when that view is destroyed; null
        // values are ignored.
        liveDataObserver.observe(mOwner.viewLifecycleOwner) {
            it?.let {
                onLiveDataChanged(it)
            }
        }
    }


    fun bindHeader() {
        mBinding.lyHead.tvTitle.text = mLiveData.title
        // startTime and endTime are multiplied by 1000 before use, so they are held as seconds and
        // compared against the server time in milliseconds. Once the start time has passed, the
        // order button is hidden.
        if (mLiveData.startTime * 1000 <= TimeUtils.getServerTime()) {
            mBinding.lyHead.tvOrder.visibility = View.GONE
            mBinding.lyHead.tvStartFlag.text = "直播中"
        } else {
            mBinding.lyHead.tvOrder.visibility = View.VISIBLE
            mBinding.lyHead.tvStartFlag.text = "未开始"
        }
        // Runs after the start check, so a session without ordering hides the button and the order
        // section even before it starts.
        if (mLiveData.needOrder != 1) {
            mBinding.lyHead.tvOrder.visibility = View.GONE
            mBinding.lyOrder.root.visibility = View.GONE
        }
        val times = String.format("%s~%s",
            TimeUtils.formatTimeDefault(
                "yyyy-MM-dd HH:mm",
                mLiveData.startTime * 1000
            ), TimeUtils.formatTimeDefault(
                "HH:mm", mLiveData.endTime * 1000
            )
        )
        mBinding.lyHead.tvDate.text = times
        mBinding.lyHead.tvOrganizer.visibility = View.GONE
        mBinding.lyHead.tvOrder.text = if (mLiveData.isOrder == 1) "预约详情" else "立即预约"
    }

    fun onLiveDataChanged(liveData: PlatformLiveData) {
        this.mLiveData = liveData
        orderView.bindLiveData(this.mLiveData)
        bindHeader()
        refreshOrderList(true)
    }

    fun refreshOrderList(refresh: Boolean) {
        if (mLiveData.needOrder != 1) {
            return
        }
        mBinding.lyOrder.tvOrderNum.text = String.format("当前已有" + mLiveData.orderNum + "人预约")
        // The row is cleared and rebuilt on each call. Ids whose user is missing from
        // UserController.users are skipped, so the row can hold fewer avatars than there are ids.
        mBinding.lyOrder.llOrders.removeAllViews()
        PlatformLiveManager.orderUserIds[mLiveData.id]?.let {
            for (userId in it) {
                val user = UserController.users[userId]
                if (user != null) {
                    val imageView = NetworkCircleImageView(mContext)
                    imageView.setRadius(ScreenUtils.dpToPx(5f))
                    if (StringUtils.isValidString(user.userImg)) {
                        ImageLoader.loadImage(imageView, user.userImg)
                    } else {
                        imageView.setImageResource(R.drawable.default_avatar)
                    }
                    val params = LinearLayout.LayoutParams(
                        ScreenUtils.dpToPx(40f),
                        ScreenUtils.dpToPx(40f)
                    )
                    params.marginEnd = ScreenUtils.dpToPx(5f)
                    mBinding.lyOrder.llOrders.addView(imageView, params)
                }
            }
        }
        // The section shows only when there is at least one avatar and orderNum is positive. When
        // it is hidden even though orders exist, a fetch is made only if refresh is true.
        // receiveEvent passes false, so a reply that still yields no avatars cannot start another
        // request in a loop.
        if (mBinding.lyOrder.llOrders.childCount > 0 && mLiveData.orderNum > 0) {
            mBinding.lyOrder.root.visibility = View.VISIBLE
        } else {
            mBinding.lyOrder.root.visibility = View.GONE;
            if (mLiveData.orderNum > 0 && refresh) {
                PlatformLiveManager.requestOrders(mLiveData.id, 0, 10)
            }
        }
    }


    override fun receiveEvent(message: Message?) {
        if (message == null) return
        if (message.type == EventCodes.LIVE_ORDER_LIST) {  //预约列表
            // The event is dropped unless the size extra is an Int, although its value is not
            // used.
            message.getExtra("size") as? Int ?: return
            val liveId = message.getExtra("liveId") as? Long ?: return
            if (liveId != mLiveData.id) return
            mBinding.refreshView.finishRefresh(true)
            // The spinner stops for any reply for this live, but the avatar row is rebuilt only
            // when arg is 0.
            if (message.arg != 0) {
                return
            }
            refreshOrderList(false)

        } else if (message.type == EventCodes.LIVE_DATA_UPDATE) {
            val data = message.getExtra("liveData") as? PlatformLiveData
            if (data == null || data.id != mLiveData.id) {
                return
            }
            // This branch does not rebind. Rebinding happens in onLiveDataChanged, which the
            // observer set up in init calls.
            mBinding.refreshView.finishRefresh(true)
        }
    }
}
