/*
 * Footer row of the comment list that shows one of four states as either a tip text or a loading
 * view. The state lives in a single field and is drawn by refreshTips. Each show method sets the
 * field and redraws at once, and bindData redraws again so a state set while the row was unbound
 * appears when it binds. A tap on the tip acts only in state 2: it switches to loading before
 * calling the listener, so later taps do nothing while state is 1.
 */
package app.comment.item

import android.view.View
import app.R
import app.databinding.LoadingBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import app.ui.listener.DebouncedClickListener

class CommentFooter(val listener: LoadMoreListener?) : BaseItem<String, LoadingBinding>("") {

    /**
     * Only 0 to 3 are handled by refreshTips; any other value leaves both views as they were.
     */
    private var state: Int = 0 // 0 无评论，1 加载中，2 可展开更多，3 已全部加载

    override fun getLayoutRes(): Int {
        return R.layout.ui_daily_main_loading_cell
    }

    // 绑定数据，处理UI交互
    override fun bindData(holder: ItemViewHolder, i: Int) {
        // 点击按钮时触发回调
        binding.tvTips.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // 如果是可展开更多状态，点击后触发加载数据的回调
                if (state == 2 && listener != null) {
                    // 触发加载数据的回调
                    showLoading()
                    listener.onLoadMore()
                }
            }
        })

        refreshTips()
    }

    // 显示加载状态
    fun showLoading() {
        state = 1
        refreshTips()
    }

    // 显示无评论状态
    fun showIdle() {
        state = 0
        refreshTips()
    }

    // 显示加载完成状态
    fun showEnd() {
        state = 3
        refreshTips()
    }

    // 刷新提示信息
    private fun refreshTips() {

        // Before the first bind there is no binding, so show calls only record the state; bindData
        // applies it later.
        if (binding == null) {
            return
        }
        // 根据状态改变界面
        when (state) {
            0 -> {
                // 无评论状态
                binding.tvTips.text = "快来发表你的评论吧"
                binding.tvTips.visibility = View.VISIBLE
                binding.rlLoading.visibility = View.GONE
            }
            1 -> {
                // 加载中状态
                binding.tvTips.visibility = View.GONE
                binding.rlLoading.visibility = View.VISIBLE
            }
            2 -> {
                // 可展开更多状态
                binding.tvTips.text = "展开更多条评论"
                binding.tvTips.visibility = View.VISIBLE
                binding.rlLoading.visibility = View.GONE
            }
            3 -> {
                // 加载完成状态
                binding.tvTips.text = "已加载全部评论"
                binding.tvTips.visibility = View.VISIBLE
                binding.rlLoading.visibility = View.GONE
            }
        }
    }

    interface LoadMoreListener {
        fun onLoadMore() // 加载数据的回调方法
    }
}
