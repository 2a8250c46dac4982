/*
 * Shows one chat session as a list: peer chat messages and system notices, with a text input for
 * sending when the peer is a real user. ListFragment loads data through ChatSessionModel and
 * passes each batch to buildItems, which turns it into adapter cells and sets each cell's time
 * label from its neighbour. The fragment is built through Factory.create, whose argument keys are
 * read lazily by sessionType and fromUserId. Those two values pick the header title, whether the
 * input footer exists, and the read request sent on first resume.
 */
package app.chat.item

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ChatManager
import app.account.UserController
import app.binding.RecyclerPageBinding
import app.chat.session.ChatSessionModel
import app.config.ServerConfig
import app.daily.article.DailyDetailFragment
import app.databinding.InputBinding
import app.dialog.DialogBuilder
import app.live.order.LiveRoomFragment
import app.result.WebFragment
import app.ui.adapter.BaseItem
import app.ui.adapter.Item
import app.ui.adapter.NoneItem
import app.ui.adapter.StatefulItemAdapter
import app.ui.HeadHelper
import app.ui.base.ListFragment
import app.ui.listener.DebouncedClickListener
import app.util2.KeyboardUtil
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import app.util2.TransitionUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.ChatData
import com.ixtetec.data.UserData
import com.ixtetec.data.UserMessageData
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

/**
 * The adapter keeps its cells in reverse visual order, because onBindingReady sets reverseLayout,
 * so index 0 is drawn at the bottom.
 */
class ChatSessionFragment: ListFragment<ChatSessionModel, StatefulItemAdapter>() {

    companion object Factory {
        /**
         * The keys must match the ones read by sessionType and fromUserId below, or those fall
         * back to their defaults.
         */
        fun create(sessionType: Int, fromUserId: Long): ChatSessionFragment {
            return ChatSessionFragment().apply {
                arguments = Bundle().apply {
                    putLong("fromUserId", fromUserId)
                    putInt("sessionType", sessionType)
                }
            }
        }
    }

    /**
     * Built lazily because mContext is needed; onBack leaves the fragment and onItemClick does
     * nothing.
     */
    private val head by lazy {
       UIHead(mContext).apply {
            setListener(object : UIHead.HeadListener {
                override fun onBack() {
                    navigateBack()
                }

                override fun onItemClick(item: View?) {

                }

                override fun onClose() {
                    HeadHelper.applyHead(this)
                }
            })
        }
    }

