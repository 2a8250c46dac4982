/*
 * Binds the "good" button and counter of one FAQ entry and keeps them in step with data changes.
 * An observer registered for the entry's class and id replaces the held FAQData and refreshes the
 * counter and button. A click asks AppDataManager to flip the mark; the view changes only once the
 * updated data reaches the observer.
 */
package app.faq.cell

import android.view.View
import app.R
import app.account.AppDataManager
import app.databinding.BaseItemImageBinding
import app.base.BaseModel.ObserverWrapper
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.viewmodel.EventViewModel
import com.ixtetec.data.FAQData
import com.ixtetec.framework.base.BaseActivity

class FaqItem(
    context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel,
    data: FAQData
) : LiveDataItem<FAQData, BaseItemImageBinding>(context, owner, vm, data) {
    init {
        // The observer is keyed by the data's class and id, so only updates for this one entry
        // reach it; a null update is ignored.
        observers.add(object : ObserverWrapper<FAQData?>(data.javaClass, data.id) {
            override fun onChanged(data: FAQData?) {
                if (null == data) return
                this@FaqItem.data = data
                updateGoodState()
            }
        })
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        if (mBinding != null) {
            // The new value is the inverse of isGood: 1 becomes 0, and any other value becomes 1.
            mBinding.ivImage.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    AppDataManager
                        .markFaqGood(data.id, if (data.isGood == 1) 0 else 1)
                }
            })
        }
        updateGoodState()
    }

    private fun updateGoodState() {
        // The count is followed by a fixed suffix, so a goodNum of 12 shows as "12" plus that
        // suffix.
        mBinding.tvTitle.text = String.format((data?.goodNum ?: 0).toString() + " 赞")
        // The image's selected state shows whether the entry is marked, which is when isGood
        // equals 1.
        mBinding.ivImage.setSelected(data.isGood == 1)
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_faq_good
    }
}
