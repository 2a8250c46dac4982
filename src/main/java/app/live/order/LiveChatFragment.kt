/*
 * Shows a live event's comments in a reversed recycler page and turns taps on comment cells into a
 * reply dialog. The recycler page and the comment input are both created lazily, and init is what
 * first touches them. Init flips the page to stack from the bottom, installs its empty, no-more
 * and header cells, asks the model to schedule its load and takes the input out of send mode. Each
 * page of loaded data passes through buildCells, which picks a cell type per comment. Clicks go to
 * replyTo, which opens the input's dialog addressed to the comment's author.
 */
package app.live.order

import androidx.recyclerview.widget.LinearLayoutManager
import app.account.UserController
import app.base.BaseBindingPresenter
import app.ui.base.BaseFragment
import app.ui.adapter.Item
import app.ui.adapter.LiveDataItem
import app.ui.adapter.NoneItem
import app.ui.adapter.StatefulItemAdapter
import ui.recycler.RecyclerPage
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Predicate
import com.ixtetec.data.CommentData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.brivaria.R
import app.databinding.NestedActionsBinding
import app.chat.session.CommentListModel

class LiveChatFragment constructor(context: BaseActivity<*>, owner: BaseFragment, binding: NestedActionsBinding?, vm: CommentListModel, mLiveData: PlatformLiveData) : BaseBindingPresenter<NestedActionsBinding>(context, owner, binding, vm) {
    private var liveData = mLiveData

    /**
     * The anonymous listener forwards the page's cell-building and click callbacks to this
     * presenter's buildCells and replyTo.
     */
    private val cellAdapter: RecyclerPage<StatefulItemAdapter> by lazy {
        val listener = object : RecyclerPage.CellListener {
            override fun buildCells(i: Int, list: List<*>?, view: RecyclerPage<*>): List<Item> {
                return this@LiveChatFragment.buildCells(i, list);
            }

            override fun onCellClick(cell: Item, view: RecyclerPage<*>) {
                this@LiveChatFragment.replyTo(cell)
            }
        }

        RecyclerPage(mContext, mOwner, mBinding.innerBinding, vm, listener)
    }

    private val chatViewModel: LiveCommentInput by lazy {
        LiveCommentInput(mContext, mOwner, mBinding.content, mViewModel as CommentListModel, liveData)
    }

    /**
     * Reading cellAdapter here forces its lazy creation, so the page exists before it is
     * configured.
     */
    init {
        cellAdapter.swapRefreshView()
        (cellAdapter.recyclerView.layoutManager as? LinearLayoutManager)?.setReverseLayout(true)
        (cellAdapter.recyclerView.layoutManager as? LinearLayoutManager)?.setStackFromEnd(true)

        cellAdapter.adapter.setNoMoreItem(NoneItem(""))
        cellAdapter.adapter.setEmptyItem(NoneItem(""))
        cellAdapter.adapter.setHeaderItem(ChatHeaderItem())

        (mViewModel as CommentListModel).scheduleLoad()
        chatViewModel.setSendMode(false)
    }

    /**
     * A null or empty list gives an empty result. A CommentData with commentType 1 becomes a
     * FlowerGiftItem. Any other CommentData becomes a CommentItemAlt when its userId equals the
     * current user's, else a CommentItem. Elements that are not CommentData map to null and are
     * dropped by NonNullCellFilter.
     */
    private fun buildCells(i: Int, list: List<*>?): List<Item> {
        if (list == null || list.isEmpty()) return emptyList()
        return Stream.of(list)
                .map<Item> {
                    var cell: LiveDataItem<*, *>? = null
                    if (it is CommentData) {
                        if (it.commentType == 1) {
                            cell = FlowerGiftItem(mContext, mOwner, mViewModel, it)
                        }else {
                            cell = if (it.userId == UserController.currentUser.userId) {
                                CommentItemAlt(mContext, mOwner, mViewModel, it)
                            } else {
                                CommentItem(mContext, mOwner, mViewModel, it)
                            }
                        }
                    }
                    cell
                }
                .filter(NonNullCellFilter)
                .collect(Collectors.toList())!!
    }

    /**
     * Drops the null cells that buildCells produces for elements that are not comments.
     */
    private object NonNullCellFilter : Predicate<Item?> {
        override fun test(item: Item?): Boolean {
            return item != null
        }
    }

    /**
     * Only cells that are CommentItem instances react; every other cell is ignored. The author's
     * name comes from the cached user for the comment's userId. A fixed fallback name is used when
     * that user is missing or has a null name. The dialog receives the author id, -1 and the name
     * prefixed with "@".
     */
    fun replyTo(cell: Item) {
        if (cell is CommentItem) {
            val comment: CommentData? = cell.data as CommentData?
            if (comment != null) {
                val userData = UserController.users[comment.userId]
                val userName = if (userData?.userName != null)  userData?.userName else "科普用户"
                chatViewModel.openCommentDialog(comment.userId, -1, "@$userName")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_page_chat
    }
}
