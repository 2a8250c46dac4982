/*
 * Shows one comment with its replies. The header cell for the comment and the reply list are
 * created only once both the daily post and the comment are known, taken first from DailyCache and
 * then from view-model live data. setDaily and setComment keep that rule, and whichever of them
 * completes the pair adds the header and posts scheduleLoad. A bottom CommentBar serves as footer,
 * hosts the reply input, and carries loading and empty overlays driven by the view model's state.
 * createItems turns loaded ids into reply cells taken from the cache.
 */
package app.comment.item

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.account.DailyCache
import app.account.UserController
import app.ui.base.ListFragment
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.util2.ScreenUtils
import app.chat.session.CommentDetailViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import com.ixtetec.framework.view.HighlightTextView
import com.ixtetec.framework.view.UIHead

/**
 * Description:评论详情
 */
class CommentDetailFragment : ListFragment<CommentDetailViewModel, StatefulItemAdapter>() {
    companion object {
        fun newInstance(type: Int, dailyId: Long, ownerId: Long, commentId: Long) : CommentDetailFragment {
            val fragment = CommentDetailFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("dailyId", dailyId)
            bundle.putLong("ownerId", ownerId)
            bundle.putLong("commentId", commentId)

            fragment.arguments = bundle

            return fragment
        }
    }

    private var daily: DailyData? = null
    private var comment: CommentData? = null

    /**
     * Created with whatever daily is set at first access, which may be null. setDaily later pushes
     * each new daily through bindDaily.
     */
    private val mBottomView: CommentBar by lazy {
        CommentBar(mContext, this, null, mViewModel, daily, null)
    }

    private val headView: UIHead by lazy {
        val head = UIHead(mContext)
        head.setListener(object : UIHead.HeadListener {
            override fun onBack() {
                navigateBack()
            }

            override fun onClose() {
            }

            override fun onItemClick(item: View?) {

            }
        })
        head
    }

    private val replyAction : CommentItem.ReplyListener by lazy {
        object : CommentItem.ReplyListener {
            /**
             * Looks up the author's name in UserController.users, falling back to a fixed label
             * when it is unknown. It then opens the bottom bar's input with the comment's ownerId
             * and id and a reply prompt naming that user.
             */
            override fun onReplyClick(cell: CommentItem) {
                if (cell.data == null) return
                var userName =
                    (UserController.users[(cell.data as CommentData).userId] as UserData?)?.userName
                        ?: "科普用户"

                mBottomView.showInputDialog((cell.data as CommentData).ownerId, (cell.data as CommentData).id, "回复 $userName")
            }
        }
    }

    private val commentCell: CommentItem by lazy {
        // Being lazy, it captures the comment and daily present at first use and throws if either
        // is still null. setComment and setDaily touch it only once both are set.
        CommentItem(mContext, this, mViewModel, comment!!, daily!!, replyAction)
    }

    private val loadingView : HighlightTextView by lazy {
        val view = HighlightTextView(mContext)
        view.setBackgroundColor(Color.WHITE)
        view.gravity = Gravity.CENTER
        view.setTextSize(15f)
        view.text = "内容加载中..."
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        view.setTextColor(Color.YELLOW)
        view
    }

    private val emptyView : TextView by lazy {
        val view = TextView(mContext)
        view.setBackgroundColor(Color.WHITE)
        view.gravity = Gravity.CENTER
        view.setTextSize(13f)
        view.text = "内容不存在"
        view.setTextColor(Color.RED)
        view
    }

    private fun setComment(v: CommentData?) {
        // Once a comment exists, later values only replace the field and refresh the title from
        // commentNum. The header and the load are not triggered again.
        if (comment != null) {
            comment = v
            if (v != null) {
                headView.setTitle(v.commentNum.toString() + "条回复")
            }
            return
        }

        // On the first value, the header and load start here only if the daily has already
        // arrived; otherwise setDaily starts them.
        comment = v
        if (v != null && daily != null) {
            mAdapter.setHeaderItem(commentCell)
            // Posting defers scheduleLoad to a later turn of the main thread's queue instead of
            // running it inside this call.
            rootView.post {
                mViewModel.scheduleLoad()
            }
        }
    }

    private fun setDaily(v: DailyData?) {
        // Follows the same split as setComment: after the first daily, updates go to the bottom
        // bar only.
        if (daily != null) {
            daily = v
            if (v != null) mBottomView.bindDaily(v)
            return
        }

        daily = v
        if (v != null) {
            mBottomView.bindDaily(v)
            if (comment != null) {
                mAdapter.setHeaderItem(commentCell)
                rootView.post {
                    mViewModel.scheduleLoad()
                }
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)

        // 0: loaded, 1: loading, 2: content not found
        mViewModel.getState().observe(viewLifecycleOwner, {
            when (it) {
                0 -> {
                    // Removing a view that is not attached has no effect, so each branch clears
                    // the other overlay unconditionally. The parent checks keep addView from being
                    // called on a view that already has a parent, which would throw.
                    mBottomView.rootView.removeView(emptyView)
                    mBottomView.rootView.removeView(loadingView)
                }
                1 -> {
                    mBottomView.rootView.removeView(emptyView)
                    if (loadingView.parent == null) {
                        mBottomView.rootView.addView(
                            loadingView,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenMaxSize)
                        )
                    }
                }
                2 -> {
                    mBottomView.rootView.removeView(loadingView)
                    if (emptyView.parent == null) {
                        mBottomView.rootView.addView(
                            emptyView,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenMaxSize)
                        )
                    }
                }
            }
        })

        arguments?.let {
            // The cached value is applied first so the screen can fill at once, and the live data
            // then delivers updates. Its null values are ignored so they cannot clear a known
            // daily.
            val dailyId = it.getLong("dailyId")

            setDaily(DailyCache.findDaily(dailyId))
            mViewModel.getLiveData(DailyData::class.java, dailyId).observe(viewLifecycleOwner, {
                if (it == null) return@observe

                setDaily(it)
            })

        }

        arguments?.let {
            val ownerId = it.getLong("ownerId")

            // ownerId serves both as the bottom bar's reply target and as the key of the comment
            // shown, looked up in DailyCache.commentDataMap.
            mBottomView.setReplyComment(ownerId)

            setComment(DailyCache.commentDataMap[ownerId])
            mViewModel.getLiveData(CommentData::class.java, ownerId).observe(viewLifecycleOwner, { data ->
                if (data == null) return@observe

                setComment(data)
            })

        }
    }

    override fun createFooterView(): View {
        return mBottomView.rootView
    }

    override fun createItems(v: MutableList<Any>): List<Item> {
        // Each id is resolved through DailyCache.commentDataMap, and ids with no cached comment
        // are dropped. daily!! requires a daily to be set by the time items are built.
        if (v.isEmpty()) return emptyList()

        return v.map {
            val comment = DailyCache.commentDataMap[it]
            if (comment != null) {
                CommentItem(mContext, this, mViewModel, comment, daily!!, replyAction)
            } else {
                null
            }
        }.filterNotNull().toMutableList()
    }

    override fun createHeaderView(): View {
        return headView
    }

    override fun onItemClick(cell: Item) {
    }

}
