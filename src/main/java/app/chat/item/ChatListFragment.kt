/*
 * Turns the keys in the page data into ChatListItem rows backed by ChatManager.chatLists. Taps and
 * long presses are routed either to the parent listener or to ChatManager. Pin and delete only
 * send requests through ChatManager and do not edit the rows here.
 */
package app.chat.item

import android.os.Bundle
import app.R
import app.account.ChatManager
import app.binding.RecyclerPageBinding
import app.chat.session.ChatRoomList
import app.dialog.DialogBuilder
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import app.util2.ResourceUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.ChatListData
import com.ixtetec.view.dialog.DialogUtil

/**
 * Conversation list: chats with users and system message sources, pinned ones first. A tap opens
 * the session, a long press offers pin (or unpin) and deletion.
 */
class ChatListFragment : ListFragment<ChatRoomList, StatefulItemAdapter>() {
    /**
     * Set by MessageTabsFragment, including after a restore, and used to push the session page.
     */
    var listener: BaseFragment? = null

    /**
     * Each entry in data is a key into ChatManager.chatLists. Keys with no entry are dropped.
     * listener must be set before this runs, or listener!! throws.
     */
    override fun createItems(data: List<Any>): List<Item?> {
        if (data.isEmpty()) {
            return emptyList()
        }
        // return@map null turns a key with no entry into null, and the filter below drops it.
        val out = Stream.of(data).map { key ->
            ChatListItem(
                mContext, listener!!,
                mViewModel,
                ChatManager.chatLists[key] ?: return@map null
            )
        }
            .filter { item -> null != item }
            .collect(Collectors.toList())!!

        // As in the notice lists, only the top row hides its divider.
        if (out.isNotEmpty()) {
            // The new top row hides its divider, and whatever row the adapter currently shows
            // first gets its divider back, in case it no longer leads after the reload.
            out.first()!!.setDividerHidden(true)
            (mAdapter.items.firstOrNull() as? ChatListItem)?.setDividerHidden(false)
        }
        return out
    }

    override fun onItemClick(cell: Item) {
        val data = (cell as? ChatListItem)?.data ?: return
        // The session page is keyed by sessionType and fromUserId.
        listener!!.pushFragment(ChatSessionFragment.create(data.sessionType, data.fromUserId))
    }

    override fun onItemLongClick(cell: Item): Boolean {
        if (cell !is ChatListItem) {
            return false
        }
        val data: ChatListData = cell.data
        DialogUtil.showOptionList(mContext, arrayOf(if (data.top == 1) "取消置顶" else "置顶", "删除"),
            object : DialogUtil.ResultCallback<Any> {
                override fun onResult(result: Any) {
                    // Index 0 toggles the pin, index 1 deletes after a confirmation.
                    when ((result as Number).toInt()) {
                        // top 1 means pinned, so this sends 0 to unpin and 1 to pin.
                        0 -> ChatManager.requestTopChatList(data.id, if (data.top == 1) 0 else 1)
                        1 -> DialogBuilder.newDialog(mContext)
                            .setMessage("确定删除")
                            .setListener(object : DialogBuilder.OnDialogActionListener {
                                override fun onConfirm() {
                                    ChatManager.requestDelChatList(data.id)
                                }
                            })
                            .show()
                    }
                }
            })
        return true
    }

    /**
     * Runs once: shows the cached sessions, then loads the first page when none are cached.
     */
    override fun onFirstResume() {
        // The cached rows are filled in before scheduleLoad runs.
        reloadAdapter()
        mViewModel.scheduleLoad()
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        val binding = mBinding as RecyclerPageBinding
        binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.bk_light))
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }
}
