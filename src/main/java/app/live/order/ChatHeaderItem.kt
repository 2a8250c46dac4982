/*
 * An item with an empty string as data that only supplies the live head-cell layout resource. It
 * has no fields or binding logic.
 */
package app.live.order

import app.R
import app.databinding.DividerBinding
import app.ui.adapter.BaseItem

/**
 * Thin line at the head of the live chat list.
 */
class ChatHeaderItem : BaseItem<String, DividerBinding>("") {

    override fun getLayoutRes(): Int = R.layout.ui_platform_live_head_cell
}
