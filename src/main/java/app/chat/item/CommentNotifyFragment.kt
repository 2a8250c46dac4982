/*
 * Shows the comment notifications as a list and lets the user delete one by long press.
 * createItems turns the keys it is given into CommentNotifyItem rows by looking each key up in
 * ChatManager.commentNotifies, and it moves the hidden separator line to the new first row. A long
 * press opens a one-option list, then a confirm dialog, and only on confirm does it ask
 * ChatManager to delete that notification by id. On first resume it fills the adapter, schedules a
 * load on the view model and sends a read request to ChatManager.
 */
package app.chat.item

import android.os.Bundle
import app.R
import app.account.ChatManager
import app.binding.RecyclerPageBinding
import app.chat.session.CommentNotifyModel
import app.dialog.DialogBuilder
import app.dialog.DialogUtils
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import app.util2.ResourceUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.CommentNotifyData
import com.ixtetec.view.dialog.DialogUtil

class CommentNotifyFragment : ListFragment<CommentNotifyModel, StatefulItemAdapter>() {
    /**
     * Passed to every created item with !!, so it must be set before createItems gets a non-empty
     * list or that call throws.
     */
    var listener: BaseFragment? = null
    override fun createItems(data: List<Any>): List<Item?> {
        if (data.isEmpty()){
            return emptyList()
        }
        // Each key is looked up in ChatManager.commentNotifies; a key with no entry maps to null
        // and is dropped by the filter, so three keys with one missing give two rows.
        val out = Stream.of(data).map { key ->
            CommentNotifyItem(
                mContext, listener!!,
                mViewModel,
                ChatManager.commentNotifies[key] ?: return@map null
            )
        }
            .filter { notifyItem -> null != notifyItem }
            .collect(Collectors.toList())!!

        // The new first row hides its separator line, and the row that was first in the adapter
        // before this call shows its line again, so only one row has its line hidden.
        if (out.isNotEmpty()){

            val firstCommentItem = out.first() as CommentNotifyItem
            firstCommentItem.setLineHidden(true)

            val firstItem = mAdapter.items.firstOrNull() as? CommentNotifyItem
            firstItem?.let {
                firstItem.setLineHidden(false)
            }

        }

        return out
    }

    override fun onItemClick(cell: Item) {}
    /**
     * Returns false for any other item type so the long press is not consumed; otherwise it opens
     * the dialog and returns true at once.
     */
    override fun onItemLongClick(cell: Item): Boolean {
        if (cell !is CommentNotifyItem) {
            return false
        }
        DialogUtil.showOptionList(mContext, arrayOf("删除"),
            object : DialogUtil.ResultCallback<Any> {
                override fun onResult(data: Any) {
                    // The option list gives back the chosen index as a Number; index 0 is the only
                    // entry offered.
                    handleChoice((data as Number).toInt())
                }

                private fun handleChoice(choice: Int) {
                    if (choice == 0) {
                        DialogBuilder.newDialog(mContext)
                            .setMessage("确定删除")
                            .setListener(object : DialogBuilder.OnDialogActionListener{
                                override fun onConfirm() {
                                    // The deletion is only requested here; this fragment does not
                                    // remove the row itself.
                                    val id = (cell.data as CommentNotifyData).id
                                    ChatManager.requestDelCommentNotify(id)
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
     * The adapter is filled before the load is scheduled, so rows already held by ChatManager show
     * while the load runs.
     */
    override fun onFirstResume() {
        reloadAdapter()
        mViewModel.scheduleLoad()
        ChatManager.requestReadCommentNotify(-1)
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
