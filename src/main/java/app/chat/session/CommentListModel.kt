/*
 * Pages the comments of one live event. loadCells takes the next slice of at most 20 comment ids
 * that PlatformLiveManager keeps for liveData.id and resolves each one through
 * DailyCache.commentDataMap. onEmpty asks for 20 more comments starting from the last shown
 * comment's createdTime. sendComment and loadNewerComments instead send the first cell's
 * createdTime as refreshTime. Replies come back as COMMENTS_LOADED events: when refreshTime is not
 * positive the model calls scheduleLoad, and otherwise the supplied comments go to
 * insertPagedCells. Every entry point does nothing until liveData is set.
 */
package app.chat.session

import app.account.DailyCache
import app.account.PlatformLiveManager
import app.config.EventCodes
import app.message.Message
import app.util2.StringUtils
import app.util2.ToastUtils
import app.viewmodel.CellListViewModel
import com.ixtetec.data.CommentData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.crash.CrashApplication
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

class CommentListModel : CellListViewModel() {

    private val comments = ArrayList<CommentData>()
    var liveData: PlatformLiveData? = null

    override fun loadCells(): List<Any> {
        val tempCells = ArrayList<Any>()
        val liveData = liveData
        if (liveData != null) {
            // If the manager has no id list for this live, an empty list is used, so the slice
            // below is empty.
            val commentIds = PlatformLiveManager.instance.commentIds[liveData.id] ?: mutableListOf()
            val commentSize = commentIds.size
            // The slice runs from cells.size to min(commentSize, cells.size + 20). For example,
            // with 45 ids and 40 cells it reads ids 40 to 44.
            val readIds = commentIds.subList(cells.size, min(commentSize, cells.size + 20))
            for (commentId in readIds) {
                // Ids are converted to Long for the cache lookup, and any id without a cached
                // comment is dropped.
                val comment = DailyCache.instance.commentDataMap[commentId.toLong()]
                if (comment != null) {
                    tempCells.add(comment)
                }
            }
        }
        if (tempCells.isNotEmpty()) {
            // Set only when this call read something. For example, 20 existing cells give 19, and
            // no cells give 0.
            currentPage.value = max(cells.size - 1, 0)
        }
        return tempCells
    }


    override fun onEmpty() {
        val liveData = this.liveData
        if (liveData != null) {
            // lastTime is the last cell's createdTime. It is -1 when the list is empty or the last
            // cell is not a CommentData. refreshTime -1 makes the reply take the first-load branch
            // of receiveEvent.
            PlatformLiveManager.instance.requestComments(
                liveId = liveData.id, limit = 20,
                refreshTime = -1,
                lastTime = (cells.lastOrNull() as? CommentData)?.createdTime ?: -1L)
        }
    }

    fun sendComment(type: Int, content: String,
                    respondUserId: Long, respondId: Long) {
        val liveData = this.liveData
        if (liveData != null) {
            // respondUserId goes out as replyId and respondId as commentId. refreshTime is the
            // newest shown comment's time, or -1 when there is none.
            PlatformLiveManager.instance.postComment(
                liveId = liveData.id, replyId = respondUserId, commentId = respondId,
                refreshTime = (cells.firstOrNull() as? CommentData)?.createdTime ?: -1L,
                commentType = type, content = content)
        }
    }

    fun loadNewerComments() {
        val liveData = this.liveData
        if (liveData != null) {
            // Fetches up to 10 comments with lastTime -1. A positive refreshTime sends the reply
            // through the insert branch of receiveEvent.
            PlatformLiveManager.instance.requestComments(
                liveId = liveData.id, limit = 10, refreshTime = (cells.firstOrNull() as? CommentData)?.createdTime ?: -1L,
                lastTime = -1)
        }
    }

    override fun receiveEvent(event: Message?) {
        val liveData = this.liveData ?: return
        val event = event ?: return
        when (event.type) {
            EventCodes.COMMENTS_LOADED -> {
                // Both size and liveId are required, and an event missing either one is dropped
                // before the live id is compared.
                val arg = event.getExtra("size") as? Int ?: return
                val liveId = event.getExtra("liveId") as? Long ?: return
                val refreshTime = event.getExtra("refreshTime") as? Long ?: -1L
                val lastTime = event.getExtra("lastTime") as? Long
                val insertData = event.getExtra("insertData") as? MutableList<*> ?: mutableListOf<CommentData>()
                // Replies for another live event are ignored.
                if (liveData.id != liveId) return
                // A missing refreshTime counts as -1 and falls into this branch.
                if (refreshTime <= 0) {
                    // 首次加载
                    if (event.arg != 0) {
                        errorVisible.value = true
                        return
                    }
                    // A size of zero or less hides the progress indicator, but scheduleLoad still
                    // runs.
                    if (arg <= 0) progressVisible.value = false
                    scheduleLoad()
                } else {
                    // 插入一段消息
                    if (insertData.isNotEmpty()) {
                        // insertData is only known as MutableList<*>, so its nulls are removed and
                        // the elements are passed unchecked under key 0.
                        insertPagedCells(sortedMapOf(0 to insertData.filterNotNull()))
                    }
                }
            }

            EventCodes.COMMENT_SENT -> {
                if (event.arg != 0) {
                    // The failure toast shows the server text if StringUtils.isValidString accepts
                    // it, and a fixed message otherwise.
                    ToastUtils.showToast(CrashApplication.getContext(), if (StringUtils.isValidString(event.text)) {
                        event.text.toString()
                    } else "发表失败")
                    return
                }
                ToastUtils.showToast(CrashApplication.getContext(), "发表成功")
                currentPage.value = 0
            }
        }
    }
}
