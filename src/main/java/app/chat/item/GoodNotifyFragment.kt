/*
 * Shows the "good" notifications as a list and lets the user delete one by long press. createItems
 * maps the given keys through ChatManager.goodNotifies into GoodNotifyItem rows, dropping keys
 * with no entry, and moves the hidden separator line to the new first row. A long press offers a
 * single option, then a confirm dialog; on confirm ChatManager is asked to delete the notification
 * by its id. On first resume it fills the adapter, schedules a view model load and sends a read
 * request to ChatManager.
 */
package app.chat.item

import android.os.Bundle
import app.R
import app.account.ChatManager
import app.binding.RecyclerPageBinding
import app.chat.session.GoodNotifyListViewModel
import app.dialog.DialogBuilder
import app.dialog.DialogUtils
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import app.util2.ResourceUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.GoodNotifyData
import com.ixtetec.view.dialog.DialogUtil

class GoodNotifyFragment : ListFragment<GoodNotifyListViewModel, StatefulItemAdapter>() {
    /**
     * Every created item is given this with !!, so it must be set before createItems runs on a
     * non-empty list.
     */
    var listener: BaseFragment? = null
    override fun createItems(data: List<Any>): List<Item?> {
        if (data.isEmpty()){
            return emptyList()
        }
        // A key missing from ChatManager.goodNotifies yields null and is filtered out; five keys
        // with two missing give three rows.
        val out = Stream.of(data).map{ key ->
            GoodNotifyItem(
                mContext, listener!!,
                mViewModel,
                ChatManager.goodNotifies[key] ?: return@map null
            )
        }
            .filter { notifyItem -> null != notifyItem }
            .collect(Collectors.toList())!!

        // The new first row hides its line and the previous first row of the adapter shows its
        // line again.
        if (out.isNotEmpty()){
            val firstItem = out.first() as GoodNotifyItem
            firstItem.lineHidden = true

            val lastFirstItem = mAdapter.items.firstOrNull() as? GoodNotifyItem
            lastFirstItem?.let {
                lastFirstItem.lineHidden = false
            }

        }
        return out
    }

    override fun onItemClick(cell: Item) {}
    /**
     * Non-GoodNotifyItem cells return false so the press is left unhandled; otherwise the dialog
     * opens and true is returned right away.
     */
    override fun onItemLongClick(cell: Item): Boolean {
        if (cell !is GoodNotifyItem) {
            return false
        }
        DialogUtil.showOptionList(mContext, arrayOf("删除"),
            object : DialogUtil.ResultCallback<Any> {
                override fun onResult(data: Any) {
                    handleChoice((data as Number).toInt())
                }

                private fun handleChoice(choice: Int) {
                    if (choice == 0) {
                        DialogBuilder.newDialog(mContext)
                            .setMessage("确定删除")
                            .setListener(object : DialogBuilder.OnDialogActionListener{
                                override fun onConfirm() {
                                    // Only the delete request is sent; the row is not removed
                                    // here.
                                    val id = (cell.data as GoodNotifyData).id
                                    ChatManager.requestDelGoodNotify(id)
                                }

                                override fun onCancel() {
                                    DialogUtils.registerCallback(this)
                                }
                            })
                            .show()

                    }
                }
            })
        return true
    }

    /**
     * Reloading first lets rows already held by ChatManager appear while the scheduled load runs.
     */
    override fun onFirstResume() {
        reloadAdapter()
        mViewModel.scheduleLoad()
        ChatManager.requestReadGoodNotify(-1)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        val binding = mBinding as RecyclerPageBinding
        binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.bk_light))
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }
}
