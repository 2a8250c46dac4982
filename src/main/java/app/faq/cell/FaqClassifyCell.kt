/*
 * Binds one help list row, showing a question title for FAQData or a category title for
 * FAQClassifyData. The selected flag hides the row's bottom line, and it can be changed through a
 * Boolean payload or a direct setSelected call. bindData applies the flag again each time the row
 * is bound.
 */
package app.faq.cell

import android.view.View
import app.R
import app.base.BaseModel
import app.databinding.ViewTextBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import app.util2.ResourceUtils
import com.ixtetec.data.FAQClassifyData
import com.ixtetec.data.FAQData

/**
 * One row of the help lists: a category (FAQClassifyData) or a question of a category (FAQData).
 */
class FaqClassifyCell<T : BaseModel>(data: T) :
    BaseItem<T, ViewTextBinding>(data) {
    private var selected = false
    override fun bindWithPayloads(
        holder: ItemViewHolder, position: Int,
        payloads: List<Any>
    ) {
        // Only the last payload counts, and only when it is a Boolean; any other payload leaves
        // the row unchanged.
        val lastPayload = payloads.lastOrNull()
        if (lastPayload is Boolean) {
            setSelected(lastPayload)
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        val binding = mBinding
        binding.root.setBackgroundColor(ResourceUtils.getColor(R.color.white))
        // Any data that is not an FAQData is cast to FAQClassifyData, so another model type throws
        // here.
        binding.tvTitle.text = (data as? FAQData)?.title ?: (data as FAQClassifyData).classifyTitle
        binding.lyLine.visibility = if (selected) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The field is kept even while no view is bound, so the next bindData shows the right line
     * state.
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
        if (null != mBinding) {
            mBinding.lyLine.visibility = if (this.selected) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_help_cell
    }
}
