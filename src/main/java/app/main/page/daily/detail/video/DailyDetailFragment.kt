/*
 * Shows one daily entry as a detail page: a toolbar header holding a 16:9 video area, the entry's
 * detail cell as the list header, a comment bar as the footer, and a list built from the mixed ids
 * the view model emits. createItems turns String ids into related-entry cells through DailyCache,
 * and turns Long ids into a hot-list marker, a sort bar or comment rows. loadDaily, openDaily and
 * bindDaily switch the page to another entry in place. playVideo either reuses a player handed in
 * through attachPlayer or creates its own. onDestroyView gives a borrowed player back to its old
 * container and releases one the fragment created.
 */
package app.main.page.daily.detail.video

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.main.client.R
import app.databinding.ImageHeadBinding
import app.account.DailyCache
import app.account.UserController
import app.ui.base.ListFragment
import app.download.ImageLoader
import app.ui.HeadHelper
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.ViewUtils2
import app.comment.item.CommentBar
import app.comment.item.CommentFooter
import app.comment.item.CommentItem2
import app.comment.item.DailySortItem
import app.comment.item.HotListItem
import app.daily.article.DailyDetailFragment as DailyArticleFragment
import app.daily.list.DailyOneImageHolder
import app.daily.list.DailyThreeImageHolder
import app.daily.list.DailyVideoViewHolder
import app.daily.list.TopTitleCell
import app.daily.detail.DailyItem
import app.chat.session.DailyCommentListViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.framework.view.HighlightTextView
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil
import com.ixtetec.view.fragment.common.UIVideoPlayer

class DailyDetailFragment : ListFragment<DailyCommentListViewModel, StatefulItemAdapter>() {

    companion object {
        @JvmStatic
        fun newInstance(dailyId: Long, commentId: Long): DailyDetailFragment {
            val fragment = DailyDetailFragment()
            val extra = Bundle()
            extra.putLong("dailyId", dailyId)
            extra.putLong("commentId", commentId)
            fragment.arguments = extra
            return fragment
        }
    }

    /**
     * Null until bindDaily receives data; detailView, HotListItem, DailySortItem and CommentItem2
     * dereference it with !!, so they must be created only after a bind.
     */
    var daily: DailyData? = null

    var videoPlayer: UIVideoPlayer? = null
    /**
     * savedPlayerListener, videoContainer and savedSize record how a borrowed player was set up,
     * so that onDestroyView can restore it.
     */
    var savedPlayerListener: UIVideoPlayer.PlayEndListener? = null
    var videoContainer: ViewGroup? = null
    /**
     * True only while the current player was created by playVideo; such a player is released
     * rather than handed back.
     */
    var ownsPlayer: Boolean = false
    /**
     * currentDailyId is the entry shown now, while dailyId is the entry from the arguments; a
     * borrowed player goes back to its container only if these still match.
     */
    var currentDailyId: Long = -1L
    var dailyId: Long = -1L
    var savedSize: Size = Size(0, 0)
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel the delayed start
     * posted by bindDaily.
     */
    private val playVideoRunnable = Runnable { playVideo() }

