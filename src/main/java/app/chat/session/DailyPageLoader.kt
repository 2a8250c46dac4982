/*
 * Builds a feed of string ids for one classify id from three DailyCache maps, using the same
 * six-slot interleaving as the mixed feed but without a top block. Three cursors record how far
 * each list has been consumed. onEmpty requests more items based on the times of the last cached
 * items. onReset rewinds the cursors and requests with the newest time found among the first
 * cached items. A CLASSIFY_LIST reply for the same classify id leads to scheduleLoad.
 * setClassifyId has to run before any loading, because the default key -1 matches nothing set
 * here.
 */
package app.chat.session

import app.account.DailyCache
import app.config.EventCodes
import app.message.Message
import app.util2.StringUtils
import app.viewmodel.CellListViewModel
import com.ixtetec.data.DailyData
import kotlin.math.max
import kotlin.math.min

class DailyPageLoader : CellListViewModel() {

    /**
     * firstIndex, secondIndex and thirdIndex index classifyArticle1Ids, classifyArticle3Ids and
     * classifyVideoIdsA of the current classify id.
     */
    private var firstIndex = 0
    private var secondIndex = 0
    private var thirdIndex = 0
    private var classifyId = -1

    override fun loadCells(): List<Any> {
        val manager = DailyCache.instance
        // A classify id with no entry in a map is treated as an empty list.
        val firstIds = manager.classifyArticle1Ids[classifyId] ?: listOf()
        val secondIds = manager.classifyArticle3Ids[classifyId] ?: listOf()
        val thirdIds = manager.classifyVideoIdsA[classifyId] ?: listOf()
        val totalSize = firstIds.size + secondIds.size + thirdIds.size
        val tempCells = ArrayList<Any>()
        for (i in cells.size until totalSize) {
            var id = ""
            // Slots repeat every 6 positions. 0 and 3 prefer the video list, 1 and 2 the article3
            // list, and 4 and 5 the article1 list, each falling back to the other two. For
            // example, i = 7 gives slot 1, taken from secondIds while any remain.
            when (i % 6) {
                0, 3 -> {
                    if (thirdIndex < thirdIds.size) {
                        id = thirdIds[thirdIndex++]
                    } else if (secondIndex < secondIds.size) {
                        id = secondIds[secondIndex++]
                    } else if (firstIndex < firstIds.size) {
                        id = firstIds[firstIndex++]
                    }
                }

                1, 2 -> {
                    if (secondIndex < secondIds.size) {
                        id = secondIds[secondIndex++]
                    } else if (firstIndex < firstIds.size) {
                        id = firstIds[firstIndex++]
                    } else if (thirdIndex < thirdIds.size) {
                        id = thirdIds[thirdIndex++]
                    }
                }

                4, 5 -> {
                    if (firstIndex < firstIds.size) {
                        id = firstIds[firstIndex++]
                    } else if (secondIndex < secondIds.size) {
                        id = secondIds[secondIndex++]
                    } else if (thirdIndex < thirdIds.size) {
                        id = thirdIds[thirdIndex++]
                    }
                }
            }
            // An empty id means every list was used up for this slot, so nothing is added.
            if (StringUtils.isValidString(id)) {
                tempCells.add(id)
            }
        }
        return tempCells
    }

    override fun onEmpty() {
        applyLatestTimes(false)
    }

    /**
     * Unlike the mixed feed, the cached lists are kept here. Only the cursors rewind, and the
     * request uses the lists' first items.
     */
    override fun onReset() {
        thirdIndex = 0
        firstIndex = 0
        secondIndex = 0
        applyLatestTimes(true)
    }

    private fun applyLatestTimes(isRefresh: Boolean) {
        val manager = DailyCache.instance
        val firstIds = manager.classifyArticle1Ids[classifyId] ?: listOf()
        val secondIds = manager.classifyArticle3Ids[classifyId] ?: listOf()
        val thirdIds = manager.classifyVideoIdsA[classifyId] ?: listOf()
        var hot3Time = -1L
        var hot1ActicleTime = -1L
        var hot2ActicleTime = -1L
        var latestVideoTime = -1L
        // latestVideoTime becomes the largest time among the first two article1 items, the first
        // two article3 items and the first video. For example, times 100, 90, 120, 80 and 110 give
        // 120. Missing items are skipped, and the result stays -1 if none is found.
        if (isRefresh) {
            latestVideoTime =
                max(manager.findDaily(firstIds.firstOrNull())?.time ?: latestVideoTime, latestVideoTime)
            latestVideoTime =
                max(manager.findDaily(firstIds.getOrNull(1))?.time ?: latestVideoTime, latestVideoTime)
            latestVideoTime =
                max(manager.findDaily(secondIds.firstOrNull())?.time ?: latestVideoTime, latestVideoTime)
            latestVideoTime =
                max(manager.findDaily(secondIds.getOrNull(1))?.time ?: latestVideoTime, latestVideoTime)
            latestVideoTime =
                max(manager.findDaily(thirdIds.firstOrNull())?.time ?: latestVideoTime, latestVideoTime)
        } else {
            // Paging uses the last article1 item: more than one image sets hot2ActicleTime,
            // otherwise hot1ActicleTime.
            manager.findDaily(firstIds.lastOrNull())?.run {
                if (imageCount > 1) hot2ActicleTime = time
                else hot1ActicleTime = time
            }
            // The last article3 item fills the same two times, keeping the smaller value when one
            // is already above 0.
            manager.findDaily(secondIds.lastOrNull())?.run {
                if (imageCount > 1) hot2ActicleTime =
                    if (hot2ActicleTime > 0) min(hot2ActicleTime, time) else time
                else hot1ActicleTime = if (hot1ActicleTime > 0) min(hot1ActicleTime, time) else time
            }
            manager.findDaily(thirdIds.lastOrNull())?.run { hot3Time = time }
        }

        // latestVideoTime is always -1 when paging, and the three hot times are always -1 on
        // refresh.
        manager.requestDailiesByClassify(
            classifyId,
            latestVideoTime,
            hot1ActicleTime,
            hot2ActicleTime,
            hot3Time
        )
    }

    /**
     * This only stores the id. Nothing reloads until onEmpty, onReset or a matching event runs.
     */
    fun setClassifyId(classifyId: Int) {
        this.classifyId = classifyId
    }

    override fun receiveEvent(event: Message?) {
        val event = event ?: return
        when (event.type) {
            EventCodes.DAILY_DATA -> {
                val arg = event.getExtra("dailyData") as? DailyData ?: return
                updateValue(arg)
            }

            EventCodes.CLASSIFY_LIST -> {
                val classifyId = event.getExtra("classify") as? Int ?: return
                val size = event.getExtra("size") as? Int ?: return
                // The classify and size extras are both required, and replies for other classify
                // ids are ignored.
                if (classifyId != this.classifyId) return
                if (event.arg != 0) {
                    mutableErrorVisible.value = true
                    return
                }
                if (size <= 0) mutableProgressVisible.value = false
                scheduleLoad()
            }
        }
    }
}
