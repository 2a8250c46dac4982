/*
 * A list item that shows a network error message and calls the supplied RetryListener when its
 * retry control is tapped.
 */
package app.ui.adapter

import app.binding.BaseDualTextBinding
import app.util2.StringUtils
import com.ixtetec.framework.R

/**
 * 网络错误Item（通用）
 */
class NetErrorItem(msg: String, private val retryListener: RetryListener)
    : BaseItem<String, BaseDualTextBinding>(msg) {


    override fun getLayoutRes(): Int = R.layout.item_net_error

    override fun bindData(holder: ItemViewHolder, position: Int) {
        // An invalid message leaves the layout's default text.
        if (StringUtils.isValidString(data)) {
            binding.tvText.text = data
        }
        // Only primaryText triggers onRetry, not the whole row.
        binding.primaryText.setOnClickListener { retryListener.onRetry() }
    }

    interface RetryListener {
        fun onRetry()
    }
}
