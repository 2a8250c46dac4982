/*
 * Binds a help content row: it shows the description text and loads the image when the image
 * string passes isValidString.
 */
package app.faq.cell

import app.R
import app.databinding.ImageTextBinding
import app.download.ImageLoader
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import app.util2.StringUtils
import com.ixtetec.data.FAQContentData

class FaqContentCell(data: FAQContentData) :
    BaseItem<FAQContentData, ImageTextBinding>(data) {
    override fun bindData(holder: ItemViewHolder, position: Int) {
        mBinding.tvTitle.text = data.desc
        // When img fails isValidString, the image view is cleared.
        if (StringUtils.isValidString(data.img)) {
            ImageLoader.loadImage(mBinding.imageView, data.img)
        } else {
            mBinding.imageView.setImageDrawable(null)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_faq_info
    }
}