    /**
     * Inflated without a parent and cast to InputBinding; if the layout yields another binding
     * class this is null, and createFooterView then adds no input bar.
     */
    private val inputBinding: InputBinding? by lazy {
        val inputBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.ui_chat_bottom, null, false) as? InputBinding
                ?: return@lazy null
        inputBinding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // After each edit, the send button shows only when StringUtils accepts the text,
            // animated by a 100 ms transition on the bar's root.
            override fun afterTextChanged(s: Editable) {
                TransitionManager.beginDelayedTransition(inputBinding.root as ViewGroup, TransitionUtils.createTransition()
                        .setDuration(100L))
                inputBinding.tvSend.visibility = if (StringUtils.isValidString(s.toString())) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        // The listener is debounced, so rapid taps do not send the same text twice.
        inputBinding.tvSend.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (inputBinding.etMsg.text.isNullOrEmpty()) {
                    return
                }
                val content = inputBinding.etMsg.text ?: return
                // Text over 15000 characters is not sent; a toast is shown and the field keeps its
                // text.
                if (content.length > 15000) {
                    ToastUtils.showToast(mContext, "内容过长")
                    return
                }
                mViewModel.sendChat(inputBinding.etMsg.text.toString())
                // The field is cleared only after sendChat is called, which also hides the send
                // button through the watcher.
                inputBinding.etMsg.setText("")
            }
        })
        return@lazy inputBinding
    }

    /**
     * If arguments are missing, sessionType defaults to 0 and fromUserId to -1, and -1 shows the
     * last fallback title in updateTitle.
     */
    val sessionType: Int by lazy { arguments?.getInt("sessionType") ?: 0 }
    val fromUserId: Long by lazy { arguments?.getLong("fromUserId") ?: -1L }

    /**
     * Only UserMessageData cells navigate; data.type picks the target, and types not listed here
     * do nothing.
     */
    override fun onItemClick(cell: Item) {
        KeyboardUtil.hideKeyboard(mContext)
        val data = (cell as? BaseItem<*, *>)?.data
        if (data is UserMessageData) {
            when (data.type) {
                3 -> {
                    // A key that does not parse as a Long ends the click without navigating; types
                    // 3 and 4 both open DailyDetailFragment this way.
                    val dailyId = data.key.toLongOrNull() ?: return
                    pushFragment(DailyDetailFragment.newInstance(dailyId, -1L))
                }
                4 -> {
                    val listenId = data.key.toLongOrNull() ?: return
                    pushFragment(DailyDetailFragment.newInstance(listenId, -1L))
                }
                7 -> {
                    val feedbackId = data.key.toLongOrNull() ?: return
                    pushFragment(FeedbackDetailFragment.newInstance(feedbackId))
                }
                8 -> {
                    val liveId = data.key.toLongOrNull() ?: return
                    pushFragment(LiveRoomFragment.create(liveId))
                }
                1 -> {
                // Type 1 uses the message key as the page URL and its title as the page title.
                pushFragment(WebFragment.newInstance(data.key, data.title))
                }
                5 -> {
                    pushFragment(WebFragment.newInstance(ServerConfig.privacyPolicyUrl,
                            ResourceUtils.getString(R.string.Profile_UserPrivacy)))
                }
                6 -> {
                    pushFragment(WebFragment.newInstance(ServerConfig.agreementUrl,
                            ResourceUtils.getString(R.string.Profile_UserAgreement)))
                }
            }
        }
    }

    override fun onItemLongClick(cell: Item): Boolean {
        // Only these six cell types offer the menu; any other cell returns false so the long press
        // is not consumed.
        val data = when (cell) {
            is ChatTextItem -> cell.data
            is ChatSendItem -> cell.data
            is MessageImageItem -> cell.data
            is MessageImageCompactItem -> cell.data
            is MessageTextItem -> cell.data
            is MessageTextCompactItem -> cell.data
            else -> return false
        }
        DialogUtil.showOptionList(mContext, arrayOf("复制", "删除"),
                object : DialogUtil.ResultCallback<Any> {
                    override fun onResult(result: Any) {
                        // The dialog returns the chosen row as a Number, which is an index into
                        // the two options shown.
                        onOptionSelected((result as Number).toInt())
                    }

                    private fun onOptionSelected(index: Int) {
                        when (index) {
                            0 -> {
                                val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                                // A UserMessageData is copied as its bracketed title, a newline
                                // and its description, and a ChatData as its content.
                                clipboard?.setPrimaryClip(ClipData.newPlainText(null, when(data) {
                                    is UserMessageData -> "【${data.title}】\n${data.desc}"
                                    is ChatData -> data.content
                                    else -> ""
                                }))
                            }
                            1 -> {
                                DialogBuilder.newDialog(mContext)
                                        .setMessage("确定删除")
                                        .setListener(object : DialogBuilder.OnDialogActionListener {
                                            override fun onConfirm() {
                                                // Deletion runs only after the confirm dialog is
                                                // accepted, and it passes the message object taken
                                                // from the long-pressed cell.
                                                mViewModel.deleteMessage(data)
                                            }
                                        })
                                        .show()
                            }
                            else -> Unit
                        }
                    }

                })
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onFirstResume() {
        // Loading is started before the read request, which passes -1 with the session type and
        // peer id.
        mViewModel.scheduleLoad()
        ChatManager.requestReadChatList(-1, sessionType, fromUserId)
    }

    private fun updateTitle() {
        // Negative ids are fixed channels with a set title each: -2, -3 and -4 have their own, and
        // any other negative id gets the default.
        if (fromUserId < 0) {
            head.setTitle(when (fromUserId) {
                -2L -> "活动公告"
                -3L -> "节日关怀"
                -4L -> "意见反馈"
                else -> "系统通知"
            })
        } else if (sessionType == 0) { // 用户
            // When the user is not cached, getUserInfo is called and the title stays unset until
            // the observer in onBindingReady calls this method again.
            val userData = UserController.users[fromUserId]
            if (userData != null) {
                head.setTitle(userData.userName)
            } else {
                UserController.getUserInfo(fromUserId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBindingReady(bundle: Bundle?) {
        super.onBindingReady(bundle)
        // The list manager and adapter are used right after reloadData, so they must exist once
        // super.onBindingReady returns.
        reloadData()
        (listManager.recyclerView.layoutManager as? LinearLayoutManager)?.stackFromEnd = true
        (listManager.recyclerView.layoutManager as? LinearLayoutManager)?.reverseLayout = true
        // NoneItem("") is the cell the adapter uses when there is no more data to load.
        mAdapter.setNoMoreItem(NoneItem(""))
        (mBinding as RecyclerPageBinding).rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.ChatBackground))
        updateTitle()
        // 绑定收件人监听器
        if (sessionType == 0 && fromUserId > 0) {
            mViewModel.getLiveData(UserData::class.java, fromUserId).observe(viewLifecycleOwner, Observer<UserData> {
                updateTitle()
            })
        }
    }

    /**
     * The input bar is shown only for a positive peer id, so the fixed channels and the default
     * session stay read-only.
     */
    override fun createFooterView() = if (fromUserId > 0) inputBinding?.root else null

    override fun createHeaderView() = head

    /**
     * Each cell shows the time of the cell that comes right after it in the adapter. So each new
     * cell's time is bound to `previous`, which starts as the existing item just before the batch.
     * Example: a batch [A(100), B(90)] inserted after P: P gets 100, A gets 90, and B gets the
     * time of the item at startIndexInAdapter.
     */
    override fun buildItems(startIndexInAdapter: Int, data: MutableList<Any>): List<Item> {
        if (data.isEmpty()) {
            return emptyList()
        }
        // getOrNull returns null at the start or end of the list, so there is no neighbour to bind
        // in that case.
        var previous = mAdapter.items.getOrNull(startIndexInAdapter - 1)
        val currentItem = mAdapter.items.getOrNull(startIndexInAdapter)
        return Stream.of(data)
                .map<Item> { item ->
                    var time = 0L
                    // An element of any other type gives no cell, and its time stays 0, so the
                    // cell before it is bound 0 and the chain starts again from null.
                    val currentCell: Item? = when (item) {
                        is ChatData -> {
                            time = item.time
                            if (item.fromUserId == UserController.currentUser.userId) {
                                ChatSendItem(mContext, this@ChatSessionFragment, mViewModel, item)
                            } else {
                                ChatTextItem(mContext, this@ChatSessionFragment, mViewModel, item)
                            }
                        }
                        is UserMessageData -> {
                            time = item.time
                            if (item.type == 2) {
                                MessageTextItem(mContext, this@ChatSessionFragment, mViewModel, item)
                            } else {
                                MessageImageItem(mContext, this@ChatSessionFragment, mViewModel, item)
                            }
                        }
                        else -> null
                    }
                    // the previous cell gets the time of the one after it
                    (previous as? ChatTextItem)?.bindDate(time)
                    (previous as? ChatSendItem)?.bindDate(time)
                    (previous as? MessageTextItem)?.bindTimeLabel(time)
                    (previous as? MessageTextCompactItem)?.bindTimeLabel(time)
                    (previous as? MessageImageCompactItem)?.bindTimeLabel(time)
                    (previous as? MessageImageItem)?.bindTimeLabel(time)
                    // The compact cell types are never created here, but they are still bound
                    // above, so an existing neighbour of those types gets a time.
                    previous = currentCell
                    return@map currentCell
                }
                .filter { it != null }
                .collect(Collectors.toList())!!
                .apply {
                    // This binds the last new cell to the time of the existing item that follows
                    // the batch; a ChatData time is tried first, then a UserMessageData time, and
                    // nothing is bound if neither is found.
                    if (previous != null) {
                        val time = ((currentItem as? BaseItem<*, *>)?.data as? ChatData)?.time ?: ((currentItem as? BaseItem<*, *>)?.data as? UserMessageData)?.time
                        time?.let {
                            (previous as? ChatTextItem)?.bindDate(it)
                            (previous as? ChatSendItem)?.bindDate(it)
                            (previous as? MessageTextItem)?.bindTimeLabel(it)
                            (previous as? MessageTextCompactItem)?.bindTimeLabel(it)
                            (previous as? MessageImageCompactItem)?.bindTimeLabel(it)
                            (previous as? MessageImageItem)?.bindTimeLabel(it)
                        }
                    }
                }
    }
}
