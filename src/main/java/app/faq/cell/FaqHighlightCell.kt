/*
 * Binds a highlighted question row showing the FAQData title, with a selected flag that hides the
 * bottom line. The flag is set from the last Boolean payload or by setSelected, and bindData
 * applies it again on every bind so reused views match the item's state.
 */
package app.faq.cell

import android.view.View
import app.R
import app.databinding.ViewTextBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import app.util2.ResourceUtils
import com.ixtetec.data.FAQData

class FaqHighlightCell(data: FAQData) :
    BaseItem<FAQData, ViewTextBinding>(data) {
    private var selected = false
    override fun bindWithPayloads(
        holder: ItemViewHolder, position: Int,
        payloads: List<Any>
    ) {
        // Payloads that are not Boolean are ignored; with several payloads only the last one is
        // used.
        val lastPayload = payloads.lastOrNull()
        if (lastPayload is Boolean) {
            setSelected(lastPayload)
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        val binding = mBinding
        binding.root.setBackgroundColor(ResourceUtils.getColor(R.color.white))
        binding.tvTitle.text = data.title
        // INVISIBLE keeps the line's space, so the row height stays the same when selected.
        binding.lyLine.visibility = if (selected) View.INVISIBLE else View.VISIBLE
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        if (null != mBinding) {
            mBinding.lyLine.visibility = if (this.selected) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_text
    }
}
