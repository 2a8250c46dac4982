package app.chat.item

import android.view.View
import app.R
import app.account.ChatManager
import app.account.UserController
import app.base.BaseModel
import app.config.EventCodes
import app.download.ImageLoader
import app.message.Message
import app.databinding.UserCardBinding2
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.ChatListData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

/**
 * Row for one chat session. It redraws from two observers: the session record, and the sender's
 * user record when fromUserId is positive. It also redraws on NEW_MESSAGE and CHAT_UPDATED events.
 */
class ChatListItem(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: ChatListData) : LiveDataItem<ChatListData, UserCardBinding2>(context, owner, vm, data) {

    init {
        val observer: BaseModel.ObserverWrapper<ChatListData> =
            object : BaseModel.ObserverWrapper<ChatListData>(data.javaClass, data.id) {
                override fun onChanged(value: ChatListData?) {
                    // Null updates are ignored, so the row keeps showing its last data.
                    if (value == null)
                        return
                    mData = value
                    bindSummary()
                }
            }
        observers.add(observer)

        // 如果聊天消息是用户，那么还需要监听用户信息，等用户信息加载完成后再显示
        if (data.fromUserId > 0) {
            val observer2: BaseModel.ObserverWrapper<UserData> =
                object : BaseModel.ObserverWrapper<UserData>(UserData::class.java, data.fromUserId) {
                    override fun onChanged(value: UserData?) {
                        bindUserInfo(value)
                    }
                }
            observers.add(observer2)
        }
    }

    /**
     * Set once a preview fetch is sent. Only bindSummary clears it, so at most one request goes
     * out per summary rebind.
     */
    private var mFetchMessage = false
    private var mHideDivider = false

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_user_message_cell
    }

    override fun bindWithPayloads(holder: ItemViewHolder, position: Int, payloads: List<Any?>) {
        val any = payloads.firstOrNull()
        if (any !is Boolean)
            return
        setDividerHidden(any)
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        val mapChatData = ChatManager.chatLists
        // The cached session from ChatManager wins over the one the item was built with. If the id
        // is not in the cache, the current data is kept.
        mData = mapChatData.get(mData.id)?:mData


        mBinding.lyLine.visibility = if (mHideDivider) View.INVISIBLE else View.VISIBLE
        bindSummary()
        // Null makes bindUserInfo fall back to the UserController cache.
        bindUserInfo(null)
    }

    fun setDividerHidden(hide: Boolean) {
        mHideDivider = hide
        // May be called before the view is bound. The flag is then applied in bindData.
        if (mBinding != null)
            mBinding.lyLine.visibility = if (mHideDivider) View.INVISIBLE else View.VISIBLE
    }

    override fun receiveEvent(event: Message?) {
        if (event == null)
            return
        val type = event.type
        if (type == EventCodes.NEW_MESSAGE) {
            // Only events with arg 0 are handled.
            if (event.arg != 0)
                return
            // A missing or non-Long source drops the event. A missing msgSize counts as 0 and is
            // also dropped.
            val source = event.getExtra("source") as? Long ?: return
            val msgSize = event.getExtra("msgSize") as? Int ?: 0
            if (msgSize <= 0)
                return
            if (source != mData.fromUserId) {
                return
            }

            refreshPreview()
        } else if (type == EventCodes.CHAT_UPDATED) {
            if (event.arg != 0)
                return
            val fromUserId = event.getExtra("fromUserId") as? Long ?: return
            val sessionType = event.getExtra("sessionType") as? Int ?: return
            val msgSize = event.getExtra("chatSize") as? Int ?: 0
            if (msgSize <= 0)
                return

            // Sender and session type must both match this row.
            if (fromUserId == mData.fromUserId && sessionType == mData.sessionType) {
                refreshPreview()
            }
        }
    }

    private fun bindSummary() {

        val binding = mBinding ?: return

        binding.tvMsgNum.visibility = if (mData.unReadNum > 0) View.VISIBLE else View.INVISIBLE
        binding.tvMsgNum.text = mData.unReadNum.toString()
        binding.tvDate.text = mData.getListTimeStr()
        binding.root.setBackgroundColor(ResourceUtils.getColor2(if (mData.top == 1) R.color.chat_item_bg_gray else R.color.chat_item_bg_white))

        // Cleared so that a fresh summary may send one new fetch.
        mFetchMessage = false
        refreshPreview()
    }

    private fun refreshPreview() {
        val uid = mData.fromUserId
        // Negative ids are the fixed channels named in bindUserInfo. Their preview comes from user
        // messages; zero and positive ids read chat messages.
        if (uid < 0L) {
            val systemMessages = ChatManager.userMessageIdsBySource[uid]
            // The first id in the list is treated as the latest message.
            val lastMessageId = systemMessages?.firstOrNull()
            val lastMessage = lastMessageId?.let { ChatManager.userMessages[it] }
            if (lastMessage == null) {
                mBinding.tvDesc.text = ""
            } else {
                mBinding.tvDesc.text = if (StringUtils.isValidString(
                        lastMessage.title
                    )
                ) lastMessage.title else lastMessage.desc
            }

            if (mFetchMessage) {
                return
            }

            val lastTime = mData.lastTime
            // Fetches 20 when nothing is cached, or when the session's lastTime is newer than the
            // cached message. For example, cached time 1000 and lastTime 1500 triggers it. The
            // cached time is passed, or -1 when there is none.
            if (lastMessage == null || lastTime > lastMessage.time) {
                mFetchMessage = true
                ChatManager.requestUserMessages(uid, 20, lastMessage?.time?:-1, -1)
            }
        } else {
            val chats = ChatManager.getChatMessages(0, uid)
            mBinding.tvDesc.text = chats.firstOrNull()?.content ?: ""

            if (mFetchMessage) {
                return
            }

            val lastChat = chats.firstOrNull()
            val lastTime = lastChat?.time ?: 0L
            // No cached chat counts as time 0, so any positive lastTime sends requestLastChat.
            if (lastTime < mData.lastTime) {
                mFetchMessage = true
                ChatManager.requestLastChat(0, uid)
            }
        }
    }

    private fun bindUserInfo(value: UserData?) {
        val binding = mBinding ?: return
        val uid = mData.fromUserId
        if (uid < 0L) {
            // -1 to -4 map to fixed names and icons. Any other negative id gets the generic user
            // name and icon.
            when (uid) {
                -1L -> {
                    binding.tvName.text = "系统通知"
                    binding.avatar.setImageResource(R.drawable.icon_kixiaoquan)
                }

                -2L -> {
                    binding.tvName.text ="活动公告"
                    binding.avatar.setImageResource(R.drawable.icon_huodong)
                }

                -3L -> {
                    binding.tvName.text = "节日关怀"
                    binding.avatar.setImageResource(R.drawable.icon_festival)
                }

                -4L -> {
                    binding.tvName.text = "意见反馈"
                    binding.avatar.setImageResource(R.drawable.icon_yijian)
                }

                else -> {
                    binding.tvName.text ="科普用户"
                    binding.avatar.setImageResource(R.drawable.icon_yonghu)
                }
            }
        } else {
            // The observer value wins, then the cached user. If both are null, the default avatar
            // and name are shown.
            val user = value ?: UserController.instance.users[mData.fromUserId]

            if (user != null && StringUtils.isValidString(user.userImg)) {
                ImageLoader.loadImage(binding.avatar, user.userImg)
            } else {
                binding.avatar.setImageResource(R.drawable.icon_yonghu)
            }

            binding.tvName.text = user?.userName ?: "科普用户"
        }

    }
}
