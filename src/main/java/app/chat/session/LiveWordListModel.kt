/*
 * Shows the words of the live session in liveData, ten at a time, from
 * PlatformLiveManager.wordsByLive. Both onEmpty (older words, before the last cached one) and
 * loadNewer (newer words, after the first cached one) are answered through GET_LIVE_WORDS events.
 * A reply without refreshTime is a paging reply and triggers scheduleLoad. A refresh reply puts
 * the newer words on top and removes the words listed under "delWords".
 */
package app.chat.session

import app.account.PlatformLiveManager
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.data.PlatformLiveWordData
import kotlin.math.max
import kotlin.math.min

class LiveWordListModel: CellListViewModel() {
    var liveData: PlatformLiveData? = null

    override fun loadCells(): List<Any> {
        val words = ArrayList<Any>()
        // Nothing is loaded until liveData is set.
        liveData?.let { live ->
            val wordList = PlatformLiveManager.wordsByLive[live.id] ?: ArrayList()
            val itemCount = wordList.size
            // Takes up to ten cached words after those already shown; with 25 cached and 20 shown,
            // items 20 to 24 are added.
            words.addAll(wordList.subList(cells.size, min(itemCount, cells.size + 10)))
        }
        if(words.isNotEmpty()) {
            // Points currentPage at the last cell shown before this page, or at 0 when the list
            // was empty.
            currentPage.value = max(cells.size - 1, 0)
        }
        return words
    }

    override fun onEmpty() {
        liveData?.let { live ->
            val manager = PlatformLiveManager
            val wordList = manager.wordsByLive[live.id] ?: ArrayList()
            // Passes the time of the last cached word as the final argument, or -1 when nothing is
            // cached.
            manager.requestWords(live.id, 10, -1, wordList.lastOrNull()?.time ?: -1)
        }
    }

    fun loadNewer() {
        liveData?.let { live ->
            val manager = PlatformLiveManager
            val wordList = manager.wordsByLive[live.id] ?: ArrayList()
            // Passes the time of the first cached word, or -1, leaving the final argument at -1.
            manager.requestWords(live.id, 10, wordList.firstOrNull()?.time ?: -1, -1)
        }
    }

    override fun receiveEvent(message: Message?) {
        liveData?.let { liveDataNotNull ->
            if(message == null || message.type != EventCodes.GET_LIVE_WORDS) {
                return
            }

            val dataSize = message.getExtra("size") as? Int
            if(dataSize == null) {
                return
            }

            val liveId = message.getExtra("liveId") as? Long
            if(liveId == null) {
                return
            }

            val refreshTime = (message.getExtra("refreshTime") as? Long) ?: -1L
            val lastTime = (message.getExtra("lastTime") as? Long) ?: -1L
            @Suppress("UNCHECKED_CAST")
            val addList = (message.getExtra("delWords") as? MutableList<PlatformLiveWordData>) ?: ArrayList()
            if(liveDataNotNull.id != liveId){
                return
            }

            if(refreshTime > 0) {
                // Refresh result: put the words newer than the first shown one on top
                val wordList = PlatformLiveManager.wordsByLive[liveId] ?: ArrayList()
                val newWords = ArrayList<PlatformLiveWordData>()
                val lastWord = cells.firstOrNull() as? PlatformLiveWordData
                for(word in wordList) {
                    // Stops at the first word that is not newer than the top cell: with a top time
                    // of 100 and cached times 130, 120, 100 and 90, only 130 and 120 are inserted;
                    // with no cells, every cached word is taken.
                    if(lastWord != null && word.time <= lastWord.time) {
                        break
                    }

                    newWords.add(word)
                }

                if(newWords.isNotEmpty()) {
                    insertPagedCells(sortedMapOf<Int, List<Any>>(0 to newWords))
                    currentPage.value = 0
                }

                if(addList.isNotEmpty()) {
                    removeCells(addList, addList)
                }
            }else{

                // Error and progress flags apply only to paging replies; a failed refresh is not
                // flagged.
                if(message.arg != 0){
                    errorVisible.value = true
                    return
                }

                if(dataSize <= 0){
                    progressVisible.value = false
                }

                scheduleLoad()
            }
        }
    }
}
