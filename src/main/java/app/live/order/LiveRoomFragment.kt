/*
 * Shows one live event by id: a cover image and video player area, a countdown until the start
 * time, and a content frame that holds a detail panel before the start and an order panel after
 * it. Data reaches bindLiveData first from the PlatformLiveManager cache and then from each update
 * of the view model's LiveData. Each call compares the new record with the previous one to decide
 * whether to show or remove the player and whether to swap pages. A self-reposting Runnable drives
 * the countdown once a second and flips the page when the start time passes. The player is either
 * created here or lent in through attachPlayer; onDestroyView releases an owned player, or returns
 * a borrowed one to its former parent, size and end listener.
 */
package app.live.order

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Observer
import app.R
import app.account.PlatformLiveManager
import app.databinding.BaseProfileBinding2
import app.download.ImageLoader
import app.brivaria.ShareFragment
import app.ui.HeadHelper
import app.ui.base.BaseFragment
import app.ui.base.FragmentCallbacks
import app.ui.base.ViewModelFragment
import app.ui.listener.DebouncedClickListener
import app.ui.listener.SwipeTouchListener
import app.util2.ScreenUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ViewUtils2
import app.chat.session.LiveRoomViewModel
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.view.HighlightTextView
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil
import com.ixtetec.view.fragment.common.UIVideoPlayer
import kotlin.math.ceil

/**
 * Uses BaseProfileBinding2 for its views and LiveRoomViewModel for the load state and live record
 * updates.
 */
