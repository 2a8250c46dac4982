/*
 * Binds a row that shows only an FAQData title, using the ui_faq_tite layout.
 */
package app.faq.cell

import app.R
import app.databinding.MessageTextBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import com.ixtetec.data.FAQData

class FaqTitleCell(data: FAQData) :
    BaseItem<FAQData, MessageTextBinding>(data) {
    override fun bindData(holder: ItemViewHolder, position: Int) {
        mBinding.tvTitle.text = data.title
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_faq_tite
    }
}
