/*
 * Pages orders into cells whose keys are "live" plus the id. Only type 2 draws ids from
 * UserController.orderIds, and every other type yields no cells. onEmpty requests 20 entries from
 * the current cell count. A LIVE_SIZE event with a matching type and arg 0 then calls
 * scheduleLoad.
 */
package app.chat.session

import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData

class LiveList: CellListViewModel() {
    /**
     * Falls back to 2 when savedState is null or lacks the key. Because it is lazy, the value is
     * fixed after the first read.
     */
    private val typeLazy = lazy { savedState?.getInt("type", 2) ?: 2 }
    val type by typeLazy
    override fun loadCells(): List<Any> {
        val keys = when(type) {
            2 -> UserController.orderIds
            else -> emptyList()
        }
        val size1 = keys.size
        // cells are keyed as "live" followed by the id
        return (cells.size until size1).mapNotNull { keys.getOrNull(it)?.let { num -> "live$num" } }
    }

    override fun onEmpty() = UserController.getOrders(type, cells.size, 20)

    override fun onReset() {
        // Only type 2 has a shared id list to clear. For other types the request still goes out.
        if(type == 2) UserController.orderIds.clear()
        onEmpty()
    }

    override fun receiveEvent(message: Message?)  {
        if (message == null) return
        when(message.type) {
            EventCodes.LIVE_SIZE -> {
                val size1 = (message.getExtra("size") as? Int) ?: return
                val type = (message.getExtra("type") as? Int) ?: return
                // Replies for a different type are ignored.
                if(this.type != type) return
                if (message.arg != 0) errorVisible.value = true
                else {
                    if (size1 <= 0) progressVisible.value = false
                    scheduleLoad()
                }
            }
            EventCodes.DAILY_DATA -> {
                val dailyData = message.getExtra("dailyData") as? DailyData ?: return
                updateValue(dailyData)
            }
            EventCodes.LIVE_DATA -> (message.getExtra("liveData") as? PlatformLiveData)?.let { liveData ->
                updateValue(liveData)
            }
        }
    }
}
