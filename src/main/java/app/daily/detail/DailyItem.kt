/*
 * Shows one daily entry as a list cell and keeps it in step with changes delivered for the same
 * entry id. The constructor and updateData each register an observer whose onChanged swaps in the
 * new data and calls refreshViews. bindData first replaces the data with the copy cached in
 * DailyCache, then wires the share, collect, like and action taps, then runs one full refresh. The
 * isBinding2 flag sets how much refreshViews redraws: false redraws the date, title, source badge
 * and author as well, while true redraws only the selection states and counters.
 */
package app.daily.detail

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.databinding.AddressFormBinding
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.dialog.DialogUtil

class DailyItem(
    context: BaseActivity<*>,
    owner: BaseFragment,
    vm: EventViewModel,
    data: DailyData,
    val mListener: DailyItemListener): LiveDataItem<DailyData, AddressFormBinding>(context, owner, vm, data) {

    interface DailyItemListener {
        fun onAction()
    }

    override fun getLayoutRes(): Int = R.layout.ui_video_main_head_cell

    /**
     * False until bindData has finished its full refresh, and false again after unbind; updateData
     * only starts observing and redraws while it is true.
     */
    var isBinding2 = false
    /**
     * Holds the observer registered for mData's id, so updateData can remove it before adding one
     * for the new data.
     */
    var dataObserver: BaseModel.ObserverWrapper<DailyData>? = null

    init {
        // The observer is keyed by the data class and id, and null updates are ignored, so the
        // cell keeps its last data.
        val o = object : BaseModel.ObserverWrapper<DailyData>(mData.javaClass, mData.getId()) {
            override fun onChanged(data: DailyData?) {
                if (data == null) {
                    return
                }

                this@DailyItem.mData = data
                refreshViews()
            }
        }
        dataObserver = o

        // Here the observer is only added to the observers list; unlike updateData, no observe
        // call is made.
        observers.add(o)
    }

    override fun unbind() {
        super.unbind()
        isBinding2 = false
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)

        // Uses the copy DailyCache holds for this id, and falls back to the data the item was
        // built with if there is none.
        mData = DailyCache.instance.findDaily(mData.id) ?: mData

        mBinding.frameFour.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                DialogUtil.showDailyShareDialog(mContext, mData, true, null)
            }
        })

        mBinding.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Requests the opposite collection state: an isCollection of 1 sends 0, and any
                // other value sends 1.
                DailyCache.instance.requestCollectDaily(mData.id, if (mData.isCollection == 1) 0 else 1)
            }
        })

        mBinding.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Uses the same toggle for the like state, sending 0 when isGood is 1 and 1
                // otherwise.
                DailyCache.instance.requestGoodDaily(mData.id, -1, -1, if (mData.isGood == 1) 0 else 1)
            }
        })

        mBinding.frameTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mListener.onAction()
            }
        })

        // The flag is cleared around the call so refreshViews redraws every field. It is then set
        // so later observer updates redraw only the states and counters.
        isBinding2 = false
        refreshViews()
        isBinding2 = true
    }

    fun updateData(dailyData: DailyData) {
        val observer = this@DailyItem.dataObserver
        if (observer != null) {
            observers.remove(observer)
            removeObserver(observer)
        }
        // This is assigned before the new observer is built, so mData.getId() below already reads
        // the new data's id.
        this@DailyItem.mData = dailyData

        val o = object : BaseModel.ObserverWrapper<DailyData>(dailyData.javaClass, mData.getId()) {
            override fun onChanged(data: DailyData?) {
                if (data == null) {
                    return
                }

                this@DailyItem.mData = data
                refreshViews()
            }
        }
        dataObserver = o

        observers.add(o)

        // Only while the cell is bound does the new observer start observing and the cell redraw
        // fully; otherwise it just waits in the observers list.
        if (isBinding2) {
            observe(o)
            isBinding2 = false
            refreshViews()
            isBinding2 = true
        }
    }

    // While binding everything is refreshed; later updates only touch the selection states and counters
    fun refreshViews() {
        if (mData == null || mBinding == null) {
            return
        }

        if (!isBinding2) {
            mBinding.tvDate.text = mData.getMainCellDateText()
            mBinding.tvTitle.text = mData.title
            if (mData.isOriginal == 1) {
                mBinding.tvOriginal.visibility = View.VISIBLE
                mBinding.tvOriginal.text = "原创"
                mBinding.tvOriginal.setTextColor(Color.WHITE)
                mBinding.tvOriginal.background = ContextCompat.getDrawable(mContext, R.drawable.rect_x_r_big)
            }
            else if (StringUtils.isValidString(mData.original)) {
                mBinding.tvOriginal.visibility = View.VISIBLE
                mBinding.tvOriginal.text = mData.original
                mBinding.tvOriginal.setTextColor(ResourceUtils.getColor2(R.color.colorMain))
                mBinding.tvOriginal.setBackgroundColor(ResourceUtils.getColor2(R.color.c_a_thin))
            }
            else {
                mBinding.tvOriginal.visibility = View.GONE
            }

            if (StringUtils.isValidString(mData.author)) {
                mBinding.tvAuthor.text = mData.author
                mBinding.tvAuthor.visibility = View.VISIBLE
            }
            else {
                mBinding.tvAuthor.visibility = View.GONE
            }
        }

        mBinding.flGood.isSelected = mData.isGood == 1
        mBinding.flCollection.isSelected = mData.isCollection == 1
        // Counts of 10000 and above are shown in units of ten thousand with one decimal, so 12345
        // becomes 1.2345 and is shown as 1.2w.
        if (mData.goodNum >= 10000) {
            mBinding.tvGoodNum.text = String.format("%.1fw", mData.goodNum / 10000.0f)
        } else {
            mBinding.tvGoodNum.text = String.format(mData.goodNum.toString())
        }
        if (mData.collectionNum >= 10000) {
            mBinding.tvCollectionNum.text = String.format("%.1fw", mData.collectionNum / 10000.0f)
        } else {
            mBinding.tvCollectionNum.text = String.format(mData.collectionNum.toString())
        }
        // Unlike the other two counters, a comment count of zero or below leaves the text empty.
        if (mData.commentNum >= 10000) {
            mBinding.tvCommentNum.text = String.format("%.1fw", mData.commentNum / 10000.0f)
        } else if (mData.commentNum > 0) {
            mBinding.tvCommentNum.text = String.format(mData.commentNum.toString())
        } else {
            mBinding.tvCommentNum.text = ""
        }
    }
}
