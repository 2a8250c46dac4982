/*
 * Shows a triangle icon whose direction comes from the integer data item: 0 points left, 1 points
 * up, and any other value points right. The icon is set in bindData after the base class has bound
 * the view.
 */
package app.daily.feed

import app.R
import app.databinding.IconLabelBinding
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.viewmodel.EventViewModel
import com.ixtetec.framework.base.BaseActivity

/**
 * 开关图标卡片
 */
class ToggleIconCard (
    context: BaseActivity<*>,
    owner: BaseFragment,
    vm: EventViewModel,
    data: Int
) : LiveDataItem<Int, IconLabelBinding> (
    context, owner, vm, data
) {

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)

        mBinding.iconView.setImageResource(
            when(mData) {
                0 -> R.drawable.triangle_left
                1 -> R.drawable.triangle_top
                else -> R.drawable.triangle_right
            }
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_homepage_platform_live_column_cell
    }
}
