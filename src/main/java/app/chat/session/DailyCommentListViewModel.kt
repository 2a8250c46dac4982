/*
 * Shows one daily post as a paged list: a header of recommended ids and a marker, then comment ids
 * read from DailyCache in pages of up to 10. A post is bound by id through bindDailyAndComment,
 * either from the cache or after a DAILY_DATA event, and showDaily sets loadState. The list is
 * filled by loadCells, while onEmpty and onReset request more comments for the current sortOrder
 * key. Events from DailyCache either trigger another scheduleLoad or clear cells, and a cleared
 * list has its header rebuilt on the next load. A notified commentId is placed among the comments
 * and animated into view.
 */
package app.chat.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.DailyCache
import app.config.EventCodes
import app.message.Message
import app.download.ImageLoader.LoadCallback
import app.viewmodel.CellListViewModel
import app.util2.FileUtils
import app.util2.StringUtils
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData
import com.ixtetec.data.UserData
import kotlin.math.max
import kotlin.math.min

class DailyCommentListViewModel : CellListViewModel() {
    var daily: DailyData? = null
    /**
     * -1 means no post is bound, and any value of 0 or below makes every event handler return
     * early.
     */
    var dailyId: Long = -1L
    /**
     * A positive value is a comment to place among the comments and animate. -2 asks loadCells to
     * scroll to the header once. -1 means neither.
     */
    var commentId: Long = -1L

    /**
     * Starts at -1 so that the first setSortOrder call with 0 or 1 always goes ahead. 0 reads
     * firstCommentIdsByKey, and any other value reads sortedCommentIdsByKey.
     */
    private var _sortOrder = -1
    val sortOrder get() = _sortOrder

    /**
     * Set to 0 when the post is shown and to 1 while a post fetch or HTML download is pending. Set
     * to 2 when the id is invalid or the post is deleted, and to 3 when the download fails.
     */
    private val _loadState = MutableLiveData(0)
    val loadState: LiveData<Int> get() = _loadState

    /**
     * Passed back and forth with the progress flag in setSortOrder, and set to true whenever
     * comments are reloaded from scratch.
     */
    private var needReload = true

    /**
     * Builds the next page for the base list and returns nothing while no post is bound.
     */
    override fun loadCells(): List<Any> {
        val data = mutableListOf<Any>()
        val daily = daily ?: return data
        // The header is added only on the first page. With recommended ids [7, 9] it is [-1L, "7",
        // "9", -2L], and with none it is just [-2L].
        if (cells.isEmpty()) {
            //添加推荐关注数据
            val recommendIds = DailyCache.instance.dailyRecommendIds[daily.id]
            recommendIds?.forEach { data.add(it.toString()) }
            if (data.isNotEmpty()) {
                //添加推荐关注title
                data.add(0, -1L)
            }
            //将之后的评论标记
            data.add(-2L)
        }
        // This key is shared with onEmpty and onReset, so the three methods read and clear the
        // same cached lists.
        val id = "${daily.type}_${daily.id}"
        val commentIds =
            if (sortOrder == 0) {
                DailyCache.instance.firstCommentIdsByKey[id] ?: emptyList()
            } else {
                DailyCache.instance.sortedCommentIdsByKey[id] ?: emptyList()
            }
        // This index inside the returned page is where comments begin. It is 4 in the two-id
        // example, and it is 0 on later pages because they have no header.
        val firstCommentPos = data.size
        // Counts the cells from the first positive Long onward, which are the comments already
        // shown. For cells [-1L, "7", "9", -2L, 11L, 12L] the result is 6 - 4 = 2. Recommended ids
        // are Strings, so they are not counted.
        var commentPos = cells.size
        for (cell in cells) {
            if (cell is Long && cell > 0) {
                break
            }
            commentPos--
        }
        //热评评论已在前10条评论中
        commentPos = max(commentPos - if (commentId > 0) 1 else 0, 0)
        // With 25 ids cached and commentPos 20, the sublist covers indices 20 to 25, which is 5
        // comments.
        if (commentPos < commentIds.size) {
            //添加评论，每次最多10条
            data.addAll(
                commentIds.subList(
                    commentPos,
                    commentPos + minOf(10, commentIds.size - commentPos)
                )
            )
        }
        //将通知的评论插入到顶部
        if (commentId > 0) {
            // May be null. In that case a blank CommentData is passed to removeCells, and no
            // animation time is set.
            val comment = DailyCache.instance.commentDataMap[commentId]
            var pos = cells.indexOf(commentId)
            // 如果已经有了
            if (data.contains(commentId)) {
                if (pos >= 0) {
                    // 旧的先删除
                    removeCells(
                        listOf(commentId),
                        listOf(comment ?: CommentData(mapOf()))
                    )
                }
                pos = cells.size + data.indexOf(commentId)
                commentId = -1L
            }
            // 如果没有
            if (pos < 0 && commentId > 0) {
                // 将commentId加入到第二条评论 并展示加载动画
                data.add(firstCommentPos, commentId)
                pos = cells.size + firstCommentPos
            }
            // 刷新当前页数 展示插入数据的动画
            if (pos >= 0 && (commentId <= 0 || !cells.contains(commentId))) {
                comment?.startAniTime = System.currentTimeMillis() + 300
                Handler(Looper.getMainLooper()).postDelayed({
                    mutableTotalPages.value = pos + 1
                }, 300)
            }

        } else if (commentId == -2L) {
            commentId = -1L
            //将今日推荐滚动到顶部
            Handler(Looper.getMainLooper()).postDelayed({
                mutableTotalPages.value = min(firstCommentPos + 1, data.size)
            }, 600)
        }
        return data
    }

