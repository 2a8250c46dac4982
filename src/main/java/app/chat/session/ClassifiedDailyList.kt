/*
 * Pages the daily entries of one classification from DailyCache.classifyVideoIdsB into cells.
 * Requests go through updateTimeRange. A CLASSIFY event for the same classification with arg 0
 * calls scheduleLoad, and loadCells then appends the ids past the current cell count. classify
 * starts at -1, so until setClassify runs, lookups and requests use the key -1.
 */
package app.chat.session

import app.account.DailyCache
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.DailyData

class ClassifiedDailyList: CellListViewModel() {
    private var classify = -1
    override fun loadCells(): List<Any> {
        val list = DailyCache.classifyVideoIdsB[classify] ?: emptyList()
        val count = list.size
        return (cells.size until count).mapNotNull { list.getOrNull(it) }
    }

    override fun onEmpty() {
        updateTimeRange(false)
    }

    override fun onReset() {
        updateTimeRange(true)
    }

    // A reset requests entries newer than the first cached one, otherwise older than the last one.
    fun updateTimeRange(reset: Boolean) {
        val list = DailyCache.classifyVideoIdsB[classify] ?: emptyList()
        var from = -1L
        var to = -1L
        // A missing id or cache entry gives -1, the same value as an unset bound.
        fun DailyData?.ts() = this?.time ?: -1L
        // With reset, only from is set, and a time below -1 is clamped to -1. Otherwise only to is
        // set, to the last entry's time.
        if(reset) from = list.firstOrNull().let { id ->
            DailyCache.findDaily(id).ts().coerceAtLeast(-1)
        }
        else to = list.lastOrNull().let { id -> DailyCache.findDaily(id).ts() }
        DailyCache.requestVideoDailiesByClassify(classify, from, to)
    }

    fun setClassify(c: Int) {
        classify = c
    }

    override fun receiveEvent(message: Message?) {
        if (message == null) return
        when(message.type) {
            EventCodes.DAILY_DATA -> {
                val data = (message.getExtra("dailyData") as? DailyData) ?: return
                updateValue(data)
            }
            EventCodes.CLASSIFY -> {
                val c = (message.getExtra("classify") as? Int) ?: return
                val s = (message.getExtra("size") as? Int) ?: return
                // Replies for another classification are ignored, even when they report a failure.
                if(c != classify) return
                if (message.arg != 0) mutableErrorVisible.value = true
                else {
                    if(s <= 0) mutableProgressVisible.value = false
                    scheduleLoad()
                }
            }
        }
    }
}
