/*
 * Renders the header cell of a post's comment list: the comment count and two buttons that choose
 * the sort order. An observer keyed by the post's class and id replaces the item's data and
 * refreshes the count whenever that post changes. On each bind the item refreshes its data from
 * DailyCache and restores the sort order from the list view model when available. It then reports
 * taps on the sort buttons through SortListener.
 */
package app.comment.item

import android.view.View
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.chat.session.DailyCommentListViewModel
import app.databinding.ThreeTextBinding2
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity

class DailySortItem(
    context: BaseActivity<*>,
    owner: BaseFragment,
    vm: EventViewModel,
    data: DailyData,
    private val mListener: SortListener
) :
    LiveDataItem<DailyData, ThreeTextBinding2>(context, owner, vm, data) {

    override fun getLayoutRes(): Int {
        return R.layout.ui_daily_commend_head_cell
    }

    init {
        // A null update is ignored, so the last known data stays displayed.
        observers.add(object : BaseModel.ObserverWrapper<DailyData>(data.javaClass, data.id) {
            override fun onChanged(value: DailyData?) {
                if (value == null) {
                    return
                }
                this@DailySortItem.data = value
                updateCommentCount()
            }
        })
    }

    private var sortType = 0
    private var ready = false

    override fun unbind() {
        super.unbind()

        ready = false
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        // The cached copy is preferred when present; otherwise the data the item was built with is
        // kept.
        data = DailyCache.instance.findDaily(data.id) ?: data

        mBinding.tvSortGoodNum.setOnClickListener(object : DebouncedClickListener() {

            override fun onDebouncedClick(view: View?) {
                // The like-count button selects order 0 and the time button below selects order 1.
                // Each click reports the new order to the listener.
                updateSortState(0)
                mListener.onSortChanged(sortType)
            }
        })

        mBinding.tvSortTime.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                updateSortState(1)
                mListener.onSortChanged(sortType)
            }
        })

        val vm = this.repository as? DailyCommentListViewModel
        // The order comes from DailyCommentListViewModel when the repository is one; otherwise the
        // item keeps its own last value.
        updateSortState(vm?.sortOrder ?: sortType)

        ready = false
        updateCommentCount()
        ready = true
    }

    private fun updateSortState(sortType: Int) {
        this.sortType = sortType
        val mBinding = mBinding ?: return
        // The button for the active order is disabled. With sortType 1, tvSortTime is disabled and
        // tvSortGoodNum is enabled; any other value does the reverse.
        mBinding.tvSortGoodNum.isEnabled = this.sortType == 1
        mBinding.tvSortTime.isEnabled = this.sortType != 1
    }

    private fun updateCommentCount() {
        val data = data ?: return
        val mBinding = mBinding ?: return
        // Counts of 10000 or more are shown in units of ten thousand with one decimal: 12345 gives
        // 1.2345, shown as "1.2w". Counts from 1 to 9999 are shown as plain numbers, and zero or
        // less hides the view.
        if (data.commentNum >= 10000) {
            mBinding.tvCommentNum.visibility = View.VISIBLE
            mBinding.tvCommentNum.text = String.format("%.1fw", data.commentNum / 10000f)
        } else if (data.commentNum > 0) {
            mBinding.tvCommentNum.visibility = View.VISIBLE
            mBinding.tvCommentNum.text = String.format(data.commentNum.toString())
        } else {
            mBinding.tvCommentNum.visibility = View.GONE
        }
    }

    interface SortListener {
        fun onSortChanged(sortType: Int)
    }
}
