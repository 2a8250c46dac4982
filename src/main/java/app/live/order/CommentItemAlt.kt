/*
 * Binds a live-chat comment into the self cell layout, using BaseAvatarRowBinding views. bindData
 * does the base bind before bindComment writes the time, author and body. bindComment does nothing
 * when there is no binding.
 */
package app.live.order

import app.R
import app.account.UserController
import app.databinding.BaseAvatarRowBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

class CommentItemAlt(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: CommentData)
    : LiveDataItem<CommentData, BaseAvatarRowBinding>(context, owner, vm, data) {

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        bindComment()
    }

    fun bindComment() {
        if (this.binding == null) return

        binding.mTextOne.setText(data!!.chatTimeStr)
        // Users are read from UserController's shared map by userId. A missing entry shows the
        // fixed fallback name and the default avatar instead of failing.
        val user = UserController.instance.users[data!!.userId] as UserData?
        if (user != null) {
            binding.mTextTwo.setText(user.userName)
            if (StringUtils.isValidString(user.userImg))
                ImageLoader.loadImage(binding.mAvatar, user.userImg)
            else
                binding.mAvatar.setImageResource(R.drawable.ic_avatar)
        }
        else {
            binding.mTextTwo.setText("嗨科普用户")
            binding.mAvatar.setImageResource(R.drawable.ic_avatar)
        }

        // If replyId matches no user, for example one never loaded into the map, mDescription
        // shows only the plain content with no "@name" suffix.
        val replyUser = UserController.instance.users[data!!.replyId] as UserData?
        if (replyUser != null) {
            binding.mDescription.setText(SpanUtils.of(data!!.content)
                    .append("@" + replyUser!!.userName)
                    .setForegroundColor(ResourceUtils.getColor(R.color.main_color)).create())
        } else {
            binding.mDescription.setText(data!!.content)
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.ui_platform_live_chat_self_cell
}
