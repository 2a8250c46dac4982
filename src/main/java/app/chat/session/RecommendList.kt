/*
 * Builds one list from two DailyCache id lists, with top entries first and then recommended ones,
 * and appends only positions past the current cell count. onEmpty requests more recommendations
 * bounded by the last recommended entry. onReset clears both lists before requesting.
 * RECOMMEND_SIZE with arg 0 calls scheduleLoad.
 */
package app.chat.session

import app.account.DailyCache
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.DailyData

class RecommendList: CellListViewModel() {
    override fun loadCells(): List<Any> {
        val sSize = DailyCache.videoTopDailyIds.size
        val size1 = sSize + DailyCache.recommendVideoIdsAlt.size

        // top entries come first, followed by the recommended ones
        return (cells.size until size1).mapNotNull {
            // With 3 top ids and 10 cells, position 10 maps to recommended index 7.
            if(it < sSize) DailyCache.videoTopDailyIds[it]
            else DailyCache.recommendVideoIdsAlt.getOrNull( it - sSize)
        }
    }

    override fun onEmpty() {
        val newest = DailyCache.findDaily(DailyCache.recommendVideoIdsAlt.lastOrNull())
        var from = -1L
        var to = -1L
        // A last entry flagged as recommended sets from to its time. Otherwise to gets its time,
        // or -1 when there is no such entry.
        if(newest?.isRecommend == 1) from = newest.time
        else to = newest?.time ?: -1L
        DailyCache.requestRecommendVideos(from, to)
    }

    override fun onReset() {
        DailyCache.videoTopDailyIds.clear()
        DailyCache.recommendVideoIdsAlt.clear()
        onEmpty()
    }

    override fun receiveEvent(message: Message?) {
        if (message == null) return
        when(message.type) {
            EventCodes.DAILY_DATA -> (message.getExtra("dailyData") as? DailyData)?.let {
                updateValue(it)
            }
            EventCodes.RECOMMEND_SIZE ->  {
                // If the size extra is missing, nothing is loaded and the progress state stays as
                // it is.
                if (message.arg != 0) mutableErrorVisible.value = true
                else (message.getExtra("size") as? Int)?.let { size1 ->
                   if(size1 <= 0) mutableProgressVisible.value = false
                    scheduleLoad()
                }
            }
        }
    }
}
