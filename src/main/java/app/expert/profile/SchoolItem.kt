/*
 * Shows one school in the picker list as a name line and an address line.
 */
package app.expert.profile

import app.R
import app.databinding.TextPairBaseBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import com.ixtetec.data.SchoolData

class SchoolItem(data: SchoolData) : BaseItem<SchoolData, TextPairBaseBinding>(data) {
    override fun getLayoutRes(): Int = R.layout.ui_school_list_cell

    override fun bindData(holder: ItemViewHolder, position: Int) {
        mBinding.name.text = data.school
        // Joins province, city, district and street address with no separators.
        mBinding.address.text = String.format("%s%s%s%s", data.province, data.city, data.district, data.address)
    }
}
