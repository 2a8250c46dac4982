/*
 * Pages one of three collection lists, chosen by the saved-state "type" (0 posts, 1 videos, 2
 * articles), out of id lists kept on UserController. When the list runs dry, onEmpty asks
 * UserController for 20 more entries from the current cell count. The GET_COLLECTIONS reply for
 * the matching type then calls scheduleLoad, and loadCells turns the ids not yet shown into
 * prefixed keys. DAILY_UPDATED and LIVE_UPDATED events pass refreshed items to updateValue.
 */
package app.chat.session

import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData

class DailyLiveListModel: CellListViewModel() {
    /**
     * Read once on first use; a missing saved state or key gives 0.
     */
    private val typeLazy = lazy {
        savedState?.getInt("type", 0) ?: 0
    }
    val type get() = typeLazy.value

    override fun loadCells(): List<Any> {
        val idList = when(type) {
            0 -> UserController.postIds
            1 -> UserController.videoIds
            2 -> UserController.articleIds
            else -> emptyList<Long>()
        }

        // Types 0 and 1 build "daily" keys and type 2 builds "live" keys, so id 42 of type 1
        // becomes "daily42".
        val prefix = if(type != 2) "daily" else "live"
        return ArrayList<Any>().apply {
            // Starts at the current cell count, so only ids past those already shown are added;
            // with 20 cells and 35 ids, indices 20 to 34 become keys.
            for (index in cells.size until idList.size) {
                idList.getOrNull(index)?.let {
                    add("${prefix}${it}")
                }
            }
        }
    }

    override fun onEmpty() {
        UserController.getCollections(type, cells.size, 20)
    }

    /**
     * Only the shared id list for this type is emptied before the new request, and an unknown type
     * clears nothing.
     */
    override fun onReset() {
        when(type) {
            0 -> UserController.postIds.clear()
            1 -> UserController.videoIds.clear()
            2 -> UserController.articleIds.clear()
        }

        onEmpty()
    }

    override fun receiveEvent(message: Message?) {
        when(message?.type) {
            EventCodes.GET_COLLECTIONS -> {
                val dataSize = message.getExtra("size") as? Int
                if(dataSize == null) {
                    return
                }

                val dataType = message.getExtra("type") as? Int
                if(dataType == null) {
                    return
                }

                if(type != dataType) {
                    return
                }

                if(message.arg != 0){
                    mutableErrorVisible.value = true
                    return
                }

                // A reply with no items hides the progress indicator, but the load still runs.
                if(dataSize <= 0){
                    mutableProgressVisible.value = false
                }

                scheduleLoad()
            }
            EventCodes.DAILY_UPDATED -> {
                val dailyData = (message.getExtra("dailyData") as? DailyData) ?: return
                updateValue(dailyData)
            }
            EventCodes.LIVE_UPDATED -> {
                val liveData = (message.getExtra("liveData") as? PlatformLiveData) ?: return
                updateValue(liveData)
            }
        }
    }
}
