/*
 * Builds one mixed feed of string ids from four DailyCache lists. Every articleTopDailyIds entry
 * comes first. The three recommend lists are then interleaved in a repeating six-slot pattern. A
 * separate cursor per list records how many of its ids have been handed out, so each loadCells
 * call continues where the previous one stopped. onEmpty takes the time of the last item in each
 * list and passes it to requestRecommendDailies. A MIXED_LIST reply then leads to scheduleLoad,
 * while DAILY_DATA and LIVE_DATA events pass changed items to updateValue.
 */
package app.chat.session

import app.account.DailyCache
import app.config.EventCodes
import app.message.Message
import app.util2.StringUtils
import app.viewmodel.CellListViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData
import kotlin.math.min

class DailyMixedPageLoader : CellListViewModel() {

    /**
     * The cursors map as follows: questionIndex indexes recommendArticle1Ids, answerIndex indexes
     * recommendArticle3Ids, and extraIndex indexes recommendVideoIds. They persist across
     * loadCells calls, and only onReset sets them back to 0.
     */
    private var questionIndex = 0
    private var answerIndex = 0
    private var extraIndex = 0

    override fun loadCells(): List<Any> {
        val manager = DailyCache.instance
        val topCount = manager.articleTopDailyIds.size
        val totalSize = topCount + manager.recommendArticle1Ids.size +
                manager.recommendArticle3Ids.size + manager.recommendVideoIds.size
        val tempCells = ArrayList<Any>()
        // The loop starts at cells.size, so positions already shown are not produced again.
        // Positions below topCount are copied straight from the top list.
        for (i in cells.size until totalSize) {
            if (i < topCount) {
                tempCells.add(manager.articleTopDailyIds[i])
                continue
            }
            // The slot is the position after the top block, modulo 6. Slots 0 and 3 prefer videos,
            // 1 and 2 prefer recommendArticle3Ids, and 4 and 5 prefer recommendArticle1Ids. When
            // its preferred list is used up, each slot falls back to the other two in a fixed
            // order. For example, topCount 2 and i = 5 give slot 3, a video if one is left.
            val type = (i - topCount) % 6
            var id = ""
            when (type) {
                0, 3 -> {
                    if (extraIndex < manager.recommendVideoIds.size) {
                        id = manager.recommendVideoIds[extraIndex++]
                    } else if (answerIndex < manager.recommendArticle3Ids.size) {
                        id = manager.recommendArticle3Ids[answerIndex++]
                    } else if (questionIndex < manager.recommendArticle1Ids.size) {
                        id = manager.recommendArticle1Ids[questionIndex++]
                    }
                }

                1, 2 -> {
                    if (answerIndex < manager.recommendArticle3Ids.size) {
                        id = manager.recommendArticle3Ids[answerIndex++]
                    } else if (questionIndex < manager.recommendArticle1Ids.size) {
                        id = manager.recommendArticle1Ids[questionIndex++]
                    } else if (extraIndex < manager.recommendVideoIds.size) {
                        id = manager.recommendVideoIds[extraIndex++]
                    }
                }

                4, 5 -> {
                    if (questionIndex < manager.recommendArticle1Ids.size) {
                        id = manager.recommendArticle1Ids[questionIndex++]
                    } else if (answerIndex < manager.recommendArticle3Ids.size) {
                        id = manager.recommendArticle3Ids[answerIndex++]
                    } else if (extraIndex < manager.recommendVideoIds.size) {
                        id = manager.recommendVideoIds[extraIndex++]
                    }
                }
            }
            // id stays empty when all three lists are used up for this slot, and then nothing is
            // added.
            if (StringUtils.isValidString(id)) {
                tempCells.add(id)
            }
        }
        return tempCells
    }

    override fun onEmpty() {
        val manager = DailyCache.instance
        var latestQuestionTime = -1L
        var topQuestionTime = -1L
        var latestAnswerTime = -1L
        var latestExtraTime = -1L
        // The last recommendArticle1Ids item is classified by isRecommend and imageCount.
        // Recommended with more than one image goes to topQuestionTime, and recommended otherwise
        // goes to latestQuestionTime. Not recommended with more than one image goes to
        // latestAnswerTime, and everything else to latestExtraTime. If the item is not found,
        // every time stays -1.
        manager.findDaily(manager.recommendArticle1Ids.lastOrNull())
            ?.run { if (isRecommend == 1) {
                if (imageCount > 1) topQuestionTime = time else latestQuestionTime = time
            } else if (imageCount > 1) latestAnswerTime = time else latestExtraTime = time }
        // The last recommendArticle3Ids item is sorted the same way. If the article1 item already
        // set that time above 0, the smaller value is kept; for example, 500 and 300 give 300.
        manager.findDaily(manager.recommendArticle3Ids.lastOrNull())
            ?.run { if (isRecommend == 1) {
                if (imageCount > 1) topQuestionTime =
                    if (topQuestionTime > 0) min(topQuestionTime, time) else time
                else latestQuestionTime =
                    if (latestQuestionTime > 0) min(latestQuestionTime, time) else time
            } else if (imageCount > 1) latestAnswerTime =
                if (latestAnswerTime > 0) min(latestAnswerTime, time) else time
            else latestExtraTime = if (latestExtraTime > 0) min(latestExtraTime, time) else time }
        var topExtraTime = -1L
        var latestExtraTime_b = -1L
        // The last video goes to topExtraTime if recommended and to latestExtraTime_b otherwise.
        manager.findDaily(manager.recommendVideoIds.lastOrNull())?.run {
            if (isRecommend == 1) topExtraTime = time
            else latestExtraTime_b = time
        }
        // latestExtraTime is passed fourth and latestExtraTime_b last. Any -1 means no item of
        // that kind was found.
        manager.requestRecommendDailies(
            latestQuestionTime, topQuestionTime,
            topExtraTime, latestExtraTime,
            latestAnswerTime, latestExtraTime_b)
    }

    override fun onReset() {
        val manager = DailyCache.instance
        // These lists belong to the DailyCache singleton, not to this model. Once they are
        // cleared, onEmpty finds no items and requests with every time at -1.
        manager.articleTopDailyIds.clear()
        manager.recommendArticle1Ids.clear()
        manager.recommendArticle3Ids.clear()
        manager.recommendVideoIds.clear()
        extraIndex = 0
        questionIndex = 0
        answerIndex = 0
        onEmpty()
    }

    override fun receiveEvent(event: Message?) {
        val event = event ?: return
        when (event.type) {
            EventCodes.DAILY_DATA -> {
                val arg = event.getExtra("dailyData") as? DailyData ?: return
                updateValue(arg)
            }

            EventCodes.LIVE_DATA -> {
                val arg = event.getExtra("liveData") as? PlatformLiveData ?: return
                updateValue(arg)
            }

            EventCodes.MIXED_LIST -> {
                // On error the error flag is raised and loading stops. A size of zero or less
                // hides progress, but scheduleLoad still runs.
                if (event.arg != 0) {
                    mutableErrorVisible.value = true
                    return
                }
                val size = event.getExtra("size") as? Int ?: return
                if (size <= 0) mutableProgressVisible.value = false
                scheduleLoad()
            }
        }
    }
}
