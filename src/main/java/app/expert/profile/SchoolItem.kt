package app.expert.profile

import app.R
import app.databinding.TextPairBaseBinding
import app.ui.adapter.BaseItem
import app.ui.adapter.ItemViewHolder
import com.ixtetec.data.SchoolData

class SchoolItem(data: SchoolData) : BaseItem<SchoolData, TextPairBaseBinding>(data) {
    override val layoutRes: Int
        get() = R.layout.text_pair_base

    override fun bindData(holder: ItemViewHolder, position: Int) {
        mBinding.name.text = data.school
        // Parts are joined with no separator, e.g. "A", "B", "C", "D" gives "ABCD".
        mBinding.address.text = String.format(data.province + data.city + data.district + data.address)
    }
}