    /**
     * Requests the next 10 comments, using the number already cached for the current sort key as
     * the offset. The last argument, -1, is the same commentId value that the DAILY_COMMENTS
     * handler accepts.
     */
    override fun onEmpty() {
        val daily = daily ?: return
        val id = "${daily.type}_${daily.id}"
        val commentIds =
            if (sortOrder == 0) {
                DailyCache.instance.firstCommentIdsByKey[id] ?: emptyList()
            } else {
                DailyCache.instance.sortedCommentIdsByKey[id] ?: emptyList()
            }
        DailyCache.instance.requestDailyComments(
            daily.id,
            daily.type,
            daily.userId,
            sortOrder,
            max(commentIds.size, 0),
            10,
            -1
        )
    }

    /**
     * Fetches the post again and clears both cached comment orders for it. Because of this, the
     * onEmpty call that follows requests from offset 0.
     */
    override fun onReset() {
        with(DailyCache.instance) {
            requestDaily(dailyId)
            commentId = -1L
            needReload = true
            daily?.let {
                val id = "${it.type}_${it.id}"
                firstCommentIdsByKey[id]?.clear()
                sortedCommentIdsByKey[id]?.clear()
            }
        }
        onEmpty()
    }

    /**
     * Does nothing if the order is unchanged. Otherwise it clears the list, so the next load
     * rebuilds the header for the new order.
     */
    fun setSortOrder(sortOrder: Int) {
        if (this.sortOrder == sortOrder) return
        _sortOrder = sortOrder
        cells.clear()
        // The progress flag and needReload swap values: progress shows only if a reload is pending
        // and the post has comments, and needReload takes the old progress value.
        val v = mutableProgressVisible.value ?: false
        mutableProgressVisible.value = needReload && (daily?.commentNum ?: 0) > 0
        needReload = v
        scheduleLoad()
    }

    /**
     * Resets the list and loading state for a new post before looking it up.
     */
    fun bindDailyAndComment(dailyId: Long, commentId: Long) {
        this.commentId = commentId
        this.dailyId = dailyId
        needReload = true
        mutableProgressVisible.value = true
        mutableCurrentPage.value = 0
        cells.clear()
        // The post id 0 or below is treated like a deleted post.
        if (this.dailyId <= 0) {
            _loadState.value = 2
            return
        }
        val daily = DailyCache.instance.findDaily(this.dailyId)
        // The post is not cached yet. The DAILY_DATA event for this id later calls showDaily.
        if (daily == null) {
            _loadState.value = 1
            DailyCache.instance.requestDaily(this.dailyId)
        } else {
            showDaily(daily)
        }
    }

    /**
     * A type 0 post is shown only once its HTML file exists. All other types are shown at once.
     */
    fun showDaily(daily: DailyData) {
        // Read before the field is overwritten, so that only the first showDaily call for a
        // missing file starts the download.
        val wasSet = this.daily != null
        this.daily = daily
        if (daily.type == 0) {
            //普通图文，已下载文本，则添加；否则下载文本
            if (!StringUtils.isValidString(daily.htmlFilePath) || !FileUtils.fileExists(daily.htmlFilePath)) {
                // do download
                if (!wasSet) {
                    daily.downloadHtmlFile(object : LoadCallback {
                        override fun back(path: String?) {
                            if (path == null) {
                                //download failed
                                _loadState.value = 3
                                // Clearing the field makes the comment handlers ignore later
                                // events, because they check daily for null.
                                this@DailyCommentListViewModel.daily = null
                            } else {
                                _loadState.value = 0
                                // Posts the current field, which may have been replaced while the
                                // download ran.
                                updateCell(this@DailyCommentListViewModel.daily)
                            }
                        }

                        override fun progress(current: Float) {
                        }
                    })
                    _loadState.value = 1
                }
                // While the file is missing, later calls store the post but do not refresh its
                // cell or loadState.
                return
            }
        }
        _loadState.value = 0
        updateCell(daily)
    }