    private val mToolbarBinding: ImageHeadBinding by lazy {
        val toolbarBinding = DataBindingUtil.inflate<ImageHeadBinding>(
            LayoutInflater.from(mContext),
            R.layout.ui_video_main_toolbar,
            null,
            false
        )
        toolbarBinding.headView.setTitleColor(ResourceUtils.getColor(R.color.text_white))
        toolbarBinding.headView.setHeadBackground(ResourceUtils.getColor(R.color.bkg_head))
        toolbarBinding.headView.addIcon(R.drawable.share_pink, 0, R.color.text_white)
        toolbarBinding.headView.setListener(object : UIHead.HeadListener {
            override fun onItemClick(view: View?) {
                DialogUtil.showDailyShareDialog(mContext, daily, false, null)
            }

            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
                HeadHelper.applyHead(this)
            }
        })
        // Places the video frame below the status bar at 16:9 of the short screen side; for
        // example, 1080 gives 9 * 1080 / 16 = 607 in integer math.
        val params = toolbarBinding.flVideoRoot.layoutParams as FrameLayout.LayoutParams
        params.topMargin = ScreenUtils.statusBarHeight
        params.height = 9 * ScreenUtils.screenMinSize / 16
        toolbarBinding
    }

    private val mBottomView: CommentBar by lazy {
        // Receives whatever daily holds on first access, which may still be null; later entries
        // reach it through bindDaily.
        CommentBar(mContext, this, null, mViewModel, daily, null)
    }

    private val detailView: DailyItem by lazy {
        DailyItem(mContext, this, mViewModel, daily!!, object : DailyItem.DailyItemListener {
            override fun onAction() {
                // position right after the first comment item, or the item count if there is none
                var index = 0
                // With items [sort bar, hot list, CommentItem2, ...], index reaches 3 at the
                // comment and stops there.
                for (item in listManager.adapter.items) {
                    index++
                    if (item is CommentItem2) {
                        break
                    }
                }
                this@DailyDetailFragment.scrollToItem(index)
            }
        })
    }

    private val loadingView: HighlightTextView by lazy {
        val view = HighlightTextView(mContext)
        view.setBackgroundColor(Color.WHITE)
        view.setGravity(Gravity.CENTER)
        view.setTextSize(15f)
        view.setText("视频加载中...")
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        view.setTextColor(Color.YELLOW)
        view
    }

    private val deletedView: TextView by lazy {
        val view = TextView(mContext)
        view.setBackgroundColor(Color.WHITE)
        view.setGravity(Gravity.CENTER)
        view.setTextSize(13f)
        view.setText("视频已被删除")
        view.setTextColor(Color.RED)
        view
    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    /**
     * A video entry (type 1) is reloaded in this same fragment, an article entry (type 0) opens a
     * new article page, and any other type or cell is ignored.
     */
    override fun onItemClick(cell: Item) {
        val daily = when (cell) {
            is DailyVideoViewHolder -> {
                cell.getData()
            }
            is DailyOneImageHolder -> {
                cell.getData()
            }
            is TopTitleCell -> {
                cell.getData()
            }
            is DailyThreeImageHolder -> {
                cell.getData()
            }
            else -> {
                return
            }
        }
        if (daily != null && daily.type == 1) {
            openDaily(daily.id, -1L)
        } else if (daily != null && daily.type == 0) {
            pushFragment(DailyArticleFragment.newInstance(daily.id, -1L))
        }
    }

    override fun createHeaderView(): View {
        return mToolbarBinding.root
    }

    override fun createFooterView(): View {
        return mBottomView.rootView
    }

    /**
     * Numeric Strings become related-entry cells, and Longs become either the two reserved markers
     * or comment rows looked up by id; anything that cannot be resolved maps to null and is
     * dropped.
     */
    override fun createItems(data: MutableList<Any>): List<Item> {
        if (data.isEmpty()) {
            return emptyList()
        }
        return data.mapNotNull {
            if (it is String) {
                val itemId: Long? = it.toLongOrNull()
                if (itemId != null) {
                    val daily: DailyData? = DailyCache.instance.findDaily(itemId)
                    if (daily != null) {
                        when (daily.type) {
                            0 -> {
                                val imageCount = daily.imageCount
                                // For example, three images give the three-image cell, one image
                                // gives the single-image cell, and zero or fewer images give a
                                // title-only cell.
                                if (imageCount > 1) {
                                    return@mapNotNull DailyThreeImageHolder(mContext, this@DailyDetailFragment, mViewModel, daily)
                                } else if (imageCount == 1) {
                                    return@mapNotNull DailyOneImageHolder(mContext, this@DailyDetailFragment, mViewModel, daily)
                                } else {
                                    return@mapNotNull TopTitleCell(mContext, this@DailyDetailFragment, mViewModel, daily, false)
                                }
                            }
                            1 -> {
                                // A tap passes -2 and a share passes -1 as the comment id, which
                                // openDaily forwards to bindDailyAndComment.
                                return@mapNotNull DailyVideoViewHolder(mContext, this@DailyDetailFragment, mViewModel, daily, object : DailyVideoViewHolder.OnVideoActionListener {
                                    override fun onItemClick(cell: DailyVideoViewHolder) {
                                        val daily = cell.getData() as DailyData
                                        openDaily(daily.id, -2L)
                                    }

                                    override fun onShareClick(cell: DailyVideoViewHolder) {
                                        val daily = cell.getData() as DailyData
                                        openDaily(daily.id, -1L)
                                    }
                                })
                            }
                        }
                    }
                }
                // Reached for non-numeric strings, entries missing from the cache and entry types
                // other than 0 or 1.
                return@mapNotNull null
            }
            if (it is Long) {
                // -1 and -2 are checked first, so they never reach the comment lookup.
                if (it == -1L) {
                    return@mapNotNull HotListItem(daily!!, false)
                } else if (it == -2L) {
                    return@mapNotNull DailySortItem(mContext, this, mViewModel, daily!!, object : DailySortItem.SortListener {
                        override fun onSortChanged(sort: Int) {
                            mViewModel.setSortOrder(sort)
                        }
                    })
                } else {
                    val commentData = DailyCache.instance.commentDataMap.get(it)
                    if (commentData != null) {
                        return@mapNotNull CommentItem2(mContext, this, mViewModel, commentData, daily!!, replyListener)
                    }
                }
            }
            return@mapNotNull null
        }
    }

    /**
     * One listener instance is shared by every comment row.
     */
    private val replyListener: ReplyClickListener by lazy {
        ReplyClickListener()
    }

    inner class ReplyClickListener : CommentItem2.CommentActionListener {
        override fun onReplyClick(cell: CommentItem2) {
            if (cell.getData() == null) {
                return
            }

            // Falls back to a fixed label when the user is not cached or has no name.
            val userData = UserController.instance.users.get((cell.getData() as CommentData).userId)
            var userName = userData?.userName
            if (userName == null) {
                userName = "科普用户"
            }
            // The reply is aimed at the comment's owner and at its id, and the prompt shows the
            // resolved name.
            mBottomView.showInputDialog((cell.getData() as CommentData).ownerId, (cell.getData() as CommentData).id, "回复 $userName")
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        mBottomView.editing = true
        // Separate footer cells mark the end of the list and the empty state.
        mAdapter.setNoMoreItem(CommentFooter(null).apply { showEnd() })
        mAdapter.setEmptyItem(CommentFooter(null).apply { showIdle() })
        // State 0 removes both overlays, 1 shows the loading overlay and 2 shows the deleted
        // overlay. The parent checks keep a view from being added twice, which addView rejects.
        // screenMaxSize as the height lets the overlay cover the page.
        mViewModel.loadState.observe(viewLifecycleOwner, Observer<Int> { t ->
            when (t) {
                0 -> {
                    mBottomView.rootView.removeView(deletedView)
                    mBottomView.rootView.removeView(loadingView)
                }
                1 -> {
                    mBottomView.rootView.removeView(deletedView)
                    if (loadingView.parent == null) {
                        mBottomView.rootView.addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenMaxSize))
                    }
                }
                2 -> {
                    mBottomView.rootView.removeView(loadingView)
                    if (deletedView.parent == null) {
                        mBottomView.rootView.addView(deletedView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenMaxSize))
                    }
                }
            }
        })
        // getLong yields 0 for a missing key, so loading is skipped only when there are no
        // arguments at all.
        val dailyId = this.arguments?.getLong("dailyId")
        if (dailyId != null) {
            this.dailyId = dailyId
            loadDaily(this.dailyId)
        }
    }

    fun loadDaily(dailyId: Long) {
        // Cancels any pending delayed start before switching entries.
        mToolbarBinding.flVideoRoot.removeCallbacks(playVideoRunnable)
        // Clearing daily first makes the next non-null bind take the full setup path in bindDaily
        // instead of the short swap path.
        bindDaily(null)
        // Stops the observer on the previous entry so that its updates no longer rebind the page.
        mViewModel.removeLiveDataOf(DailyData::class.java, currentDailyId)
        currentDailyId = dailyId

        // A cached entry is shown at once, before the live data emits.
        val cachedDaily = DailyCache.instance.findDaily(currentDailyId)
        if (cachedDaily != null) {
            bindDaily(cachedDaily)
        }

        mViewModel.getLiveData(DailyData::class.java, currentDailyId).observe(viewLifecycleOwner, Observer<DailyData?> { t ->
            if (t == null) {
                return@Observer
            }
            bindDaily(t)
        })
    }

    fun openDaily(dailyId: Long, commentId: Long) {
        // Clears the old list state before the new entry and its comment position are bound.
        mViewModel.clearAll()
        loadDaily(dailyId)
        mViewModel.bindDailyAndComment(dailyId, commentId)
    }

    fun playVideo() {
        if (videoPlayer == null) {
            videoPlayer = UIVideoPlayer(mContext, this, null)
            ownsPlayer = true
        }
        ViewUtils2.removeFromParent(videoPlayer?.view)
        // The same entry already in the player only resumes; a different entry gets a new cover,
        // the new data and a read request.
        if (videoPlayer!!.dailyData != null && videoPlayer!!.dailyData?.id == daily!!.id) {
            videoPlayer?.resumePlayback()
        } else {
            try {
                // drawToBitmap throws IllegalStateException when the image view has not been laid
                // out yet; in that case no cover is set.
                videoPlayer?.setCoverBitmap(mToolbarBinding.videoPlayerImg.drawToBitmap(Bitmap.Config.RGB_565))
            } catch (e: IllegalStateException) {
            }
            videoPlayer?.dailyData = daily!!
            DailyCache.instance.requestDailyRead(daily!!.id)
        }

        val videoWidth = ScreenUtils.screenMinSize
        // For example, a width of 1080 gives 1080 * 9 / 16f = 607.5, which rounds up to 608.
        val videoHeight = Math.ceil((videoWidth * 9 / 16f).toDouble())
        videoPlayer?.setVideoSize(videoWidth, videoHeight.toFloat().toInt())
        videoPlayer?.visibilityState = View.VISIBLE
        mToolbarBinding.flVideoRoot.addView(videoPlayer!!.view)
    }

    /**
     * While an entry is bound, a new value only replaces the field and refreshes the bottom bar.
     * The header, sort reset, cover load and playback run only on a bind from null, which
     * loadDaily ensures by binding null first.
     */
    fun bindDaily(value: DailyData?) {
        if (this.daily != null) {
            this.daily = value
            if (value != null) {
                mBottomView.bindDaily(value)
            }
            return
        }
        this.daily = value

        value?.let {
            detailView.updateData(value)
            mBottomView.bindDaily(value)

            mAdapter.setHeaderItem(detailView)
            // Posted, so the sort reset runs on a later pass of the main looper rather than inside
            // this bind.
            rootView.post(object : Runnable {
                override fun run() {
                    mViewModel.setSortOrder(0)
                }
            })

            val first = value.contentImage.firstOrNull()
            if (first != null) {
                // The callback only refreshes the cover of a player that already exists; a missing
                // bitmap or player is skipped.
                ImageLoader.loadMeasuredWithError(mToolbarBinding.videoPlayerImg, first, object : ImageLoader.BitmapCallback {
                    override fun onBitmap(bitmap: Bitmap?) {
                        bitmap ?: return

                        val player = videoPlayer ?: return
                        try {
                            player.setCoverBitmap(mToolbarBinding.videoPlayerImg.drawToBitmap(Bitmap.Config.RGB_565))
                        } catch (e: IllegalStateException) {
                        }
                    }
                })
            }

            // The first start is delayed by 500 ms, while an existing player switches to the entry
            // immediately.
            if (videoPlayer == null) {
                mToolbarBinding.flVideoRoot.postDelayed(playVideoRunnable, 500)
            } else {
                playVideo()
            }
        }
    }

    /**
     * A player this fragment created is released before another player is adopted. The adopted
     * player's end listener is saved and cleared, and its parent and layout size are recorded for
     * onDestroyView.
     */
    fun attachPlayer(player: UIVideoPlayer) {
        if (videoPlayer != null && ownsPlayer) {
            videoPlayer?.release()
            videoContainer = null
            savedSize = Size(0, 0)
        }

        ownsPlayer = false
        videoPlayer = player
        savedPlayerListener = videoPlayer?.playEndListener
        videoPlayer?.setPlayEndListener(null)
        videoContainer = player.view.parent as? ViewGroup
        savedSize = Size(player.view.layoutParams.width, player.view.layoutParams.height)
    }

    /**
     * The base handler gets the key first; otherwise the key closes fullscreen video if it is
     * showing.
     */
    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) {
            return true
        } else if (videoPlayer?.exitFullscreenIfNeeded() == true) {
            return true
        }
        return false
    }

    /**
     * Cancels the pending start and detaches the player's view. A borrowed player is made inactive
     * and returned with its saved size and listener only when its container is known and the entry
     * is still the one from the arguments; otherwise it is left invisible. An owned player is
     * released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mToolbarBinding.flVideoRoot.removeCallbacks(playVideoRunnable)
        videoPlayer?.let {
            it.clearSurface()
            ViewUtils2.removeFromParent(videoPlayer?.view)
            if (!ownsPlayer) {
                it.setActive(false)
                if (videoContainer != null && currentDailyId == dailyId) {
                    it.setVideoSize(savedSize.width, savedSize.height)
                    videoContainer?.addView(it.view)
                } else {
                    it.visibilityState = View.INVISIBLE
                }
                it.setPlayEndListener(savedPlayerListener)
                savedPlayerListener = null
            } else {
                ownsPlayer = false
                it.release()
            }
        }
        super.onDestroyView()
    }
}