class LiveRoomFragment : ViewModelFragment<BaseProfileBinding2, LiveRoomViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(liveId: Long): LiveRoomFragment = create(liveId)

        /**
         * Stores the id under "liveId", which onBindingReady reads back with getLong.
         */
        fun create(liveId: Long): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val args = Bundle()
            args.putLong("liveId", liveId)
            fragment.arguments = args
            return fragment
        }
    }

    // 定时检查变量
    private var isPendingNotify = false // 开播后是否切换到第2页
    /**
     * Server time in seconds of the ticker's last requestLive call; it is seeded in
     * onBindingReady, so the first request comes at least 60 seconds after the view is bound.
     */
    private var lastCheckTime = 0L      // 上次网络请求时间

    /**
     * Latest record passed to bindLiveData; it must be non-null before leftPanel or rightPanel is
     * first read, because their lazy initializers use liveData!!.
     */
    private var liveData: PlatformLiveData? = null

    private var videoPlayer: UIVideoPlayer? = null

    /**
     * End listener taken from a borrowed player in attachPlayer and handed back in onDestroyView.
     */
    private var playerCallback: UIVideoPlayer.PlayEndListener? = null

    /**
     * True when showVideoPlayer created the player here, so this fragment releases it; false for a
     * player lent through attachPlayer, which is restored instead.
     */
    private var isPlayerOwned = false

    /**
     * URL of the last cover requested, so a rebind with the same URL does not reload the image.
     */
    private var lastImageUrl = ""

    // 恢复现场数据
    private var originalParent: ViewGroup? = null
    /**
     * Layout width and height of a borrowed player, reapplied when it goes back to originalParent.
     */
    private var playerSize: Size = Size(0, 0)

    // 1. 倒计时 Runnable (定时器 + 逻辑处理)
    private val countdownTicker = object : Runnable {
        // Each tick recomputes the seconds to start from server time; once diff reaches 0 it stops
        // reposting, so the chain ends by itself. For example, startTime 1000 and now 995 give
        // diff 5, and the page switches on the tick that sees 0.
        override fun run() {
            // Returns without reposting when there is no record, which also ends the chain.
            val live = this@LiveRoomFragment.liveData ?: return
            val now = TimeUtils.getServerTime() / 1000
            val diff = live.startTime - now

            if (diff <= 0) {
                showVideoPlayer()

                // 直播开始：隐藏倒计时并切换内容页
                mBinding.flCountdown.visibility = View.GONE
                mBinding.contentFrame.removeAllViews()
                // rightPanel's lazy initializer runs here at the latest; liveData was checked
                // non-null above, as that initializer requires.
                mBinding.contentFrame.addView(rightPanel.rootView, FrameLayout.LayoutParams(-1, -1))
            } else {
                // 未开始：更新倒计时
                updateCountdownDigits(diff)

                // 临近开播时，每60秒最多请求一次数据
                if (diff <= live.advance) {
                    // Limits requestLive to one call per 60 seconds inside the advance window;
                    // with advance 300 the ticker asks for fresh data about five times before the
                    // start.
                    if (now - lastCheckTime >= 60) {
                        lastCheckTime = now
                        PlatformLiveManager.instance.requestLive(live.id)
                    }
                }

                // Reposts on the root view, so removeCallbacks(countdownTicker) on that same view
                // cancels it.
                mBinding.root.postDelayed(this, 1000)
            }
        }
    }

    // 2. 懒加载组件
    private val leftPanel by lazy { LiveDetailItem(mContext, this, null, mViewModel, liveData!!) }
    private val rightPanel by lazy { LiveOrderPage(mContext, this, null, mViewModel, liveData!!) }

    private val loadingView by lazy { HighlightTextView(mContext).apply {
        setBackgroundColor(Color.WHITE)
        gravity = Gravity.CENTER
        textSize = 15f
        text = "直播加载中..."
        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        setTextColor(Color.YELLOW)
    } }

    private val deletedView by lazy { TextView(mContext).apply {
        setBackgroundColor(Color.WHITE)
        gravity = Gravity.CENTER
        textSize = 13f
        text = "直播已被删除"
        setTextColor(Color.RED)
    } }

    // 3. 拖拽辅助类
    private val dragHelper by lazy {
        SwipeTouchListener(
            mContext,
            object : SwipeTouchListener.SwipeCallback {
                override fun onSwipeStart(state: Int) {}
                override fun onSwipeReleased(velocity: Int): Boolean = true
                override fun onSwipeMove(offset: Float) {
                    val lp = mBinding.ivShare.layoutParams as FrameLayout.LayoutParams
                    // Adds the swipe offset as a fraction of the button height: offset 0.5 on a
                    // 120 px button moves it 60 px. The clamp then keeps the button at least 100
                    // px above the bottom of flRoot.
                    lp.topMargin += (offset * mBinding.ivShare.height).toInt()
                    lp.topMargin = lp.topMargin.coerceIn(0, mBinding.flRoot.height - mBinding.ivShare.height - 100)
                    mBinding.ivShare.layoutParams = lp
                }
            }, 2
        )
    }

    // 更新倒计时显示
    private fun updateCountdownDigits(secondsRemaining: Long) {
        // Splits the seconds into days, hours, minutes and seconds; 90061 gives 1 day, remainder
        // 3661, then 1 hour, 1 minute and 1 second, shown as 01 01 01 01.
        val days = secondsRemaining / (24 * 3600)
        val remAfterDays = secondsRemaining % (24 * 3600)
        val hours = remAfterDays / 3600
        // Taking the remainder mod 3600 from the full count equals taking it from remAfterDays,
        // since a day is a whole number of hours.
        val remAfterHours = secondsRemaining % 3600
        val mins = remAfterHours / 60
        val secs = secondsRemaining % 60

        // Each unit is written as two digit views: the tens digit, then the units digit.
        mBinding.tvDay1.text = (days / 10).toString()
        mBinding.tvDay2.text = (days % 10).toString()
        mBinding.tvHour1.text = (hours / 10).toString()
        mBinding.tvHour2.text = (hours % 10).toString()
        mBinding.tvMin1.text = (mins / 10).toString()
        mBinding.tvMin2.text = (mins % 10).toString()
        mBinding.tvSec1.text = (secs / 10).toString()
        mBinding.tvSec2.text = (secs % 10).toString()
    }

    // 直播播放器
    private fun showVideoPlayer() {
        // Only records with isLive == 1 get a player; for others any existing player view is
        // detached but kept, not released.
        if (this.liveData!!.isLive != 1) {
            if (videoPlayer != null) {
                ViewUtils2.removeFromParent(videoPlayer?.view)
            }
            return
        }

        if (videoPlayer == null) {
            videoPlayer = UIVideoPlayer(mContext, this, null)
            // 播放状态
            isPlayerOwned = true
        }

        // A View that already has a parent cannot be added to another ViewGroup, so it is detached
        // first; this also moves a borrowed player out of its original container.
        ViewUtils2.removeFromParent(videoPlayer?.view)

        // A player holding no data, or data for another live id, gets the current record plus a
        // snapshot of the cover view as its poster; a player already on this id only resumes.
        if (videoPlayer!!.dailyData == null || videoPlayer!!.dailyData?.id != this.liveData!!.id) {
            try {
                // drawToBitmap throws IllegalStateException when the view has not been laid out
                // yet; the catch skips the poster, and the data is still set.
                videoPlayer!!.setCoverBitmap(mBinding.videoPlayerImg.drawToBitmap(Bitmap.Config.RGB_565))
            } catch (_: IllegalStateException) {
                // 视图尚未布局时无法生成封面
            }
            videoPlayer!!.setDailyData(this.liveData!!)
        } else {
            videoPlayer!!.resumePlayback()
        }

        // Builds a 16:9 box on the shorter screen side, rounded up: 1080 gives 607.5, so height
        // 608, while onBindingReady sizes the container to 607 with integer division.
        videoPlayer!!.setVideoSize(ScreenUtils.screenMinSize, ceil(ScreenUtils.screenMinSize*9 / 16f).toInt())
        videoPlayer!!.visibilityState = View.VISIBLE
        mBinding.flVideoRoot.addView(videoPlayer!!.view)
    }


    // 绑定数据
    private fun bindLiveData(b: PlatformLiveData?) {
        if (b != null) {
            val now = TimeUtils.getServerTime() / 1000

            // At or before endTime the event image is the cover; after it, recordImage is used
            // when valid, and image otherwise.
            val url = if (now <= b.endTime) b.image  else if (StringUtils.isValidString(b.recordImage)) b.recordImage else b.image

            if (url  != null && url != lastImageUrl) {
                lastImageUrl = url
                ImageLoader.loadMeasuredWithError(mBinding.videoPlayerImg, url, object : ImageLoader.BitmapCallback {
                    override fun onBitmap(bitmap: Bitmap?) {
                        if ( bitmap == null) return // 网络图片资源没有挂载时，不覆盖
                        // The poster is taken from videoPlayerImg, not from the bitmap argument;
                        // the catch skips it if the view is not laid out.
                        videoPlayer?.let {
                            try {
                            it.setCoverBitmap(mBinding.videoPlayerImg.drawToBitmap(Bitmap.Config.RGB_565))
                            } catch (_: IllegalStateException) {}
                        }
                    }
                })
            }

            if (b.isLive == 1)
                mBinding.titleBar.setTitle("直播详情")
            else
                mBinding.titleBar.setTitle("活动详情")

            // The link counts as open at or after startTime, or at any time for a test record.
            val linkValid = now >= b.startTime || b.isTest == 1
            val videoUrl = if (StringUtils.isValidString(b.record1)) b.record1 else b.record
            // Record state means the link is open, endTime plus postpone has passed, and neither
            // record1 nor record holds a valid URL; every other open state counts as live.
            val isRecordState = linkValid && now > b.endTime + b.postpone && !StringUtils.isValidString(videoUrl)
            val isLiveState = linkValid && !isRecordState

            // Stays false on the first bind, so a first record that is already live always reaches
            // the player step below.
            var oldIsLive = false
            if (liveData != null) {
                val oldLinkValid = now >= liveData!!.startTime || liveData!!.isTest == 1
                val oldVideoUrl = if (StringUtils.isValidString(liveData!!.record1)) liveData!!.record1 else liveData!!.record
                val oldIsRecordState = linkValid && now > liveData!!.endTime + liveData!!.postpone && !StringUtils.isValidString(oldVideoUrl)
                oldIsLive = oldLinkValid && !oldIsRecordState
            }

            // Null means there was no earlier record, which forces the page setup below on the
            // first bind.
            val beforeIsLiving: Boolean? = if (this.liveData != null) (now >= liveData!!.startTime || this.liveData!!.isTest == 1) else null

            // 更新数据引用
            liveData = b

            // The player is shown or removed only when the live state changes, so repeated updates
            // in the same state leave playback alone.
            if (oldIsLive != isLiveState) {
                if (isLiveState)
                    // 播放器未创建时延迟显示
                    if (videoPlayer == null)
                        mBinding.flVideoRoot.postDelayed({showVideoPlayer()}, 500)
                    else
                        showVideoPlayer()
                else
                    if (videoPlayer != null) ViewUtils2.removeFromParent(videoPlayer?.view)
            }

            val diff = b.startTime - now

            val nowIsLiving = now >= b.startTime || b.isTest == 1
            // The page is rebuilt only on the first bind or when the started-or-test flag flips; a
            // test record before startTime counts as living but still shows the countdown and the
            // detail panel.
            if (beforeIsLiving == null || beforeIsLiving != nowIsLiving) {
                var currentPage: ViewGroup = leftPanel.rootView

                if (nowIsLiving) {
                    if (now >= b.startTime) {
                        // isPendingNotify is consumed once: the order panel goes to page 2 only on
                        // the first switch after setPendingNotify(true).
                        if (isPendingNotify) {
                            isPendingNotify = false
                            // 切换到第2页
                            rightPanel.selectPage(2)
                        }
                        currentPage = rightPanel.rootView
                        mBinding.flCountdown.visibility = View.GONE

                        // 停止倒计时
                        mBinding.root.removeCallbacks(countdownTicker)
                    } else {
                        // 倒计时
                        updateCountdownDigits(diff)
                        mBinding.flCountdown.visibility = View.VISIBLE
                        // From here the ticker switches pages by itself when the start time
                        // passes, without another bind.
                        mBinding.root.post(countdownTicker)
                    }
                } else {
                    updateCountdownDigits(diff)
                    mBinding.flCountdown.visibility = View.VISIBLE
                    mBinding.root.post(countdownTicker)
                }

                mBinding.contentFrame.removeAllViews()
                mBinding.contentFrame.addView(currentPage, FrameLayout.LayoutParams(-1, -1))
            }
        }
        // 确保 liveData 为最新状态
        liveData = b
    }

    // 外部控制开播后是否切换页面
    fun setPendingNotify(pending: Boolean) {
        isPendingNotify = pending
    }

    /**
     * Adopts a player from elsewhere: an owned player is released first, then the incoming
     * player's end listener, parent and layout size are saved so onDestroyView can put it back.
     * The view is not moved here; showVideoPlayer detaches it from originalParent when it adds it
     * to flVideoRoot.
     */
    fun attachPlayer(incomingPlayer: UIVideoPlayer) {
        if (videoPlayer != null && isPlayerOwned) {
            videoPlayer?.release()
            originalParent = null
            playerSize = Size(0, 0)
        }

        isPlayerOwned = false

        videoPlayer = incomingPlayer
        // 保存原播放结束回调并清除
        playerCallback = incomingPlayer.playEndListener
        // Cleared while the player is shown here; onDestroyView sets it back from playerCallback.
        incomingPlayer.playEndListener = null

        originalParent = incomingPlayer.view.parent as? ViewGroup

        // Read from layoutParams, so these can be the MATCH_PARENT or WRAP_CONTENT constants
        // rather than pixels.
        playerSize = Size(incomingPlayer.view.layoutParams.width, incomingPlayer.view.layoutParams.height)
    }

    /**
     * Back goes to the base class first, then to the player's exitFullscreenIfNeeded; with no
     * player the key is not consumed.
     */
    override fun handleBackKey(): Boolean {
        // 先交给父类处理
        if (super.handleBackKey()) {
            return true
        }

        // 再交给播放器处理
        return videoPlayer?.let { it.exitFullscreenIfNeeded() } ?: false
    }

    /**
     * A borrowed player is deactivated, then either returned to its saved parent at its saved size
     * or made invisible, and it gets its end listener back. An owned player is released and
     * dropped, so the next showVideoPlayer creates a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayer ?. let {
            // 脱离父容器
            it.clearSurface()
            ViewUtils2.removeFromParent(videoPlayer?.view)

            // 恢复
            if (!isPlayerOwned) {
                // 停用播放器
                videoPlayer!!.isActive = false

                if (originalParent != null) {
                    // 恢复页面
                    videoPlayer!!.setVideoSize(playerSize.width, playerSize.height)
                    originalParent!!.addView(videoPlayer!!.view)
                } else {
                    videoPlayer!!.visibilityState = View.INVISIBLE
                }

                videoPlayer!!.playEndListener = playerCallback
                playerCallback = null

            } else {
                isPlayerOwned = false
                videoPlayer!!.release()
                videoPlayer = null
            }

        }
        super.onDestroyView()
    }

    /**
     * Hiding deactivates the player; showing reactivates it and resumes playback.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        videoPlayer ?. let {
            if (hidden) {
                it.isActive = false
            } else {
                it.isActive = true
                it.resumePlayback()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_platform_live_main
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)

        mBinding.titleBar.setTitle("直播详情")
        mBinding.titleBar.addIcon(R.drawable.share_selector, 0, R.color.text_dark)

        // 配置封面尺寸
        val lp = mBinding.flVideoRoot.layoutParams as FrameLayout.LayoutParams
        // Places the video area below the status bar plus 44 dp and gives it a 16:9 height on the
        // shorter screen side.
        lp.topMargin = ScreenUtils.statusBarHeight + ScreenUtils.dpToPx(44f)
        lp.height = ScreenUtils.screenMinSize*9 / 16

        // Seeds the throttle, so the ticker's first requestLive waits at least 60 seconds.
        lastCheckTime = TimeUtils.getServerTime()/1000

        mBinding.titleBar.setListener(object : UIHead.HeadListener {
            override fun onItemClick(view: View?) {
                // The title bar icon opens the share dialog with the current record, which may
                // still be null.
                DialogUtil.showDailyShareDialog(mContext, liveData, false, null)
            }

            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }
        })

        // Debounced, and it does nothing until a record is bound.
        mBinding.ivShare.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {

                liveData?.let { data ->
                    pushFragment(ShareFragment.newInstance(data.id, ShareFragment.LIVE_TYPE))
                }

            }
        })

        mBinding.ivShare.setOnTouchListener(dragHelper)

        // 状态监听
        mViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer {
            // State 0 clears the overlay, 1 shows the loading text and 2 the deleted text; the
            // parent checks stop a view that is already attached from being added again, which
            // would throw.
            when (it) {
                0 -> {
                    mBinding.flState.removeView(deletedView)
                    mBinding.flState.removeView(loadingView)
                    mBinding.flState.visibility = View.GONE
                }
                1 -> {
                    mBinding.flState.visibility = View.VISIBLE
                    mBinding.flState.removeView(deletedView)
                    if (loadingView.parent == null)
                        mBinding.flState.addView(loadingView, FrameLayout.LayoutParams(-1, -1))
                }
                2 -> {
                    mBinding.flState.visibility = View.VISIBLE
                    mBinding.flState.removeView(loadingView)
                    if (deletedView.parent == null)
                        mBinding.flState.addView(deletedView, FrameLayout.LayoutParams(-1, -1))
                }
            }
        })

        // 直播子Data的观察, 数据加载之后刷新绑定
        arguments?.let {
            // Binds the cached record at once, possibly null, then rebinds on every non-null
            // update from the view model.
            val liveId = it.getLong("liveId")
            val live = PlatformLiveManager.instance.getLive(liveId)
            bindLiveData(live)
            mViewModel.getLiveData(PlatformLiveData::class.java, liveId)
                .observe(viewLifecycleOwner, Observer { newData ->
                    if (newData == null) {
                        return@Observer
                    }
                    bindLiveData(newData)
                })
        }

        addCallback(object : BaseFragment.FragmentLifecycle {
            override fun onViewReady() {
                FragmentCallbacks.register(this)
            }

            override fun onShow() {
                FragmentCallbacks.detach(this)
            }

            override fun onHide() {
                // 离开该页面
                liveData?.let {
                    // 已开播的话刷新一下数据
                    val now = TimeUtils.getServerTime()/1000
                    // On leaving, asks the manager to fetch a live that has already started; one
                    // that has not started is left alone.
                    if (now >= it.startTime)
                        PlatformLiveManager.instance.fetchLive(it.id)
                }
            }

            override fun onRelease(){
                FragmentCallbacks.unregister(this)
            }
        })
    }
}
