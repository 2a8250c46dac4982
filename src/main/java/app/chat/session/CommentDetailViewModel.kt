/*
 * Backs a screen that shows one comment on a daily post together with a paged list of comment ids
 * from DailyCache. The daily id, owner comment id and comment type are read once from savedState.
 * registerIfNeeded fills dailyData and commentData from the cache or requests them, and the
 * matching events later fill them in. loadCells cuts pages of LOAD_SIZE ids from the sorted list
 * and puts an externally opened comment in front. onEmpty and onReset ask the cache for more, and
 * receiveEvent drives reloads and the state LiveData.
 */
package app.chat.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.DailyCache
import app.message.Message
import app.viewmodel.CellListViewModel
import app.config.EventCodes
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import kotlin.math.max
import kotlin.math.min

/**
 * Number of comment ids taken per page in loadCells and requested per call in onEmpty.
 */
private const val LOAD_SIZE = 10

private const val STATE_NONE = 0
private const val STATE_LOADING = 1
private const val STATE_ERROR = 2

class CommentDetailViewModel : CellListViewModel() {
    /**
     * If savedState is null the id is -1; a missing key reads as Bundle's default 0. The `<= 0`
     * checks treat both as invalid.
     */
    private val commentTypeLazy = lazy { savedState?.getInt("type") ?: -1 }
    private val dailyIdLazy = lazy { savedState?.getLong("dailyId") ?: -1L }
    private val ownerIdLazy = lazy { savedState?.getLong("ownerId") ?: -1L }

    var dailyData: DailyData? = null
    var commentData: CommentData? = null

    /**
     * Comment opened from outside that is shown ahead of its natural position; any value `<= 0`
     * means none.
     */
    private var pendingCommentId: Long = -1L

    private val state = MutableLiveData(STATE_NONE)

    override fun registerIfNeeded(arguments: Bundle?) {
        super.registerIfNeeded(arguments)

        // A null bundle keeps the previous value; a bundle without the key yields 0, which counts
        // as none.
        pendingCommentId = arguments?.getLong("commentId") ?: pendingCommentId

        if (dailyId <= 0 || ownerId <= 0) {
            state.value = STATE_ERROR
            return
        }

        dailyData = DailyCache.findDaily(dailyId)
        commentData = DailyCache.commentDataMap[ownerId]

        // Both lookups run, so either missing piece sets LOADING. Only the GET_DAILY and
        // GET_COMMENT handlers move state back to NONE, once both are present.
        if (dailyData == null) {
            state.value = STATE_LOADING
            DailyCache.requestDaily(dailyId)
        } else {
            updateValue(dailyData!!)
        }

        if (commentData == null) {
            state.value = STATE_LOADING
            DailyCache.requestComment(commentType, dailyId, ownerId)
        } else {
            updateValue(commentData!!)
        }
    }

    override fun loadCells(): List<Any> {
        val result = mutableListOf<Any>()

        val dailyData = this.dailyData
            ?: return result

        val key = "${dailyData.type}_${dailyData.id}_$ownerId"
        val commentIds = DailyCache.sortedCommentIdsByKey[key] ?: emptyList()

        // The pending cell sits outside the sorted order, so it is not counted as a page entry.
        // Example: 11 cells including the pending one and 25 ids give a shownCount of 10, then
        // `subList(10, 20)`; with 13 ids, `min(10, 3)` gives `subList(10, 13)`.
        val shownCount = max(cells.size - if (pendingCommentId > 0) 1 else 0, 0)
        if (shownCount < commentIds.size) {
            result.addAll(commentIds.subList(shownCount, shownCount + min(LOAD_SIZE, commentIds.size - shownCount)))
        }

        // The comment opened from outside is put in front and scrolled to after a short delay
        if (pendingCommentId > 0) {
            val pendingData = DailyCache.commentDataMap[pendingCommentId]
            var pendingIndex = cells.indexOf(pendingCommentId)
            // When the pending id reaches its natural page, the front copy is removed (with an
            // empty CommentData if the cache lacks it). The target becomes its offset past the
            // existing cells, and pending is cleared so later pages count normally.
            if (result.contains(pendingCommentId)) {
                if (pendingIndex >= 0) {
                    removeCells(listOf(pendingCommentId), listOf(pendingData ?: CommentData(emptyMap())))
                }

                pendingIndex = result.indexOf(pendingCommentId) + cells.size
                pendingCommentId = -1L
            }

            // Not shown yet and not in this page: it goes first in this batch, landing at index
            // `cells.size`.
            if (pendingIndex < 0 && pendingCommentId > 0) {
                result.add(0, pendingCommentId)
                pendingIndex = cells.size
            }

            // Skipped when the pending cell was already in cells from an earlier batch. The 300 ms
            // animation start matches the delayed post, which posts index + 1, e.g. 11 for index
            // 10.
            if (pendingIndex >= 0 && (pendingCommentId <= 0 || !cells.contains(pendingCommentId))) {
                pendingData?.startAniTime = System.currentTimeMillis() + 300
                Handler(Looper.getMainLooper()).postDelayed({
                    totalPages.value = pendingIndex + 1
                }, 300)
            }
        }

        return result
    }

