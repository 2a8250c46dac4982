/*
 * Renders one live-chat comment row in the other-user cell layout. On each adapter bind, bindData
 * runs the base bind and then bindComment, which fills in the time, author name, avatar and body.
 * The author and the reply target are looked up by id in UserController's shared user map, and
 * users that are not found fall back to defaults.
 */
package app.live.order

import app.R
import app.account.UserController
import app.databinding.NetworkItemBinding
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

class CommentItem(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: CommentData)
    : LiveDataItem<CommentData, NetworkItemBinding>(context, owner, vm, data) {

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        bindComment()
    }

    fun bindComment() {
        if (this.binding == null) return

        binding.badgeText.setText(data!!.chatTimeStr)
        val user = UserController.instance.users[data!!.userId] as UserData?
        if (user != null) {
            binding.detailText.setText(user.userName)
            if (StringUtils.isValidString(user.userImg))
                // Every branch sets the avatar, so no path leaves an earlier image in the view. An
                // invalid image string gets the default drawable.
                ImageLoader.loadImage(binding.avatarImage, user.userImg)
            else
                binding.avatarImage.setImageResource(R.drawable.ic_avatar)
        }
        else {
            binding.detailText.setText("嗨科普用户")
            binding.avatarImage.setImageResource(R.drawable.ic_avatar)
        }

        val replyUser = UserController.instance.users[data!!.replyId] as UserData?
        if (replyUser != null) {
            // The color call comes after the append, so only "@name" takes main_color. The name is
            // joined to the content with no space: content "Nice" replying to Ann shows
            // "Nice@Ann".
            binding.nameText.setText(SpanUtils.of(data!!.content)
                    .append("@" + replyUser!!.userName)
                    .setForegroundColor(ResourceUtils.getColor(R.color.main_color)).create())
        } else {
            binding.nameText.setText(data!!.content)
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.ui_platform_live_chat_other_cell
}
