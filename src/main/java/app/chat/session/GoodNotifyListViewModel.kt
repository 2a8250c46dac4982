/*
 * Lists good notifications by id from ChatManager. Older pages are requested before the last shown
 * item's time, and a refresh requests items after the first one's time. A GOOD_NOTIFIES event then
 * either appends through scheduleLoad or puts new ids at the top.
 */
package app.chat.session

import app.account.ChatManager
import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.GoodNotifyData
import com.ixtetec.data.UserData

class GoodNotifyListViewModel : CellListViewModel() {
    override fun loadCells(): List<Any> {
        val goodNotifyIds = ChatManager.goodNotifyIds
        val size = goodNotifyIds.size
        val data = mutableListOf<Any>()
        // Appends the ids past those already shown and skips nulls.
        for (i in cells.size until size) {
            data.add(goodNotifyIds.getOrNull(i) ?: continue)
        }
        return data
    }

    override fun onEmpty() {
        // The time of the last shown notification is the bound for the next 20 older ones. An
        // empty list sends -1.
        val data = ChatManager.goodNotifies[cells.lastOrNull()] as? GoodNotifyData
        ChatManager.requestGoodNotifies(20, -1, data?.time ?: -1)
    }

    override fun onReset() {
        UserController.instance.fetchUserMain()
        // Requests 20 items newer than the first cached id's time. The reply comes back with that
        // time as refreshTime.
        val data =
            ChatManager.goodNotifies[ChatManager.goodNotifyIds.firstOrNull()] as? GoodNotifyData
        ChatManager.requestGoodNotifies(20, data?.time ?: -1, -1)
    }

    override fun receiveEvent(m: Message?) {
        when (m?.type) {
            EventCodes.GOOD_NOTIFIES -> {
                if (m.arg != 0) {
                    mutableErrorVisible.value = true
                    return
                }
                val addSize = m.getExtra("size") as? Int ?: return
                val refTime = m.getExtra("refreshTime") as? Long ?: return

                // Called with -1 on every successful reply, before either branch runs.
                ChatManager.requestReadGoodNotify(-1)
                // A refreshTime of -1 marks a paging reply, which is appended by a normal load.
                if (refTime == -1L) {
                    if (addSize <= 0) {
                        mutableProgressVisible.value = false
                    }
                    scheduleLoad()
                } else if (addSize > 0) {
                    val goodNotifyIds = ChatManager.goodNotifyIds
                    val data = arrayListOf<Long>()
                    // A refresh puts its new ids at the front of goodNotifyIds. With addSize 3 the
                    // first 3 ids are inserted as page 0, and the view goes back to page 0.
                    data.addAll(goodNotifyIds.subList(0, minOf(addSize, goodNotifyIds.size)))
                    if (data.isNotEmpty()) {
                        insertPagedCells(sortedMapOf(Pair(0, data)))
                        mutableCurrentPage.value = 0
                    }
                }
            }
            EventCodes.GOOD_NOTIFY_REMOVE -> {
                val data = m.getExtra("data") as? GoodNotifyData ?: return
                // Removes the cell by id and passes along the removed data.
                removeCells(listOf(data.id), listOf(data))
            }
            EventCodes.USER_DATA -> {
                (m.getExtra("userData") as? UserData)?.let {
                    updateCell(it)
                }
            }
        }
    }

}