    override fun onEmpty() {
        val dailyData = this.dailyData
            ?: return

        // Uses the same offset as loadCells, so the request starts right after the already shown
        // sorted ids.
        DailyCache.requestDailyComments(dailyData.id, dailyData.type,
            dailyData.userId, 1, max(cells.size - if (pendingCommentId > 0) 1 else 0, 0), LOAD_SIZE, ownerId)
    }

    /**
     * Drops the pending comment and empties both cached id lists for this key before requesting
     * again.
     */
    override fun onReset() {
        pendingCommentId = -1

        dailyData?.let {
            val key = "${it.type}_${it.id}_$ownerId"
            DailyCache.firstCommentIdsByKey[key]?.clear()
            DailyCache.sortedCommentIdsByKey[key]?.clear()
        }

        onEmpty()
    }

    fun getState(): LiveData<Int> = state

    /**
     * Every branch first checks that the message concerns this daily or owner comment and ignores
     * it otherwise.
     */
    override fun receiveEvent(message: Message?) {
        if (message == null) return

        when (message.type) {
            EventCodes.GET_DAILY -> {
                if (dailyId <= 0) return

                val dailyData = message.getExtra("dailyData") as? DailyData ?: return
                if (dailyData.id != dailyId) return
                this.dailyData = dailyData

                updateValue(dailyData)

                if (this.dailyData != null && commentData != null) {
                    state.value = STATE_NONE
                }
            }
            EventCodes.GET_COMMENT -> {
                if (ownerId <= 0) return

                // For this event the commentId extra identifies the owner comment and is compared
                // with ownerId; null data means it could not be loaded.
                val commentId = message.getExtra("commentId") as? Long ?: return
                val commentData = message.getExtra("commentData") as? CommentData

                if (commentId != ownerId) return

                if (commentData == null) {
                    state.value = STATE_ERROR
                    return
                }
                this.commentData = commentData

                updateValue(commentData)

                if (this.dailyData != null && this.commentData != null) {
                    state.value = STATE_NONE
                }
            }
            EventCodes.GET_DAILY_COMMENTS -> {
                if (dailyId <= 0 || dailyData == null) {
                    return
                }

                // A nonzero arg marks a failed request; the list is not rebuilt.
                if (message.arg != 0) {
                    errorVisible.value = true
                    return
                }

                val size = message.getExtra("size") as? Number ?: return
                val order = message.getExtra("order") as? Number ?: return
                val dailyId = message.getExtra("dailyId") as? Number ?: return
                val commentId = message.getExtra("commentId") as? Number ?: return

                if (dailyId.toLong() != this.dailyId || commentId.toLong() != this.ownerId) {
                    return
                }

                // An empty response hides the progress indicator; scheduleLoad still runs to
                // rebuild from the cache.
                if (size.toInt() <= 0) {
                    progressVisible.value = false
                }
                scheduleLoad()
            }
            EventCodes.ADD_COMMENT -> {
                if (dailyId <= 0 || dailyData == null) {
                    return
                }

                if (message.arg != 0) {
                    return
                }

                val dailyId = message.getExtra("dailyId") as? Number ?: return
                val ownerId = message.getExtra("ownerId") as? Number ?: return

                if (dailyId.toLong() != this.dailyId || ownerId.toLong() != this.ownerId) {
                    return
                }

                // A new comment under this owner shows progress and reloads the list.
                progressVisible.value = true
                scheduleLoad()
            }
            EventCodes.UPDATE_COMMENT -> {
                if (dailyId <= 0 || dailyData == null) {
                    return
                }

                val commentData = message.getExtra("commentData") as? CommentData ?: return
                // Only comments whose contentId is this daily are applied.
                if (commentData.contentId != dailyId) return
                updateValue(commentData)
            }
            EventCodes.UPDATE_USER -> {
                val userData = message.getExtra("userData") as? UserData ?: return
                updateValue(userData)
            }
            EventCodes.DELETE_DAILY -> {
                if (dailyId <= 0 || message.arg != 0) {
                    return
                }

                val dailyId = message.getExtra("dailyId") as? Number ?: return
                if (this.dailyId != dailyId.toLong()) {
                    return
                }

                // Deleting the daily sets loadingState, while hiding it in the next branch sets
                // the error state.
                loadingState.value = true
            }
            EventCodes.HIDE_DAILY -> {
                if (dailyId <= 0 || message.arg != 0) {
                    return
                }

                val dailyId = message.getExtra("dailyId") as? Number ?: return
                if (this.dailyId != dailyId.toLong()) {
                    return
                }

                state.value = STATE_ERROR
            }
        }
    }

    /**
     * The getters read the lazies, so each id is fixed after its first access.
     */
    val dailyId: Long
        get() = dailyIdLazy.value

    val ownerId: Long
        get() = ownerIdLazy.value

    val commentType: Int
        get() = commentTypeLazy.value
}