    /**
     * Bundle.getLong returns 0 for a missing key, and a null bundle gives -1. Both values lead to
     * loadState 2.
     */
    override fun registerIfNeeded(savedState: Bundle?) {
        super.registerIfNeeded(savedState)
        bindDailyAndComment(
            savedState?.getLong("dailyId") ?: -1L,
            savedState?.getLong("commentId") ?: -1L
        )
    }

    override fun receiveEvent(m: Message?) {
        when (m?.type) {
            EventCodes.DAILY_DATA -> {
                val daily = m.getExtra("dailyData") as? DailyData
                if (daily != null) {
                    // Only the bound post goes through showDaily. Any other post, such as a
                    // recommended one, only has its cell refreshed.
                    if (dailyId > 0L && daily.id == dailyId) {
                        showDaily(daily)
                    } else {
                        updateCell(daily)
                    }
                }
            }
            EventCodes.DAILY_COMMENTS -> {
                if (dailyId <= 0 || daily == null) return
                if (m.arg != 0) {
                    mutableErrorVisible.value = true
                    return
                }
                val newSize = (m.getExtra("size") as? Number)?.toInt() ?: return
                val order = (m.getExtra("order") as? Number)?.toInt() ?: return
                val did = (m.getExtra("dailyId") as? Number)?.toLong() ?: return
                val cid = (m.getExtra("commentId") as? Number)?.toLong() ?: return
                // Replies for another post, for another sort order, or for a single comment (cid
                // other than -1) are ignored.
                if (did != dailyId || sortOrder != order || cid != -1L) return

                // An empty reply hides progress, which ends paging for this order.
                if (newSize <= 0) {
                    mutableProgressVisible.value = false
                }
                scheduleLoad()
            }
            EventCodes.DAILY_FINISH -> {
                if (dailyId <= 0 || m.arg != 0) return
                val id = (m.getExtra("dailyId") as? Number)?.toLong() ?: return
                if (dailyId != id) return
                // Sets the base class flag loadingState to true once the bound post reports
                // DAILY_FINISH successfully.
                loadingState.value = true
            }
            EventCodes.DAILY_DELETE -> {
                if (dailyId <= 0 || m.arg != 0) return
                val id = (m.getExtra("dailyId") as? Number)?.toLong() ?: return
                if (dailyId != id) return
                _loadState.value = 2
            }
            EventCodes.dailyRecommend -> {
                val did = (m.getExtra("dailyId") as? Number)?.toLong() ?: return
                // The recommended ids are shown only in the header, and the header is built only
                // while cells are empty.
                if (did != dailyId || daily == null || m.arg != 0) return
                // the related list came after the header was built: build the list again with it
                cells.clear()
                scheduleLoad()
            }
            EventCodes.DAILY_COMMENT_DELETE -> {
                if (dailyId <= 0 || daily == null || m.arg != 0) return
                val newSize = (m.getExtra("size") as? Number)?.toInt() ?: return
                val did = (m.getExtra("dailyId") as? Number)?.toLong() ?: return
                // A delete that leaves no comments is ignored, so the list is not rebuilt.
                if (did != dailyId || newSize <= 0) return
                // reload comments
                needReload = true
                cells.clear()
                scheduleLoad()
            }
            EventCodes.COMMENT_ADD -> {
                // add a comment data to current comment list
                if (dailyId <= 0 || daily == null) return
                val comment = m.getExtra("commentData") as? CommentData ?: return
                // Comments for other posts are dropped. A matching comment is passed to updateCell
                // as it is.
                if (comment.contentId != dailyId) return
                updateCell(comment)
            }
            EventCodes.DAILY_OWNER_COMMENTS -> {
                if (dailyId <= 0 || daily == null || m.arg != 0) return
                val id = (m.getExtra("dailyId") as? Number)?.toLong() ?: return
                val cid = (m.getExtra("ownerId") as? Number)?.toLong() ?: return
                if (id != dailyId || cid != -1L) return
                // In order 0 the new comments are appended by a normal load. Any other order has
                // the whole list rebuilt.
                if (sortOrder == 0) {
                    mutableProgressVisible.value = true
                    scheduleLoad()
                } else {
                    // reload comments
                    needReload = true
                    cells.clear()
                    scheduleLoad()
                }
            }
            // Refreshes any cell that shows this user, whether or not a post is bound.
            EventCodes.USER_DATA -> {
                // update user data
                (m.getExtra("userData") as? UserData)?.let {
                    updateCell(it)
                }
            }
        }
    }
}
