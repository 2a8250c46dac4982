/*
 * Builds a four-page live-session screen (clock-in, live word list, chat, details) with tab
 * labels, a header and, for admins, a code-scanner button. Live data observed by id flows into
 * updateLiveData, which refreshes the header and the details and clock-in pages. RefreshTask runs
 * once a second and polls only the visible tab's source, each at its own interval. The pager
 * adapter is attached 100 ms after construction, so a page chosen earlier is stored in pendingPage
 * and applied then. Scanning goes from a permission check to the capture screen, a server lookup
 * and a result dialog whose confirm button starts the scanner again.
 */
package app.live.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.R
import app.account.PlatformLiveManager
import app.account.UserController
import app.base.BaseBindingPresenter
import app.base.ApiClient.ApiResponse
import app.base.ApiClient.ResponseCallback
import app.chat.session.CommentListModel
import app.chat.session.LiveWordListModel
import app.databinding.ContentPagerBinding
import app.dialog.DialogBuilder
import app.result.ActivityResultFragment
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.PermissionUtil
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ToastUtils
import app.viewmodel.EventViewModel
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.yzq.zxinglibrary.android.CaptureActivity
import java.util.Locale

class LiveOrderPage(context: BaseActivity<*>, owner: BaseFragment, binding: ContentPagerBinding?, vm: EventViewModel, mLiveData: PlatformLiveData) : BaseBindingPresenter<ContentPagerBinding>(context, owner, binding, vm) {
    /**
     * Page to open once the adapter exists. selectPage and updateHeader write it while the adapter
     * is null, and the delayed pager setup reads it.
     */
    private var pendingPage = 0
    /**
     * -1 means no tab is highlighted yet. getOrNull(-1) is null, so the first highlightTab only
     * styles the new tab. RefreshTask treats -1 like the details tab.
     */
    private var currentTab = -1
    /**
     * Server-time milliseconds of each tab's last poll. onHide resets them to 0 so the next onShow
     * polls at once.
     */
    private var lastClockInPollTime: Long = 0
    private var lastChatPollTime: Long = 0
    private var lastLivePollTime: Long = 0
    /**
     * Replaced by updateLiveData, but the view models and the live and chat pages keep the value
     * that was current when they were lazily created.
     */
    @JvmField
    var liveData: PlatformLiveData = mLiveData
    override fun usesEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_state_1
    }

    /**
     * Order matches pager positions 0 to 3. tvAuth is left out, so the count is four.
     */
    private val tabViews = ArrayList<TextView>()

    /**
     * One shared instance, so removeCallbacks can cancel the chain that post started.
     */
    private val refreshTask by lazy { RefreshTask() }

    /**
     * The four tab labels highlight their index and move the pager. tvAuth asks for permissions,
     * and any denied entry shows a toast and aborts the scan.
     */
    private val tabClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (view === mBinding.tvClockIn) {
                highlightTab(0)
                mBinding.vpContent.currentItem = 0
            } else if (view === mBinding.tvLive) {
                highlightTab(1)
                mBinding.vpContent.currentItem = 1
            } else if (view === mBinding.tvChat) {
                highlightTab(2)
                mBinding.vpContent.currentItem = 2
            } else if (view === mBinding.tvDetails) {
                highlightTab(3)
                mBinding.vpContent.currentItem = 3
            } else if (view === mBinding.tvAuth) {
                PermissionUtil.requestPermissions(mContext, object : PermissionUtil.PermissionCallback {
                    override fun onResult(zs: BooleanArray) {
                        for (z in zs) {
                            if (!z) {
                                ToastUtils.showToast(mContext, "请开启相机和读写权限")
                                return
                            }
                        }
                        startScanner()
                    }
                })
            }
        }
    }

    /**
     * Scoped to the owner fragment's ViewModelStore, so the same instance comes back for this
     * owner. liveData is copied only on first access.
     */
    private val liveVm by lazy {
        val vm = ViewModelProvider(owner).get(LiveWordListModel::class.java)
        vm.registerIfNeeded(null)
        vm.liveData = liveData
        vm
    }

    private val chatVm by lazy {
        val vm = ViewModelProvider(owner).get(CommentListModel::class.java)
        vm.registerIfNeeded(null)
        vm.liveData = liveData
        vm
    }

    /**
     * Pages are created on first use: by instantiateItem, or by updateLiveData for the details and
     * clock-in pages.
     */
    private val clockInPage by lazy { LiveOrderBar(mContext, owner, null, liveData) }


    private val livePage by lazy { LiveWordListHolder(mContext, owner, null, liveVm, liveData) }

    private val chatPage by lazy { LiveChatFragment(mContext, owner, null, chatVm, liveData) }

    private val detailsPage by lazy { LiveInfoBar(mContext, owner, null, liveData) }

    init {
        mBinding.tvClockIn.setOnClickListener(tabClickListener)
        mBinding.tvLive.setOnClickListener(tabClickListener)
        mBinding.tvChat.setOnClickListener(tabClickListener)
        mBinding.tvDetails.setOnClickListener(tabClickListener)
        mBinding.tvAuth.setOnClickListener(tabClickListener)
        tabViews.add(mBinding.tvClockIn)
        tabViews.add(mBinding.tvLive)
        tabViews.add(mBinding.tvChat)
        tabViews.add(mBinding.tvDetails)
        updateHeader()
        run {
            // Observes the stored record for this live id. Null emissions are ignored, and each
            // non-null value goes through updateLiveData.
            val data = helper.getLiveData(PlatformLiveData::class.java, liveData.id)
            data.observe(owner.viewLifecycleOwner, Observer { data: PlatformLiveData? ->
                if (data == null) return@Observer
                updateLiveData(data)
            })
        }

        // Starts the once-a-second polling chain.
        mBinding.root.post(refreshTask)

        owner.addCallback(object : BaseFragment.FragmentLifecycle {
            override fun onShow() {
                // Removing before posting keeps a repeated onShow from starting a second chain.
                mBinding.root.removeCallbacks(refreshTask)
                mBinding.root.post(refreshTask)
            }

            override fun onHide() {
                lastClockInPollTime = 0
                lastChatPollTime = 0
                lastLivePollTime = 0
                mBinding.root.removeCallbacks(refreshTask)
            }
        })
        // Until this delayed block runs, the adapter is null, which selectPage and updateHeader
        // check before touching the pager.
        rootView.postDelayed({
            // A limit of 4 keeps every page alive, matching the empty destroyItem below.
            mBinding.vpContent.offscreenPageLimit = tabViews.size
            mBinding.vpContent.adapter = object : PagerAdapter() {
                override fun getCount(): Int {
                    return tabViews.size
                }

                override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                    // Each page's object is its root view itself.
                    return arg0 === arg1
                }

                override fun instantiateItem(container: ViewGroup, i1: Int): Any {
                    val page = when (i1) {
                        0 -> clockInPage
                        1 -> livePage
                        2 -> chatPage
                        else -> detailsPage
                    }
                    // The parent check stops a reused root view from being added to the container
                    // twice.
                    if (page.rootView.parent == null) {
                        container.addView(page.rootView)
                    }
                    return page.rootView
                }

                // Views are never removed, so pages and their state persist.
                override fun destroyItem(container: ViewGroup, i1: Int, obj: Any) {}
            }
            mBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i1: Int, v: Float, i2: Int) {}
                override fun onPageSelected(i1: Int) {
                    highlightTab(i1)
                }

                override fun onPageScrollStateChanged(i1: Int) {}
            })
            // Applies whatever selectPage or updateHeader left in pendingPage. For example,
            // clock-in disabled turns 0 into 1.
            mBinding.vpContent.currentItem = pendingPage
            highlightTab(mBinding.vpContent.currentItem)
        }, 100)
    }


    private fun startScanner() {
        val intent = Intent(mContext, CaptureActivity::class.java)
        val zxingConfig = ZxingConfig()
        zxingConfig.setPlayBeep(true)
        zxingConfig.setShake(true)
        intent.putExtra("zxingConfig", zxingConfig)
        ActivityResultFragment.start(mContext, intent, object : ActivityResultFragment.ResultCallback {
            override fun onResult(i1: Int, intent: Intent?) {
                // A cancelled capture does nothing, with no toast.
                if (i1 == Activity.RESULT_CANCELED) return
                val result = intent?.extras?.getString("codedContent")
                // The scanned text is transformed with StringUtils.xor and a fixed key before
                // parsing. It is null when the result has no "codedContent".
                val rawResult = result?.let { StringUtils.xor(it, "1<2j3w") }
                if (rawResult == null) {
                    ToastUtils.showToast(mContext, "")
                } else {
                    val split = rawResult.split("/")
                    // A valid code has exactly three slash-separated parts: a fixed tag and two
                    // numeric ids passed to requestUserLive.
                    if (split.size == 3 && split[0] == "tdoPlatformLiveOrderInfo") {
                        PlatformLiveManager.instance.requestUserLive(
                            split[1].toLong(),
                            split[2].toLong(),
                            object : ResponseCallback {
                                override fun onResponse(body: ApiResponse, map: Map<String, Any>?) {
                                    // A non-zero code shows the server message (or an empty one),
                                    // and confirming rescans.
                                    if (body.code != 0) {
                                        DialogBuilder.newCancelableDialog(mContext).setMessage(if (StringUtils.isValidString(body.message)) body.message else "")
                                            .setListener(object : DialogBuilder.OnDialogActionListener {
                                                override fun onConfirm() {
                                                    startScanner()
                                                }
                                            }).show()
                                    } else {
                                        // Success content must be a map. Anything else is ignored
                                        // with no dialog.
                                        val mapContent = body.content as? MutableMap<String, Any?>
                                        if (mapContent != null) showOrderInfo(mapContent)
                                    }
                                }
                            })
                    } else {
                        ToastUtils.showToast(mContext, "")
                    }
                }
            }
        })
    }

    /**
     * Out-of-range indices are ignored; for example, 4 or -1 change nothing. The old tab returns
     * to 14sp normal and enabled. The new one becomes 18sp bold and disabled, which stops further
     * clicks on it.
     */
    private fun highlightTab(h1: Int) {
        if (h1 in 0 until tabViews.size) {
            tabViews.getOrNull(currentTab)?.apply {
                isEnabled = true
                textSize = 14f
                typeface = Typeface.DEFAULT
            }
            currentTab = h1
            tabViews.getOrNull(h1)?.apply {
                isEnabled = false
                textSize = 18f
                typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    private inner class RefreshTask : Runnable {
        override
        fun run() {
            // Rescheduling happens first so the early returns below still keep the loop alive.
            mBinding.root.postDelayed(this, 1000)

            // Skips polling while the root view is detached, but the next run is already
            // scheduled.
            mBinding.root.takeIf { it.parent != null } ?: return

            val now = TimeUtils.getServerTime()

            when (currentTab) {
                1 -> { // 直播页
                    // endTime is in seconds and now in milliseconds. With endTime 1000 and now
                    // 900000, 1000000 > 900000, so the live list polls every 10 s. After the end
                    // it polls every 30 s.
                    val duration = if ((liveData.endTime * 1000) > now) 10000 else 30000
                    if (now - lastLivePollTime < duration) return
                    lastLivePollTime = now
                    liveVm.loadNewer()
                }

                2 -> { // 聊天页
                    // The chat tab fetches newer comments at most every 3 s.
                    if (now - lastChatPollTime < 3000) return
                    lastChatPollTime = now
                    chatVm.loadNewerComments()
                }

                else -> {
                    // Clock-in, details and the initial -1 state fetch flowers at most every 30 s.
                    val duration = 30000
                    if (now - lastClockInPollTime < duration) return
                    lastClockInPollTime = now
                    PlatformLiveManager.instance.fetchFlower(liveData.id)
                }
            }
        }
    }


    private fun showOrderInfo(map: Map<String, Any?>) {
        // Each part is parsed only if present as a map. A missing liveOrder ends in the not-found
        // dialog.
        val live = (map["live"] as? Map<String, Any?>)?.run { PlatformLiveData(this) }
        val liveOrder = (map["liveOrder"] as? Map<String, Any?>)?.run { PlatformLiveData.LiveOrder(this) }
        val liveOrderTime = (map["liveOrderTime"] as? Map<String, Any?>)?.run { PlatformLiveData.LiveOrderTime(this) }
        if (liveOrder == null) {
            DialogBuilder.newCancelableDialog(mContext).setMessage("未找到预约信息")
                .setListener(object : DialogBuilder.OnDialogActionListener {
                    override fun onConfirm() {
                        startScanner()
                    }
                }).show()
            return
        }

        // 用户预约的时间段（如果未预约，则取直播的时间段）
        val startTime = when {
            // Booked slot times take precedence over the live's own times. Both are converted from
            // seconds to milliseconds.
            liveOrderTime != null -> liveOrderTime.startTime * 1000L
            live != null -> live.startTime * 1000L
            else -> null
        }
        val endTime = when {
            liveOrderTime != null -> liveOrderTime.endTime * 1000L
            live != null -> live.endTime * 1000L
            else -> null
        }

        // The time line appears only when both ends are known. It shows the start date and time,
        // and only the clock time of the end.
        val timeString = if (startTime != null && endTime != null) {
            String.format(
                Locale.getDefault(),
                "预约时间：%s~%s\n",
                TimeUtils.formatTime("yyyy-MM-dd HH:mm", startTime),
                TimeUtils.formatTime("HH:mm", endTime)
            )
        } else ""

        // The count shown is at least 1, so an orderNum of 0 displays 1.
        val orderString = String.format(Locale.getDefault(), "预约人数：%d", liveOrder.orderNum.coerceAtLeast(1))
        DialogBuilder.newCancelableDialog(mContext).setMessage(timeString + orderString)
            .setMessageGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            .setListener(object : DialogBuilder.OnDialogActionListener {
                override fun onConfirm() {
                    startScanner()
                }
            }).show()
    }

    private fun updateHeader() {
        // 是否有权限
        val check = !liveData.admins.none { it.userId == UserController.instance.currentUser.userId }
        mBinding.tvLive.visibility = View.VISIBLE
        mBinding.tvChat.visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space, so the header does not shift.
        mBinding.tvAuth.visibility = if (check) View.VISIBLE else View.INVISIBLE
        mBinding.tvTitle.text = liveData.title
        mBinding.tvDate.text = String.format(
            "%s~%s",
            TimeUtils.formatTime("yyyy-MM-dd HH:mm", liveData.startTime * 1000),
            TimeUtils.formatTime("HH:mm", liveData.endTime * 1000)
        )

        // 是否显示签到页
        if (liveData.isClockIn == 1) {
            mBinding.tvClockIn.visibility = View.VISIBLE
        } else {
            // Without clock-in, the default page moves from 0 to 1. If the pager already sits on
            // tab 0, it switches to tab 1 now.
            mBinding.tvClockIn.visibility = View.GONE
            // 初始化页面为直播页
            if (pendingPage == 0) pendingPage = 1
            if (mBinding.vpContent.adapter != null && currentTab == 0) {
                highlightTab(1)
                mBinding.vpContent.currentItem = 1
            }
        }
    }

    fun updateLiveData(liveData: PlatformLiveData) {
        this.liveData = liveData
        // Only the details and clock-in pages are re-bound. The live and chat view models keep
        // their earlier data.
        detailsPage.updateLiveData(this.liveData)
        clockInPage.bindLiveData(this.liveData)
        updateHeader()
    }

    fun selectPage(page: Int) {
        // 没有初始化完成至待定
        if (mBinding.vpContent.adapter == null) {
            // The stored page is applied by the delayed pager setup.
            pendingPage = page
            return
        }
        // highlightTab ignores an out-of-range page, but currentItem is still set.
        highlightTab(page)
        mBinding.vpContent.currentItem = page
    }
}
