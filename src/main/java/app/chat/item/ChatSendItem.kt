/*
 * Binds one outgoing chat message into a list row: its text, an optional date header, a
 * send-status indicator and the sender's avatar. The constructor observes the sender's UserData.
 * For a message whose id is still negative, it also observes that message's ChatData, so updates
 * rebind the row. Every bind method returns early while mBinding is null, and bindData reapplies
 * everything once a view exists. Tapping the error icon on a failed message asks ChatManager to
 * send it again.
 */
package app.chat.item

import android.view.View
import app.R
import app.account.ChatManager
import app.account.UserController
import app.base.BaseModel.ObserverWrapper
import app.databinding.ProgressAvatarBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.ChatData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

class ChatSendItem : LiveDataItem<ChatData, ProgressAvatarBinding> {
    /**
     * Last reference time given to bindDate, kept so bindContent can repeat the date check after
     * an update.
     */
    var nowMillis: Long = 0

    constructor(context: BaseActivity<*>, owner: BaseFragment,vm: EventViewModel, item: ChatData): super(context, owner,vm, item){
        val ob = object : ObserverWrapper<UserData>(UserData::class.java, mData.fromUserId) {
            override fun onChanged(t: UserData?) = bindUser(t)
        }
        observers.add(ob)

        // 消息发送完成
        if(mData.id < 0){
            observers.add(object: ObserverWrapper<ChatData>(ChatData::class.java, mData.getId()){
                override fun onChanged(t: ChatData) {
                    // An update with a positive id while ours is still negative drops this
                    // observer, and the update is still applied. Any other update not equal to
                    // mData is ignored.
                    if(t.id > 0 && mData.id < 0){
                        observers.remove(this)
                    } else if (t != mData){
                        return
                    }
                    mData = t
                    bindContent()
                }
            })
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_user_chat_self_cell
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        mBinding?.ivError?.setOnClickListener(resendListener)
        bindContent()
        bindUser(null)
    }

    fun bindDate(now: Long){
        nowMillis = now
        val chatBinding = mBinding ?: return
        // Example: time 1,000,000 and now 850,000 give 150,000, which is above 120000, so the date
        // shows. A gap of 120000 or less hides it.
        if(mData.time - now > 120000) {
            chatBinding.tvDate.visibility = View.VISIBLE
            chatBinding.tvDate.text = mData.chatDate
        } else {
            chatBinding.tvDate.visibility = View.GONE
        }
    }

    private val resendListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            val binding = mBinding!!
            if(view != binding.ivError){
                return
            } else if(mData.id > 0 || mData.state != 1) {
                return
            }
            mData.state = 0
            val dataList = ChatManager.instance.getChatMessages(mData.sessionType, mData.toUserId)
            // Passes the time of the first cached message of the conversation, or -1 when that
            // list is empty, along with the existing id.
            ChatManager.instance.requestSendChat(mData.sessionType, mData.toUserId, dataList.firstOrNull()?.time?: -1, mData.type, mData.content, mData.id)
            bindContent()
        }
    }

    private fun bindContent(){
        val dailyBinding = mBinding ?: return
        dailyBinding.tvContent.text = mData.content
        bindDate(nowMillis)
        // State 0 shows the spinner, 1 shows the error icon, and any other value hides both.
        when(mData.state) {
            0 -> {
                dailyBinding.pbCircular.visibility = View.VISIBLE
                dailyBinding.ivError.visibility = View.INVISIBLE
            }
            1 -> {
                dailyBinding.pbCircular.visibility = View.INVISIBLE
                dailyBinding.ivError.visibility = View.VISIBLE
            }
            else -> {
                dailyBinding.pbCircular.visibility = View.INVISIBLE
                dailyBinding.ivError.visibility = View.INVISIBLE
            }
        }
    }

    private fun bindUser(user: UserData?) {
        val dailyBinding = mBinding ?: return
        // A null argument falls back to the cached user for fromUserId. A missing user or image
        // string gives the default avatar.
        val userData = user ?: UserController.instance.users[mData.fromUserId]
        if(userData != null && StringUtils.isValidString(userData.userImg)){
            ImageLoader.loadImage(dailyBinding.avatarView, userData.userImg!!)
        } else {
            dailyBinding.avatarView.setImageResource(R.drawable.default_avatar)
        }
    }
}
