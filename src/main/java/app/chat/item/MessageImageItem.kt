package app.chat.item

import android.view.View
import app.R
import app.databinding.CoverCardBinding
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.UserMessageData
import com.ixtetec.framework.base.BaseActivity

/**
 * Message row showing a source icon, text, an optional image and a date label.
 */
class MessageImageItem(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: UserMessageData) : LiveDataItem<UserMessageData, CoverCardBinding>(context, owner, vm, data) {

    override fun getLayoutRes(): Int {
        return R.layout.ui_user_message_other_cell
    }

    /**
     * Kept so bindContent redraws the label with the last value given to bindTimeLabel. It stays 0
     * until then, so the date shows whenever mData.time exceeds 120000.
     */
    private var mPreviousTime: Long = 0

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        bindContent()
    }

    fun bindTimeLabel(previousTime: Long) {
        mPreviousTime = previousTime

        // The value is stored before this check, so an unbound item still applies it at bind time.
        val binding = mBinding ?: return

        val deltaTime = mData.time - previousTime
        // 2 * 60 * 1000 = 120000. A gap of 130000 shows the date; a gap of exactly 120000 hides
        // it.
        if (deltaTime > 2 * 60 * 1000) {
            binding.tvDate.visibility = View.VISIBLE
            binding.tvDate.text = mData.getMessageDate()
        } else {
            binding.tvDate.visibility = View.GONE
        }
    }

    fun bindContent() {
        val binding = mBinding ?: return

        // Sources -1 to -4 get fixed icons; every other value gets the generic user icon.
        when (mData.source) {
            -1 -> {
                binding.coverImage.setImageResource(R.drawable.icon_kixiaoquan)
            }
            -2 -> {
                binding.coverImage.setImageResource(R.drawable.icon_huodong)
            }
            -3 -> {
                binding.coverImage.setImageResource(R.drawable.icon_festival)
            }
            -4 -> {
                binding.coverImage.setImageResource(R.drawable.icon_yijian)
            }
            else -> {
                binding.coverImage.setImageResource(R.drawable.icon_yonghu)
            }
        }
        binding.tvContent.text = mData.getCellText()

        bindTimeLabel(mPreviousTime)

        // GONE, so a message without an image takes no space.
        if (StringUtils.isValidString(mData.img)) {
            binding.ivImage .visibility = View.VISIBLE
            ImageLoader.loadImage(binding.ivImage, mData.img)
        } else {
            binding.ivImage .visibility = View.GONE
        }
    }
}
