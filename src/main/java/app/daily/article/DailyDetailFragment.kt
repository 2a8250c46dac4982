/*
 * Shows one article's detail page as a list: the article body is the header item, followed by
 * items built from view-model data. String ids become related-article cells, the Longs -1 and -2
 * become the hot list and sort bar, and any other Long is looked up as a comment. The article
 * comes first from DailyCache and then from a LiveData stream, both fed through setDaily; its
 * first non-null value installs the header, starts the comment load and restores the saved reading
 * offset. A drag-driven scroll listener keeps readLen current. Load states 0 to 3 lay loading,
 * deleted or network-error overlays over the bottom bar's root view.
 */
package app.daily.article

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.account.DailyCache
import app.account.UserController
import app.binding.BaseDualTextBinding
import app.chat.session.DailyCommentListViewModel
import app.comment.item.CommentBar
import app.comment.item.CommentFooter
import app.comment.item.CommentItem2
import app.comment.item.DailySortItem
import app.comment.item.HotListItem
import app.daily.list.DailyOneImageHolder
import app.daily.list.DailyThreeImageHolder
import app.daily.list.DailyVideoViewHolder
import app.daily.list.TopTitleCell
import app.main.page.daily.detail.video.DailyDetailFragment as VideoDetailFragment
import app.ui.adapter.BaseItem
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.ListFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.view.HighlightTextView
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

/**文章详情界面*/
class DailyDetailFragment : ListFragment<DailyCommentListViewModel, StatefulItemAdapter>() {

    companion object {
        @JvmStatic
        fun newInstance(dailyId: Long, commentId: Long): DailyDetailFragment {
            val fragment = DailyDetailFragment()
            val bundle = Bundle()
            bundle.putLong("dailyId", dailyId)
            bundle.putLong("commentId", commentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 文章数据
    var dailyData: DailyData? = null

    // 底部评论输入框
    private val bottomBar: CommentBar by lazy {
        // Built on first access with whatever dailyData holds at that moment, which may still be
        // null. Later article values reach the bar only through bindDaily.
        CommentBar(
            mContext, this, null, mViewModel, dailyData, object : CommentBar.CommentBarListener {
                override fun onAction() {
                    if (dailyData != null) {
                        // The bar action is a two-step jump. Example: with readLen 1200 and
                        // scrollY 300, the first tap returns to offset 1200 and stops. A tap made
                        // while scrollY equals 1200 goes on to the comment search below.
                        val offset = listManager.scrollY
                        val bodyHeight = dailyData!!.readLen
                        // When the list is not at the saved reading offset, it scrolls back to
                        // readLen and the comment lookup is skipped.
                        if (offset != bodyHeight) {
                            scrollToOffset(0, dailyData!!.readLen)
                            return
                        }
                    }

                    // 第一个评论
                    var index = 0
                    // index is incremented before the type test, so it ends one past the first
                    // CommentItem2's adapter position. For items [hot, sort, comment] it becomes
                    // 3. With no comment it equals the item count.
                    for (item in listManager.adapter.items) {
                        index++
                        if (item is CommentItem2) {
                            break
                        }
                    }
                    scrollToItem(index)
                }
            }
        )
    }
    // 创建文章Header
    private val contentAdapter: ArticleHolder by lazy {
        // dailyData!! makes this safe to touch only after dailyData is non-null. setDaily reaches
        // it only after storing a non-null value, and onScrolled reaches it only behind its own
        // null check.
        ArticleHolder(mContext, this, mViewModel, dailyData!!)
    }

    // 设置文章数据，首次设置时加载文章内容
    private fun setDaily(b: DailyData?) {

        // 已经初始化过
        if (dailyData != null) {
            dailyData = b
            bottomBar.bindDaily(b ?: return)
            return
        }

        dailyData = b

        if (b != null) {
            bottomBar.bindDaily(b)
            mAdapter.setHeaderItem(contentAdapter)
            DailyCache.instance.requestDailyRead(b.id)
            // Posted to the view's queue, so the comment load and the scroll run after the header
            // item has been set, not inside this call.
            rootView.post {
                // 加载评论列表
                mViewModel.setSortOrder(0)

                // 恢复上次阅读位置
                if (b.readLen > 0) {
                    //文章高度大于0才滚动
                    if (b.articleH > 0) {
                        // scrollBy is relative, so it lands on readLen only when the list is still
                        // at its top. It is skipped while the article height is unknown (0 or
                        // less).
                        listManager.recyclerView.scrollBy(0, b.readLen)
                    }
                }
            }
        }
    }

    override fun onItemClick(cell: Item) {

        var daily: DailyData? = null
        // Related-article cells of these four kinds carry a DailyData. Type 1 opens the video
        // detail screen and type 0 opens another instance of this screen. Any other type, or any
        // other cell, does nothing.
        if (cell is DailyVideoViewHolder) {
            daily = cell.data
        }

        if (cell is DailyOneImageHolder) {
            daily = cell.data
        }

        if (cell is TopTitleCell) {
            daily = cell.data
        }

        if (cell is DailyThreeImageHolder) {
            daily = cell.data
        }

        if (daily != null) {
            if (daily.type == 1) {
                val fragment = VideoDetailFragment.newInstance(daily.id, -1)
                pushFragment(fragment)
                return
            }
            if (daily.type == 0) {
                val fragment = newInstance(daily.id, -1)
                pushFragment(fragment)
            }
        }
    }

    override fun onBindingReady(bundle: Bundle?) {
        // The footers, scroll listener and load-state observer are all registered before setDaily
        // runs. The cached article can therefore trigger the header and comment load with the
        // overlays already wired.
        super.onBindingReady(bundle)

        // 我是有底线的
        val noMore = CommentFooter(null)
        noMore.showEnd()
        mAdapter.setNoMoreItem(noMore)

        // 空数据时的底部项
        val emptyItem = CommentFooter(null)
        emptyItem.showIdle()
        mAdapter.setEmptyItem(emptyItem)

        listManager.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // True from a drag until the list goes idle, so a fling that follows a drag is still
            // recorded. Scrolls started in code from idle, such as the restore in setDaily, leave
            // readLen untouched.
            private var scrolling = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (listManager.recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true
                } else if (listManager.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val daily = dailyData
                if (scrolling && daily != null) {
                    daily.readLen = listManager.scrollY
                    // Once the article's bottom edge is on screen, the position is reset. Example:
                    // header 3000, list height 1800, scrollY 1300 gives 1300 >= 1200, so readLen
                    // becomes 0 and the next visit skips restoring.
                    if (daily.readLen >= contentAdapter.getViewHeight() - listManager.recyclerView.height) {
                        daily.readLen = 0
                    }
                }
            }
        })

        // 根据加载状态关联View状态
        mViewModel.loadState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                // Each state first removes the other overlays; removeView on a view that is not a
                // child does nothing. The parent == null check prevents a second addView, which
                // would fail because a view can have only one parent.
                0 -> {
                    bottomBar.rootView.removeView(deletedView)
                    bottomBar.rootView.removeView(loadingView)
                    bottomBar.rootView.removeView(netErrorView)
                }

                1 -> {
                    bottomBar.rootView.removeView(deletedView)
                    bottomBar.rootView.removeView(netErrorView)
                    if (loadingView.parent == null) {
                        bottomBar.rootView.addView(
                            loadingView, FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ScreenUtils.screenMaxSize
                            )
                        )
                    }
                }

                2 -> {
                    bottomBar.rootView.removeView(loadingView)
                    bottomBar.rootView.removeView(netErrorView)
                    if (deletedView.parent == null) {
                        bottomBar.rootView.addView(
                            deletedView, FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ScreenUtils.screenMaxSize
                            )
                        )
                    }
                }

