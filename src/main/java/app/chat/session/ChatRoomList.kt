/*
 * Pages chat sessions into cells. onEmpty asks ChatManager for 20 entries starting at the current
 * cell count. A LIST_SIZE reply with arg 0 calls scheduleLoad, and loadCells then appends the ids
 * in ChatManager.chatListIds beyond those already shown. onReset refetches user data, clears that
 * shared id list and requests again. The remaining events patch, remove or refresh existing cells.
 */
package app.chat.session

import app.account.ChatManager
import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.ChatListData
import com.ixtetec.data.UserData

class ChatRoomList: CellListViewModel() {
    override fun loadCells(): List<Any> {
        val ids = ChatManager.chatListIds
        val cnt = ids.size
        // Only ids past the current cell count are returned. With 20 cells and 35 ids this yields
        // ids 20 to 34, and if the id list is shorter than cells the range is empty.
        return (cells.size until cnt).mapNotNull { ids.getOrNull(it) }
    }
    override fun onEmpty() = ChatManager.requestChatListPage(cells.size, 20)

    override fun onReset() {
        UserController.fetchUserMain()
        ChatManager.chatListIds.clear()
        onEmpty()
    }

    override fun receiveEvent(message: Message?) {
        if (message == null) return
        when(message.type) {
            EventCodes.LIST_SIZE -> {
                val size1 = (message.getExtra("size") as? Int) ?: return
                // A nonzero arg marks a failed request and shows the error state without loading.
                if (message.arg != 0) mutableErrorVisible.value = true
                else {
                    if (size1 <= 0) mutableProgressVisible.value = false
                    scheduleLoad()
                }
            }
            EventCodes.LIST_RESET -> {
                val size1 = (message.getExtra("size") as? Int) ?: return
                // Only a positive size drops the current cells, so the next load refills them from
                // index 0.
                if(size1 <= 0) return
                cells.clear()
                scheduleLoad()
            }
            EventCodes.CHAT_LIST -> {
                val d = (message.getExtra("chatList") as? ChatListData) ?: return
                postValueById(d.id, d)
            }
            EventCodes.DEL_CHAT_LIST -> {
                // Cells are keyed by id; the removed session goes along as the value.
                val c = (message.getExtra("chatList") as? ChatListData) ?: return
                removeCells(listOf(c.id), listOf(c))
            }
            EventCodes.CHAT_DATA -> {
                val c = (message.getExtra("data") as? ChatListData) ?: return
                updateValue(c)
            }
            EventCodes.USER_DATA -> (message.getExtra("userData") as? UserData)?.let { d ->
                updateValue(d)
            }
        }
    }
}
