/*
 * Shows a single-line notice that a user sent a flower, bound from a CommentData in the gift cell
 * layout. On each bind the sender is looked up by userId, and the fixed fallback name is used when
 * no user is found.
 */
package app.live.order

import app.R
import app.account.UserController
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.databinding.SingleTextBinding
import app.ui.base.BaseFragment
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.UserData
import com.ixtetec.framework.base.BaseActivity

class FlowerGiftItem(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: CommentData)
    : LiveDataItem<CommentData, SingleTextBinding>(context, owner, vm, data) {

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        bindFlowerText()
    }

    fun bindFlowerText() {
        if (this.binding == null) return

        val user = UserController.instance.users[data!!.userId] as UserData?
        val userName = user?.userName ?: "嗨科普用户"
        // The color is applied before the append, so only the sender's name takes main_color. The
        // fixed trailing text keeps the default style.
        binding.textView.setText(SpanUtils.of(userName)
            .setForegroundColor(ResourceUtils.getColor(R.color.main_color)).append(" 送出一个鲜花").create())
    }

    override fun getLayoutRes(): Int =
        R.layout.ui_platform_live_chat_gift_cell
}
