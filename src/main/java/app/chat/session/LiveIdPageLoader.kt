/*
 * Flattens three PlatformLiveManager id lists into one feed: liveIds, then collectionIds, then
 * orderIds. The current page number is placed as a header cell in front of the first batch loaded
 * for each page. page selects which list onEmpty fetches more of: 0 for live, 1 for collection,
 * anything else for order. An empty LIST reply moves to the next page up to 2, and a non-empty one
 * leads to scheduleLoad. onReset clears all three lists and starts again from page 0.
 */
package app.chat.session

import app.account.PlatformLiveManager
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.PlatformLiveData

class LiveIdPageLoader : CellListViewModel() {

    private var page = 0
    /**
     * lastReportedPage records the page whose header was last emitted, so each page gets exactly
     * one header.
     */
    private var lastReportedPage = -1

    override fun loadCells(): List<Any> {
        val liveIdsSize = PlatformLiveManager.instance.liveIds.size
        val collectionIdsSize =
            PlatformLiveManager.instance.collectionIds.size
        val orderIdsSize = PlatformLiveManager.instance.orderIds.size
        val tempCells = ArrayList<Any>()
        // cells 中含有分页标题，计算已加载的 id 数量时需扣除
        var cellsCount = cells.size
        // One header is subtracted for each non-empty list whose ids are already shown. For
        // example, 10 live and 5 collection ids with 17 cells reduce to 16 and then 15, so the
        // loop starts at 15 and adds nothing.
        if (liveIdsSize > 0 && cellsCount > 0) cellsCount--
        if (collectionIdsSize > 0 && cellsCount > liveIdsSize) cellsCount--
        if (orderIdsSize > 0 && cellsCount > liveIdsSize + collectionIdsSize) cellsCount--
        for (i in cellsCount until liveIdsSize + collectionIdsSize + orderIdsSize) {
            // Indexes past liveIds and collectionIds map into orderIds, and the next range maps
            // into collectionIds.
            if (i >= liveIdsSize + collectionIdsSize) {
                val liveId = PlatformLiveManager.instance.orderIds
                    .getOrNull(i - liveIdsSize - collectionIdsSize)
                if (liveId != null) tempCells.add(liveId)
            } else if (i >= liveIdsSize) {
                val liveId = PlatformLiveManager.instance.collectionIds.getOrNull(i - liveIdsSize)
                if (liveId != null) tempCells.add(liveId)
            } else {
                val liveId = PlatformLiveManager.instance.liveIds.getOrNull(i)
                if (liveId != null) tempCells.add(liveId)
            }
        }
        if (tempCells.isNotEmpty()) {
            if (lastReportedPage != page) {
                lastReportedPage = page
                // The header goes at the front of the batch, ahead of the ids it introduces.
                tempCells.add(0, page)
            }
        }
        return tempCells
    }

    override fun onEmpty() {
        val liveIds = when (page) {
            0 -> PlatformLiveManager.instance.liveIds
            1 -> PlatformLiveManager.instance.collectionIds
            else -> PlatformLiveManager.instance.orderIds
        }
        // Asks for 10 more entries of the selected list and passes its current size.
        PlatformLiveManager.instance.requestLives(page, liveIds.size, 10)
    }

    override fun onReset() {
        val manager = PlatformLiveManager.instance
        manager.liveIds.clear()
        manager.collectionIds.clear()
        manager.orderIds.clear()
        page = 0
        lastReportedPage = -1
        onEmpty()
    }

    override fun receiveEvent(event: Message?) {
        val event = event ?: return
        when (event.type) {
            EventCodes.LIVE_DATA -> {
                val arg = event.getExtra("liveData") as? PlatformLiveData ?: return
                updateValue(arg)
            }
            EventCodes.LIVE_LIST -> {
                if (event.arg != 0) {
                    errorVisible.value = true
                    return
                }
                val size = event.getExtra("size") as? Int ?: return
                if (size <= 0) {
                    // 当前分页未加载到数据，尝试下一个分页
                    if (page >= 2) {
                        // 所有分页都没有数据了
                        progressVisible.value = false
                    } else {
                        // Moves to the next list and requests it from that list's current size.
                        page++
                        onEmpty()
                    }
                } else {
                    scheduleLoad()
                }
            }
            else -> {}
        }
    }

}
