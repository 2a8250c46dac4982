/*
 * Binds one received chat message into a list row with its text, an optional date header and the
 * sender's avatar, with no send-status handling. The constructor observes the sender's UserData so
 * the avatar refreshes when it changes, and bindData fills the text, date and cached avatar once
 * mBinding exists.
 */
package app.chat.item

import android.view.View
import app.R
import app.account.UserController
import app.base.BaseModel.ObserverWrapper
import app.databinding.UserInfoBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.ChatData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

class ChatTextItem : LiveDataItem<ChatData, UserInfoBinding> {
    /**
     * Reference time kept so bindContent can repeat the date check.
     */
    var nowMillis: Long = 0

    constructor(context: BaseActivity<*>, owner: BaseFragment,vm: EventViewModel, item: ChatData): super(context, owner,vm, item){
        val ob = object : ObserverWrapper<UserData>(UserData::class.java, item.fromUserId) {
            override fun onChanged(t: UserData?) = bindUser(t)
        }
        observers.add(ob)
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_user_chat_other_cell
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        bindContent()
        bindUser(null)
    }

    fun bindDate(now: Long){
        nowMillis = now
        val chatBinding = mBinding ?: return
        // The date row appears only when the message time exceeds now by more than 120000. An
        // equal or smaller gap hides it.
        if(mData.time - now > 120000) {
            chatBinding.tvDate.visibility = View.VISIBLE
            chatBinding.tvDate.text = mData.chatDate
        } else {
            chatBinding.tvDate.visibility = View.GONE
        }
    }

    private fun bindContent(){
        val dailyBinding = mBinding ?: return
        dailyBinding.tvContent.text = mData.content
        bindDate(nowMillis)
    }

    private fun bindUser(user: UserData?) {
        val dailyBinding = mBinding ?: return
        // Without an argument the avatar comes from the cached user for fromUserId, or else from
        // the default drawable.
        val userData = user ?: UserController.instance.users[mData.fromUserId]
        if(userData != null && StringUtils.isValidString(userData.userImg)){
            ImageLoader.loadImage(dailyBinding.avatarImage, userData.userImg!!)
        } else {
            dailyBinding.avatarImage.setImageResource(R.drawable.default_avatar)
        }
    }
}