                3 -> {
                    bottomBar.rootView.removeView(deletedView)
                    bottomBar.rootView.removeView(loadingView)
                    if (netErrorView.parent == null) {
                        bottomBar.rootView.addView(
                            netErrorView, FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ScreenUtils.screenMaxSize
                            )
                        )
                    }
                }
            }
        })

        // 初始化
        val args = arguments
        if (args != null) {
            val dailyId = args.getLong("dailyId")
            // The cache may return null. In that case the LiveData observer below supplies the
            // article when it arrives, and the full setup runs then.
            setDaily(DailyCache.instance.findDaily(dailyId))

            // 监听文章变化
            mViewModel.getLiveData(DailyData::class.java, dailyId)
                .observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        // Each non-null update is passed to the bar here and again inside
                        // setDaily. After the first value, setDaily only replaces the reference.
                        bottomBar.bindDaily(it)
                        setDaily(it)
                    }
                })
        }
    }

    // 内容列表（文章项，热门项，排序项，评论列表）
    override fun createItems(data: List<Any>): List<Item> {
        // Maps each data element to at most one cell. Elements that match no rule, or whose
        // article or comment is missing from the cache, map to null and are filtered out.
        if (data.isEmpty()) {
            return emptyList()
        }
        return Stream.of(data).map(object : Function<Any, Item?> {
            override fun apply(o: Any): Item? {
                var cell: BaseItem<*, *>? = null

                // 字符串为文章ID
                if (o is String) {
                    // A non-numeric string gives null here and so produces no cell.
                    val dailyId = o.toLongOrNull()
                    val daily = if (dailyId != null) DailyCache.instance.findDaily(dailyId) else null
                    if (daily != null) {
                        when (daily.type) {
                            0 -> {
                                // More than one image gives the three-image cell and exactly one
                                // gives the single-image cell. Zero or a negative count falls back
                                // to the title-only cell.
                                if (daily.imageCount > 1) {
                                    cell = DailyThreeImageHolder(
                                        mContext, this@DailyDetailFragment,
                                        mViewModel, daily
                                    )
                                } else if (daily.imageCount == 1) {
                                    cell = DailyOneImageHolder(
                                        mContext, this@DailyDetailFragment,
                                        mViewModel, daily
                                    )
                                } else {
                                    cell = TopTitleCell(
                                        mContext, this@DailyDetailFragment,
                                        mViewModel, daily, false
                                    )
                                }
                            }
                            1 -> {
                                val listener = object : DailyVideoViewHolder.OnVideoActionListener {
                                    // A tap on the item opens the video screen with commentId -2,
                                    // while the share action passes -1.
                                    override fun onItemClick(cell: DailyVideoViewHolder) {
                                        val fragment =
                                            VideoDetailFragment.newInstance(cell.data.id, -2)
                                        pushFragment(fragment)
                                    }

                                    override fun onShareClick(cell: DailyVideoViewHolder) {
                                        val fragment = VideoDetailFragment.newInstance(cell.data.id, -1)
                                        pushFragment(fragment)
                                    }
                                }
                                cell = DailyVideoViewHolder(
                                    mContext, this@DailyDetailFragment,
                                    mViewModel, daily, listener
                                )
                            }
                        }
                    }
                } else if (o is Long) {
                    // -1 and -2 are reserved markers. Any other Long is treated as a comment id.
                    // Every branch dereferences dailyData!!, so these ids must only appear after
                    // the article is set.
                    when (o) {
                        -1L -> cell = HotListItem(dailyData!!, true)

                        -2L -> {
                            val sortListener =
                                object : DailySortItem.SortListener {
                                    override fun onSortChanged(order: Int) {
                                        mViewModel.setSortOrder(order)
                                    }
                                }
                            cell = DailySortItem(
                                mContext,
                                this@DailyDetailFragment,
                                mViewModel,
                                dailyData!!,
                                sortListener
                            )
                        }

                        else -> {
                            // 评论ID
                            val commentData =
                                DailyCache.instance.commentDataMap[o] as CommentData?
                            if (commentData != null) {
                                cell = CommentItem2(
                                    mContext, this@DailyDetailFragment, mViewModel,
                                    commentData, dailyData!!, replyListener
                                )
                            }
                        }
                    }
                }
                // Stays null for unknown article types and for Longs whose comment is not cached.
                return cell
            }
        }).filter(Predicate<Item?> { s -> s != null })
            .collect(Collectors.toList()) as List<Item>
    }

    /**
     * Built once on first use and reused for every loading state. It is added to the bottom bar's
     * root at the screen-filling height set by the observer.
     */
    private val loadingView: HighlightTextView by lazy {
        val loadingView = HighlightTextView(mContext)
        loadingView.setBackgroundColor(Color.WHITE)
        loadingView.gravity = Gravity.CENTER
        loadingView.setTextSize(15f)
        loadingView.text = "文章加载中..."
        loadingView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        loadingView.setTextColor(-0x100)
        loadingView
    }

    private val deletedView: TextView by lazy {
        val deleteView = TextView(mContext)
        deleteView.setBackgroundColor(Color.WHITE)
        deleteView.gravity = Gravity.CENTER
        deleteView.setTextSize(13f)
        deleteView.text = "文章已被删除"
        deleteView.setTextColor(Color.RED)
        deleteView
    }
    /**
     * When the inflated binding is a BaseDualTextBinding, its primary text becomes a debounced
     * retry button. Otherwise a plain white View with no retry action is shown.
     */
    private val netErrorView: View by lazy {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_net_error, null, false
        )
        if (binding is BaseDualTextBinding) {
            binding.primaryText.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Removing all three overlays before refreshData lets the next load state add
                    // the right one back from a clean container.
                    bottomBar.rootView.removeView(deletedView)
                    bottomBar.rootView.removeView(loadingView)
                    bottomBar.rootView.removeView(binding.root)
                    refreshData()
                }
            })
            val root: View? = binding.root
            if (root != null) {
                root.setBackgroundColor(Color.WHITE)
                // Returns from the lazy block early, so the fallback view below is built only when
                // the binding or its root is unavailable.
                return@lazy root
            }
        }
        val errorView = View(mContext)
        errorView.setBackgroundColor(Color.WHITE)
        errorView
    }

    // 回复评论
    private val replyListener by lazy {
        // Uses the comment's ownerId and id as the reply target. The hint shows the author's
        // cached user name, or a generic user label when UserController has no entry for that
        // userId.
        object : CommentItem2.CommentActionListener {
            override fun onReplyClick(cell: CommentItem2) {
                val data = cell.data
                if (data == null) {
                    return
                }
                val userData = UserController.instance.users[data.userId] as UserData?
                val userName = userData?.userName ?: "科普用户"
                bottomBar.showInputDialog(data.ownerId, data.id, "回复 $userName")
            }
        }
    }

    override fun createFooterView(): View {
        // The bottom bar's root serves both as this list's footer and as the container every state
        // overlay is added to.
        return bottomBar.rootView
    }

    override fun createHeaderView(): View {
        // The title is left empty and a single share icon is added. Tapping it opens the share
        // dialog with the current dailyData, which can still be null before the article loads.
        val headView = UIHead(mContext)
        headView.setTitle("")
        headView.addIcon(R.drawable.icon_share, 0, R.color.day_content)
        headView.setListener(object : UIHead.HeadListener 
        
        {

            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
            }

            override fun onItemClick(view: View?) {
                DialogUtil.showDailyShareDialog(mContext, dailyData, false, null)
            }
        })
        return headView
    }
}
