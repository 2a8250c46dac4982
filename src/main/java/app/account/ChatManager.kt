/*
 * Keeps the signed-in user's conversation list, per-conversation chat history, user messages
 * grouped by source, and good, comment and fan notifications in memory, and mirrors chat history
 * to month files in the external "chat" directory. Each request method sends its parameters
 * through ChatApi with a handler object; the handler merges the response into the shared maps and
 * id lists and posts an EventCodes message on MessageBus so listeners can redraw. Conversation
 * rows pass through updateChatList and are re-placed in chatListIds by insertChatListById, which
 * expects the id to have been removed first. Chat history flows from getChatMessages (cache, else
 * the newest readable month file) through the merge in getUserChatHandler to saveChatMessages,
 * which queues the rewrite of each affected month file on a single background thread. Push events
 * arrive in receiveEvent and start a fetch of newer rows for the list they name.
 */
package app.account

import android.util.LongSparseArray
import androidx.core.util.valueIterator
import app.R
import app.api.ChatApi
import app.base.ApiClient
import app.base.BaseController
import app.config.EventCodes
import app.constants.StatusCodes
import app.message.Message
import app.message.MessageBus
import app.util2.AppContext
import app.util2.FileUtils
import app.util2.Logger
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ToastUtils
import app.util2.ResourceUtils
import com.ixtetec.data.ChatData
import com.ixtetec.data.ChatListData
import com.ixtetec.data.CommentNotifyData
import com.ixtetec.data.FanNotifyData
import com.ixtetec.data.GoodNotifyData
import com.ixtetec.data.UserMessageData
import org.json.JSONArray
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

object ChatManager : BaseController() {

    // Callers also reach the manager as ChatManager.instance and ChatManager.getInstance()
    @get:JvmName("instance")
    val instance: ChatManager get() = this

    @JvmStatic
    fun getInstance(): ChatManager = this
    /**
     * Set by chatListHandler to whether the last chat-list page returned at least one row; starts
     * true. While it is true, insertChatListById does not append a conversation that sorts below
     * every loaded row, because a later page may still hold its place.
     */
    private var chatListLoaded: Boolean = true
    /**
     * Maps the key "userId_targetId_sessionType" to that conversation's month file names, newest
     * first, as read from the key's .chat index file. getChatFileNames fills it lazily, and
     * saveChatMessages and getChatMessages edit the same list objects in place.
     */
    private val chatFileIndex = hashMapOf<String, MutableList<String>>()
    /**
     * One worker thread, so month-file writes queued by saveChatMessages run one at a time in the
     * order they were submitted; it is created on first use.
     */
    private val executor: ScheduledThreadPoolExecutor by lazy {
        ScheduledThreadPoolExecutor(1)
    }

    /**
     * Conversation ids in display order, higher top first, then newest lastTime; an id should
     * appear once, so callers remove it before re-inserting it.
     */
    val chatListIds = mutableListOf<Long>()
    val goodNotifyIds = mutableListOf<Long>()
    val commentNotifyIds = mutableListOf<Long>()
    val fanNotifyIds = mutableListOf<Long>()
    /**
     * Message ids per source in server order; a list is created in getUserMessageHandler the first
     * time its source answers, and delUserMessageHandler removes deleted ids from every list.
     */
    val userMessageIdsBySource = LongSparseArray<MutableList<Long>>()
    val userMessages = hashMapOf<Long, UserMessageData>()
    val chatLists = hashMapOf<Long, ChatListData>()
    /**
     * In-memory chat history per conversation key, newest message first; both the merge in
     * getUserChatHandler and the month filter in saveChatMessages depend on that order.
     */
    val chatCache = hashMapOf<String, MutableList<ChatData>>()
    val goodNotifies = hashMapOf<Long, GoodNotifyData>()
    val commentNotifies = hashMapOf<Long, CommentNotifyData>()
    val fanNotifies = hashMapOf<Long, FanNotifyData>()
    val storageTag = "saf&("

    // Keeps chatListIds ordered by top first, then by lastTime, newest first
    private fun insertChatListById(chatListId: Long): Boolean {
        // Precondition: chatListId is not already in chatListIds and its row is in chatLists,
        // otherwise nothing is inserted and false is returned. Example: rows with top/lastTime
        // (1,90), (0,50), (0,30) and a new row (0,40): the first is skipped as its top is higher,
        // 50 is newer than 40 so the scan goes on, and 40 >= 30 inserts the id at index 2.
        val chatList = chatLists[chatListId]
        if (chatList != null) {
            val tTop = chatList.top
            val tTime = chatList.lastTime
            for (i in 0 until chatListIds.size) {
                // Ids whose row has been dropped from chatLists are skipped instead of compared.
                val chatListItem = chatLists[chatListIds[i]] ?: continue
                if (tTop < chatListItem.top) continue
                if (tTop > chatListItem.top) {
                    chatListIds.add(i, chatListId)
                    return true
                }
                // An equal lastTime places the new row ahead of the existing one.
                if (tTime >= chatListItem.lastTime) {
                    chatListIds.add(i, chatListId)
                    return true
                }
            }
            // The row sorts after every loaded row: it is appended only when chatListLoaded is
            // false; otherwise false is returned and the id stays out of chatListIds.
            if (!chatListLoaded) {
                chatListIds.add(chatListId)
                return true
            }
        }
        return false
    }

    /**
     * Creates or refreshes the ChatListData for the row's numeric "id". When cats is given and the
     * row already existed, cats ends up holding the row's lastTime from before the update, so
     * callers can tell whether the conversation moved; for a new row cats stays empty, which
     * callers read as -1. Returns null, with no event, for a missing map, a non-numeric id or a
     * negative id.
     */
    private fun updateChatList(item: Map<String, Any?>?, cats: MutableList<Long>?): ChatListData? {
        if (null == item) return null
        val id = (item["id"] as? Number)?.toLong() ?: return null
        val chatListItem = chatLists[id]
        val chatList = chatListItem?.apply {
            // The old lastTime has to be captured here, before fromMap overwrites it.
            cats?.clear()
            cats?.add(lastTime)
            fromMap(item)
        } ?: ChatListData(item).apply {
            // A new conversation whose partner is not cached yet starts a user-info fetch.
            if (fromUserId >= 0L) {
                if (!UserController.users.containsKey(fromUserId)) {
                    UserController.getUserInfo(fromUserId)
                }
            }
        }
        if (chatList.id >= 0L) {
            // A row without both a positive startTime and a positive lastTime is removed from the
            // map, yet it is still posted and returned, so callers can take it out of chatListIds.
            if (chatList.startTime > 0L && chatList.lastTime > 0L) {
                chatLists[id] = chatList
            } else {
                chatLists.remove(id)
            }
        } else {
            return null
        }
        // CHAT_LIST_ITEM goes out for kept and removed rows alike.
        MessageBus.postMessage(EventCodes.CHAT_LIST_ITEM, 0, "", hashMapOf(Pair("data", chatList)))
        return chatList
    }

    /**
     * Only PUSH_MESSAGE events are handled; their "message" extra names the action, and the
     * event's extras are passed on with it.
     */
    override fun receiveEvent(event: Message?) {
        if (event != null && event.type == StatusCodes.PUSH_MESSAGE) {
            val action = event.getExtra("message") as? String ?: return
            handleEvent(action, event.extras)
        }
    }

    /**
     * Refreshes user data first, then fetches whatever the push names, 20 rows at a time. For each
     * notify list the time of its first, newest entry becomes refreshTime so only newer rows are
     * asked for; with an empty list -1 is passed, which the request methods leave out of the
     * request.
     */
    fun handleEvent(action: String, extras: Map<String, Any>) {
        UserController.fetchUserMain()
        when (action) {
            "fanNotify" -> {
                val data = fanNotifyIds.firstOrNull()?.let { fanNotifies[it] }
                requestFanNotifies(20, data?.time ?: -1, -1)
            }

            "goodNotify" -> {
                val data = goodNotifyIds.firstOrNull()?.let { goodNotifies[it] }
                requestGoodNotifies(20, data?.time ?: -1, -1)
            }

            "commentNotify" -> {
                val data = commentNotifyIds.firstOrNull()?.let { commentNotifies[it] }
                requestCommentNotifies(20, data?.time ?: -1, -1)
            }

            "userMessage" -> {
                // The source arrives as a string; a missing or unparsable value falls back to -1,
                // which is then also the key used for the id list.
                val source = (extras["source"] as? String)?.toLongOrNull() ?: -1L
                val data = userMessageIdsBySource[source]?.firstOrNull()?.let { userMessages[it] }
                requestUserMessages(source, 20, data?.time ?: -1, -1)
            }

            "userChat" -> {
                // A "userChat" push without a parsable fromUserId is ignored; sessionType falls
                // back to 0.
                val fromUserId = (extras["fromUserId"] as? String)?.toLongOrNull() ?: return
                val sessionType = (extras["sessionType"] as? String)?.toIntOrNull() ?: 0
                requestLastChat(sessionType, fromUserId)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Drops every cached conversation, message, notification and file index, then deletes the
     * whole external "chat" directory, so later reads start from nothing.
     */
    override fun reportName() {
        super.reportName()
        chatListIds.clear()
        goodNotifyIds.clear()
        commentNotifyIds.clear()
        fanNotifyIds.clear()
        userMessageIdsBySource.clear()
        userMessages.clear()
        chatLists.clear()
        chatCache.clear()
        chatFileIndex.clear()
        goodNotifies.clear()
        commentNotifies.clear()
        fanNotifies.clear()
        FileUtils.deleteExternalDir(AppContext.context, "chat")
    }

    /**
     * Returns the live cached list for this conversation. On first access the list is registered
     * before the index file is read, and a missing or unparsable index leaves it empty. The key
     * embeds the current user id, so histories of different accounts stay apart.
     */
    private fun getChatFileNames(sessionType: Int, targetId: Long): MutableList<String> {
        val userId = UserController.currentUser.userId
        val key = "${userId}_${targetId}_${sessionType}"
        return chatFileIndex[key] ?: mutableListOf<String>().apply {
            chatFileIndex[key] = this
            FileUtils.readText(AppContext.context, "chat", "${key}.chat")?.apply {
                val index = StringUtils.parseJson(this) as? List<String>
                index?.let { addAll(it) }
            }
        }
    }

    /**
     * Returns the cached history for the conversation, creating it on first access. Only the first
     * readable month file in the index is loaded, which is the newest month because the index is
     * kept in descending order; if no listed file parses, the list stays empty.
     */
    fun getChatMessages(sessionType: Int, targetId: Long): MutableList<ChatData> {
        val userId = UserController.currentUser.userId
        val key = "${userId}_${targetId}_${sessionType}"
        // Registering the list before loading means every later caller gets this same object,
        // which the handlers then edit in place.
        return chatCache[key] ?: mutableListOf<ChatData>().apply {
            chatCache[key] = this
            val fileNames = getChatFileNames(sessionType, targetId)
            while (fileNames.size > 0) {
                val fileName = fileNames.firstOrNull() ?: break
                val json = FileUtils.readText(AppContext.context, "chat", fileName)
                val chats = StringUtils.parseJson(json) as? List<Map<String, Any?>>
                if (null != chats) {
                    for (row in chats) {
                        this.add(ChatData(row))
                    }
                    // Stopping after one parsed file leaves older months on disk only.
                    break
                }
                // The file could not be read: drop it from the index and try the next one
                FileUtils.deleteExternalFile(AppContext.context, "chat", fileName)
                fileNames.removeFirst()
                FileUtils.saveText(
                    AppContext.context,
                    "chat",
                    "${key}.chat", JSONArray(fileNames).toString()
                )
            }
        }

    }

    /**
     * Sorts file names in descending string order. Within one index the names share the key prefix
     * and end in millisecond month starts of equal digit count, so "k_1700000000000.chat" comes
     * before "k_1690000000000.chat", putting the newest month first.
     */
    private object ChatListCompare : Comparator<String> {
        override fun compare(t: String, t2: String): Int {
            return t2.compareTo(t)
        }
    }

    /**
     * Rewrites the month file that holds timeStamp from the cached history and updates the index.
     * The first value from TimeUtils.getMonthDayTimestamps with its day set to 1 gives the start
     * bound; the last value plus one day, again set to day 1, gives the end bound. The file name
     * is the key plus the start, e.g. key "7_42_0" and start 1700000000000 give
     * "7_42_0_1700000000000.chat".
     */
    fun saveChatMessages(sessionType: Int, targetId: Long, timeStamp: Long) {
        val userId = UserController.currentUser.userId
        val key = "${userId}_${targetId}_${sessionType}"
        val label = TimeUtils.getMonthDayTimestamps(timeStamp)

        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(label[0])
        calendar.set(Calendar.DATE, 1)
        val timeMonthStart = calendar.timeInMillis

        // label must not be empty; the added 24 hours move the last value one day forward before
        // its day is reset to 1.
        calendar.setTimeInMillis(label[label.size - 1] + 60 * 60 * 24 * 1000L)
        calendar.set(Calendar.DATE, 1)
        val timeMonthEnd = calendar.timeInMillis

        val chats = getChatMessages(sessionType, targetId)
        val chatFileNames = getChatFileNames(sessionType, targetId)
        val monthCats = mutableListOf<ChatData>()
        // Relies on newest-first order: the loop stops at the first chat older than the month
        // start and skips chats at or after the end bound.
        for (chat in chats) {
            if (chat.time < timeMonthStart) break
            if (chat.time >= timeMonthEnd) continue
            monthCats.add(chat)
        }
        val chatFileName = "${key}_${timeMonthStart}.chat"
        // A month with chats adds its name to the index in sorted position and queues the file
        // write; a month left without chats has its index entry and its file removed.
        if (monthCats.size > 0) {
            if (!chatFileNames.contains(chatFileName)) {
                chatFileNames.add(chatFileName);
                chatFileNames.sortWith(ChatListCompare)
            }
            // The rows are converted here on the calling thread, so the background write gets its
            // own list instead of the live cache list.
            val chatText = monthCats.map { it.toMap() };
            executor.execute(SaveChatRunnable(chatFileName, chatText))
        } else {
            if (chatFileNames.contains(chatFileName)) {
                chatFileNames.remove(chatFileName)
            }
            FileUtils.deleteExternalFile(AppContext.context, "chat", chatFileName)
        }
        // The index file is written at once on the calling thread, while the month file is written
        // later by the executor.
        FileUtils.saveText(
            AppContext.context, "chat",
            "${key}.chat", JSONArray(chatFileNames).toString()
        );
    }

    /**
     * Forgets the conversation both in memory and on disk.
     */
    fun clearSession(sessionType: Int, targetId: Long) {
        val userId = UserController.currentUser.userId
        val key = "${userId}_${targetId}_${sessionType}"
        // Dropping the cached index first makes getChatFileNames re-read the index file, so the
        // names deleted below are those listed on disk; the reloaded list is emptied as it goes,
        // leaving an empty list cached for the key.
        chatFileIndex.remove(key);
        chatCache.remove(key);
        val chatFileNames = getChatFileNames(sessionType, targetId)
        while (chatFileNames.size > 0) {
            FileUtils.deleteExternalFile(AppContext.context, "chat", chatFileNames.removeFirst());
        }
        FileUtils.deleteExternalFile(AppContext.context, "chat", "${key}.chat");
    }

    /**
     * Asks for up to 20 chats newer than the newest cached one; with no history -1 is passed and
     * the request leaves refreshTime out.
     */
    fun requestLastChat(sessionType: Int, fromUserId: Long) {
        val lastChat = getChatMessages(sessionType, fromUserId).firstOrNull()
        requestUserChat(sessionType, fromUserId, 20, lastChat?.time ?: -1, -1)
    }

    /**
     * Handles one chat-list page. Users embedded in the rows are upserted, each row goes through
     * updateChatList, and its id is appended to chatListIds; nothing here clears the list first. A
     * failed or unparsable response counts as zero rows, and CHAT_LIST carries the number of ids
     * appended.
     */
    private val chatListHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var size = 0
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    val items = info["chatInfos"] as? List<MutableMap<String, Any?>>
                    if (null != items) {
                        // Captured before the loop: a row whose id equals the previously last row
                        // is not appended a second time, which drops the overlap at a page
                        // boundary.
                        val lastItem = chatListIds.lastOrNull()?.run { chatLists[this] }
                        for (item in items) {
                            val fromUserId = (item["fromUserId"] as? Number)?.toLong() ?: -1L
                            val userName = item["userName"]
                            val userImg = item["userImg"]
                            val identity = item["userIdentity"]
                            val fullName = item["fullName"]
                            val workUnit = item["workUnit"]
                            val workImg = item["workImg"]
                            // A user record is built only when there is a positive fromUserId and
                            // a userName; the optional fields are copied only when present.
                            if (fromUserId > 0L && null != userName) {
                                val user = mutableMapOf<String, Any>(
                                    Pair("userId", fromUserId),
                                    Pair("userName", userName)
                                ).apply {
                                    if (null != userImg) this["userImg"] = userImg;
                                    if (null != identity) this["userIdentity"] = identity;
                                    if (null != fullName) this["fullName"] = fullName;
                                    if (null != workUnit) this["workUnit"] = workUnit;
                                    if (null != workImg) this["workImg"] = workImg;
                                }
                                UserController.updateUser(user)
                            }
                            val chatList = updateChatList(item, null)
                            if (null != chatList) {
                                if (lastItem?.id != chatList.id) {
                                    chatListIds.add(chatList.id)
                                    size++;
                                }
                            }
                        }
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onChatList json解析失败:${body.bizContent}");
                }
            }
            // An empty or failed page sets chatListLoaded to false, which lets insertChatListById
            // append rows at the end.
            chatListLoaded = size > 0
            MessageBus.postMessage(EventCodes.CHAT_LIST, code, message, hashMapOf(Pair("size", size)))
        }
    }

    fun requestChatListPage(start: Int, limit: Int) {
        val map = hashMapOf<String, Any>(
            Pair("start", start),
            Pair("limit", limit)
        )
        ChatApi.getChatList(map, chatListHandler, null);
    }

    /**
     * On success removes the conversation named by the response "id" from the ordered ids, deletes
     * its local history through clearSession and removes the row, then posts the removed row, or
     * null when it was not cached, with DEL_CHAT_LIST. The response's userMain is applied as well.
     */
    private val delChatListHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var item: ChatListData? = null
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    item = (info["id"] as? Number)?.toLong()?.run {
                        chatListIds.remove(this);
                        // clearSession needs the row's sessionType and fromUserId, so it must run
                        // before the row is removed.
                        chatLists[this]?.apply {
                            clearSession(sessionType, fromUserId);
                        }
                        chatLists.remove(this)
                    }
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onDelChatListItem json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(
                EventCodes.DEL_CHAT_LIST, code, message, hashMapOf(
                    Pair("chatList", item)
                )
            )
        }
    }

    fun requestDelChatList(id: Long) {
        ChatApi.delChatListItem(
            mapOf(
                Pair("id", id)
            ), delChatListHandler,
            null
        );
    }

    /**
     * After a top change the row is refreshed and moved; removing the id before insertChatListById
     * keeps it from appearing twice. CHAT_LIST_UPDATE carries 1 on success and 0 otherwise.
     */
    private val topChatListHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var size = 0
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    val chatListItem = info["chatInfo"] as? Map<String, Any?>
                    val chatList = updateChatList(chatListItem, null)
                    if (null != chatList) {
                        chatListIds.remove(chatList.id)
                        insertChatListById(chatList.id)
                        size++;
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onTopChatListItem json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.CHAT_LIST_UPDATE, code, message, hashMapOf(Pair("size", size)))
        }
    }

    fun requestTopChatList(id: Long, top: Int) {
        val map = hashMapOf<String, Any>(
            Pair("id", id),
            Pair("top", top)
        )
        ChatApi.topChatListItem(map, topChatListHandler, null);
    }

    /**
     * Refreshes the read conversation row and applies userMain; READ_CHAT_LIST carries the row id,
     * or -1 when the response held no usable row.
     */
    private val readChatListHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var id = -1L
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    updateChatList(info["chatInfo"] as? Map<String, Any?>, null)?.apply {
                        id = this.id
                    }
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onReadChatListItem json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.READ_CHAT_LIST, code, message, hashMapOf(Pair("id", id)))
        }
    }

    fun requestReadChatList(id: Long, sessionType: Int, fromUserId: Long) {
        val map = hashMapOf<String, Any>(
            Pair("sessionType", sessionType),
            Pair("fromUserId", fromUserId)
        )
        // A non-positive id is left out, so only sessionType and fromUserId are sent.
        if (id > 0) {
            map["id"] = id
        }
        ChatApi.readChatListItem(map, readChatListHandler, null);
    }

    /**
     * Shared by requestUserChat and requestSendChat: the request map comes back as extra, so the
     * peer, paging times and localId are read from it. The conversation row is refreshed and
     * re-sorted, the returned chats are merged into the cached history, the touched months are
     * saved, and USER_CHAT carries the merged chats, followed by CHAT_LIST_UPDATE when the row
     * moved.
     */
    private val getUserChatHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val sessionType = (extra?.get("sessionType") as? Number)?.toInt() ?: -1
            // Fetch requests carry fromUserId and send requests carry toUserId; either one names
            // the peer.
            val fromUserId = ((extra?.get("fromUserId") as? Number)
                ?: (extra?.get("toUserId") as? Number))?.toLong() ?: -1L
            val lastTime = (extra?.get("lastTime") as? Number)?.toLong() ?: -1L
            val refreshTime = (extra?.get("refreshTime") as? Number)?.toLong() ?: -1L
            // Only send requests set localId, so fetches report 0.
            val localId = (extra?.get("localId") as? Number)?.toLong() ?: 0L
            var chats: MutableList<ChatData>? = null
            var chatSize = 0
            val insertChats = mutableListOf<ChatData>()
            var minTime = 0L
            var maxTime = 0L
            var chatListSize = 0
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    val cats = mutableListOf<Long>()
                    updateChatList(info["chatInfo"] as? Map<String, Any?>, cats)?.apply {
                        val catTime = cats.firstOrNull() ?: -1L
                        // A missing previous lastTime (a new row) or a changed one means the row
                        // has to move to its new sorted place.
                        if (catTime <= 0L || catTime != this.lastTime) {
                            chatListIds.remove(id);
                            insertChatListById(id);
                            chatListSize++;
                        }
                    }
                    val items = info["chats"] as? List<Map<String, Any?>>
                    if (null != items) {
                        // The cached list is edited in place, so the in-memory history and the
                        // saves below both see the new chats.
                        chats = getChatMessages(sessionType, fromUserId)
                        // Used when paging older: an item equal to the current oldest cached chat
                        // is the page overlap and is not appended again.
                        val lastId = chats.lastOrNull()?.id ?: -1L
                        var chatIndex = 0
                        for (item in items) {
                            val chatItem = ChatData(item);
                            if (chatItem.id <= 0) {
                                continue;
                            }
                            // Rows are expected newest first, so maxTime ends as the first valid
                            // item's time and minTime as the last one's.
                            minTime = chatItem.time
                            if (maxTime == 0L) {
                                maxTime = minTime;
                            }
                            // With no lastTime (a refresh or a send) items are merged by time;
                            // with a lastTime they are older history appended at the end.
                            if (lastTime <= 0L) {
                                // Merge into the cached list, which is ordered newest first
                                var breaker = false;
                                // chatIndex is not reset between items, so each search starts
                                // after the previous item. Example: cached times [100, 80] and
                                // items 90 then 85: 90 passes 100 and is inserted at 1, cursor 2;
                                // 85 meets 80 at 2 and is inserted there, giving [100, 90, 85,
                                // 80].
                                while (chatIndex < chats.size) {
                                    val chat = chats[chatIndex]
                                    // An equal id means the item is already cached; the scan then
                                    // just stops and nothing is added or counted.
                                    if (chat.id != chatItem.id) {
                                        if (chat.time > chatItem.time) {
                                            chatIndex++;
                                            continue;
                                        }
                                        // Inserted before the first cached chat that is not newer,
                                        // so equal times put the new item first.
                                        chats.add(chatIndex, chatItem);
                                        chatIndex++;
                                        chatSize++;
                                        insertChats.add(chatItem)
                                    }
                                    breaker = true;
                                    break;
                                }
                                // No cached chat at or after the cursor was older or equal, so the
                                // item goes at the end.
                                if (!breaker) {
                                    chatIndex++;
                                    chatSize++;
                                    chats.add(chatItem);
                                    insertChats.add(chatItem)
                                }
                            } else if (lastId != chatItem.id) {
                                // Appended chats are counted but not added to insertChats, which
                                // lists only chats merged by time.
                                chatSize++;
                                chats.add(chatItem);
                            }
                        }
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onGetUserChat json解析失败:${body.bizContent}");
                }
            }
            // The month of the newest item is saved, and when the oldest item falls in a different
            // yyyyMM month that month is saved as well.
            if (maxTime > 0L) {
                saveChatMessages(sessionType, fromUserId, maxTime);
            }
            if (minTime > 0L) {
                val maxDate = TimeUtils.formatTimeDefault("yyyyMM", maxTime)
                val minDate = TimeUtils.formatTimeDefault("yyyyMM", minTime)
                if (minDate != maxDate) {
                    saveChatMessages(sessionType, fromUserId, minTime);
                }
            }
            // Response codes 12007 and 12008 show a toast with the chat_blocked or chat_blocking
            // string; the event below is still posted with that code.
            when (code) {
                12007 -> {
                    ToastUtils.showToast(AppContext.context, ResourceUtils.getString(R.string.chat_blocked));
                }

                12008 -> {
                    ToastUtils.showToast(AppContext.context, ResourceUtils.getString(R.string.chat_blocking));
                }
            }
            // refreshTime and lastTime are echoed so listeners can tell a refresh from paging, and
            // localId is passed back from a send request.
            MessageBus.postMessage(
                EventCodes.USER_CHAT,
                code,
                message,
                hashMapOf(
                    Pair("chatSize", chatSize),
                    Pair("sessionType", sessionType),
                    Pair("fromUserId", fromUserId),
                    Pair("refreshTime", refreshTime),
                    Pair("lastTime", lastTime),
                    Pair("localId", localId),
                    Pair("insertChats", insertChats),
                )
            )
            if (chatListSize > 0) {
                MessageBus.postMessage(EventCodes.CHAT_LIST_UPDATE, code, message, hashMapOf(Pair("size", 1)))
            }
        }
    }

    /**
     * Each time is sent only when positive; the handler appends the returned chats when lastTime
     * was sent and merges them by time otherwise.
     */
    fun requestUserChat(
        sessionType: Int,
        fromUserId: Long,
        limit: Int,
        refreshTime: Long,
        lastTime: Long
    ) {
        val extra = hashMapOf<String, Any>(
            Pair("limit", limit),
            Pair("sessionType", sessionType),
            Pair("fromUserId", fromUserId)
        )
        if (refreshTime > 0L) {
            extra["refreshTime"] = refreshTime
        }
        if (lastTime > 0L) {
            extra["lastTime"] = lastTime
        }
        // The same map serves as the request body and as the callback extra.
        ChatApi.getUserChat(extra, getUserChatHandler, extra);
    }

    /**
     * Handles removal of chats: the chatInfo row is refreshed, the returned chats are matched
     * against the cached history by id and time and removed, the affected months are rewritten,
     * and DEL_USER_CHAT carries the removed chats. A row that lost its startTime or lastTime is
     * taken out of chatListIds without being re-inserted.
     */
    private val delUserChatHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val delRows = HashMap<String, Boolean>()
            val delChats = mutableListOf<ChatData>()
            var chats: MutableList<ChatData>? = null
            var fromUserId = -1L;
            var sessionType = 0;
            var chatListSize = 0;
            var minTime = 0L
            var maxTime = 0L
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    val cats = mutableListOf<Long>()
                    val chatItem = info["chatInfo"] as? Map<String, Any?>
                    val chatList = updateChatList(chatItem, cats)
                    if (null != chatList) {
                        val catTime = cats.firstOrNull() ?: -1L
                        if (catTime <= 0L || catTime != chatList.lastTime) {
                            chatListIds.remove(chatList.id);
                            if (chatList.startTime > 0L && chatList.lastTime > 0L) {
                                insertChatListById(chatList.id);
                            }
                            chatListSize++;
                        }
                    }
                    val items = info["chats"] as? List<Map<String, Any?>>
                    if (null != items) {
                        val userId = UserController.currentUser.userId
                        for (item in items) {
                            val chatItem = ChatData(item)
                            if (chatItem.id <= 0L) {
                                continue
                            }
                            // The first chat involving the current user fixes the peer,
                            // sessionType and history list; the peer is whichever side is not the
                            // current user, and a chat where the user is neither side is skipped.
                            if (chats == null) {
                                fromUserId =
                                    if (userId == chatItem.fromUserId) chatItem.toUserId else if (userId == chatItem.toUserId) chatItem.fromUserId else continue;
                                sessionType = chatItem.sessionType;
                                chats = getChatMessages(sessionType, fromUserId);
                                maxTime = chatItem.time
                                minTime = maxTime
                            }
                            if (userId == chatItem.fromUserId || userId == chatItem.toUserId) {
                                // Id and time together form the match key, e.g.
                                // "501_1700000000000".
                                val delKey = "${chatItem.id}_${chatItem.time}";
                                delRows[delKey] = true;
                            }
                        }
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onDelUserChat json解析失败:${body.bizContent}");
                }
            }
            // With nothing parsed an empty list is scanned, so the event still goes out with no
            // chats.
            if (chats == null) {
                chats = mutableListOf()
            }
            // Removing does not advance i, so the next chat slides into place; the scan ends once
            // every key has been matched.
            var i = 0
            while (chats.size > i) {
                val chatItem = chats[i];
                val delKey = "${chatItem.id}_${chatItem.time}";
                if (delRows.containsKey(delKey)) {
                    delRows.remove(delKey)
                    delChats.add(chatItem);
                    chats.removeAt(i)
                    // minTime and maxTime start at the first returned chat's time and widen to
                    // cover every removed chat, bounding the months to rewrite.
                    minTime = minOf(chatItem.time, minTime)
                    maxTime = maxOf(chatItem.time, maxTime)
                    if (delRows.size < 1) {
                        break;
                    }
                } else {
                    i++
                }
            }
            // As in getUserChatHandler, the newest month is saved, and the oldest month too when
            // it has a different yyyyMM.
            if (maxTime > 0L) {
                saveChatMessages(sessionType, fromUserId, maxTime);
            }
            if (minTime > 0L) {
                val maxDate = TimeUtils.formatTimeDefault("yyyyMM", maxTime)
                val minDate = TimeUtils.formatTimeDefault("yyyyMM", minTime)
                if (minDate != maxDate) {
                    saveChatMessages(sessionType, fromUserId, minTime);
                }
            }
            MessageBus.postMessage(
                EventCodes.DEL_USER_CHAT, code, message, hashMapOf(
                    Pair("sessionType", sessionType),
                    Pair("fromUserId", fromUserId),
                    Pair("delChats", delChats),
                )
            )
            if (chatListSize > 0) {
                MessageBus.postMessage(EventCodes.CHAT_LIST_UPDATE, code, message, hashMapOf(Pair("size", 1)))
            }
        }
    }

    /**
     * Sends id and time through ChatApi.delUserChat, so the reply is handled as a chat removal by
     * delUserChatHandler.
     */
    fun requestSetChatTime(id: Long, time: Long) {
        val map = hashMapOf<String, Any>(
            Pair("id", id),
            Pair("time", time)
        )
        ChatApi.delUserChat(map, delUserChatHandler, null);
    }

    /**
     * fromUserId is sent as toUserId and lastTime as refreshTime; with no lastTime in the map the
     * handler treats the reply as a refresh and merges it by time, and localId comes back in
     * USER_CHAT.
     */
    fun requestSendChat(
        sessionType: Int,
        fromUserId: Long,
        lastTime: Long,
        type: Int,
        content: String,
        localId: Long
    ) {
        val extra = hashMapOf<String, Any>(
            Pair("sessionType", sessionType),
            Pair("toUserId", fromUserId),
            Pair("content", content),
            Pair("localId", localId),
            Pair("type", type)
        )
        if (lastTime > 0L) {
            extra["refreshTime"] = lastTime
        }
        ChatApi.sendUserChat(extra, getUserChatHandler, extra);
    }

    /**
     * Loads good notifications. On a refresh with known ids, new rows go to the front in server
     * order until the newest known id is met; otherwise rows are appended. Example: ids [50, 40]
     * and a refresh returning 70, 60, 50 give [70, 60, 50, 40] with size 2. Each row's feed item,
     * operation user and comment are parsed into their caches, and the parsed comment's ownerId is
     * copied onto the notification.
     */
    private val goodNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val lastTime = (extra?.get("lastTime") as? Number)?.toLong() ?: -1L
            val refreshTime = (extra?.get("refreshTime") as? Number)?.toLong() ?: -1L
            var size = 0
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                val notifyInfos = info?.get("goodNotifies") as? List<MutableMap<String, Any?>>
                if (null != notifyInfos) {
                    // Prepend mode is used only for a refresh while the list is non-empty; lastId
                    // is then the newest known id.
                    val lastId = if (refreshTime > 0L && goodNotifyIds.size > 0) goodNotifyIds.first()
                        .let { id -> id } else -1L
                    for (notifyInfo in notifyInfos) {
                        val notify = GoodNotifyData(notifyInfo);
                        if (notify.id < 0) {
                            continue;
                        }
                        if (lastId > 0) {
                            if (lastId != notify.id) {
                                // size doubles as the insert index, keeping the new rows at the
                                // front in the order the server sent them.
                                goodNotifyIds.add(size, notify.id);
                            } else {
                                break
                            }
                        } else {
                            goodNotifyIds.add(notify.id)
                        }
                        size++
                        goodNotifies[notify.id] = notify;
                        DailyCache.parseFeedItem(notifyInfo)
                        UserController.updateUser(notifyInfo["operationUser"] as? Map<String, Any?>)
                        DailyCache.parseComment(notifyInfo["comment"] as? Map<String, Any?>)
                            ?.let { notify.ownerId = it.ownerId }
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onGetUserGoodNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(
                EventCodes.GOOD_NOTIFY_LIST,
                code,
                message,
                hashMapOf(Pair("size", size), Pair("refreshTime", refreshTime))
            )
        }
    }

    /**
     * Times are sent only when positive; the handler echoes refreshTime in its event so listeners
     * can tell a refresh from paging.
     */
    fun requestGoodNotifies(limit: Int, refreshTime: Long, lastTime: Long) {
        val extra = hashMapOf<String, Any>(
            Pair("limit", limit)
        )
        if (refreshTime > 0L) {
            extra["refreshTime"] = refreshTime
        }
        if (lastTime > 0L) {
            extra["lastTime"] = lastTime
        }
        ChatApi.getUserGoodNotify(extra, goodNotifyHandler, extra);
    }

    /**
     * Removes the notification named by the response id from both the ordered ids and the map, and
     * posts the removed object, or null when it was not cached.
     */
    private val delGoodNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var item: GoodNotifyData? = null
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    item = (info["id"] as? Number)?.toLong()?.run {
                        goodNotifyIds.remove(this)
                        goodNotifies.remove(this)
                    }
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onDelUserGoodNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.DEL_GOOD_NOTIFY, code, message, hashMapOf(Pair("data", item)))
        }
    }

    fun requestDelGoodNotify(id: Long) {
        val map = hashMapOf<String, Any>(
            Pair("id", id)
        )
        ChatApi.delUserGoodNotify(map, delGoodNotifyHandler, map);
    }

    /**
     * Applies userMain after a read; READ_GOOD_NOTIFY carries the requested id, or -1 when none
     * was sent.
     */
    private val readGoodNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val id = (extra?.get("id") as? Number)?.toLong() ?: -1L
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onReadUserGoodNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.READ_GOOD_NOTIFY, code, message, hashMapOf(Pair("id", id)))
        }
    }

    /**
     * Without a positive id the request map is sent empty.
     */
    fun requestReadGoodNotify(id: Long) {
        val map = hashMapOf<String, Any>()
        if (id > 0L) {
            map["id"] = id
        }
        ChatApi.readUserGoodNotify(map, readGoodNotifyHandler, map);
    }

    /**
     * Same prepend-or-append scheme as goodNotifyHandler for comment notifications; each row's
     * feed item, "comment" and "replyContent" are parsed into their caches.
     */
    private val commentNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val lastTime = (extra?.get("lastTime") as? Number)?.toLong() ?: -1L
            val refreshTime = (extra?.get("refreshTime") as? Number)?.toLong() ?: -1L
            var size = 0
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                val notifyInfos = info?.get("commentNotifies") as? List<MutableMap<String, Any?>>
                if (null != notifyInfos) {
                    // idx starts at -1, so the first new id goes to index 0 and the next to 1,
                    // keeping server order at the front.
                    var idx = -1
                    val lastId = if (refreshTime > 0L && commentNotifyIds.size > 0)
                        commentNotifyIds.first().let { id -> id } else -1L
                    for (notifyInfo in notifyInfos) {
                        val notify = CommentNotifyData(notifyInfo);
                        if (notify.id < 0) {
                            continue;
                        }
                        if (lastId > 0) {
                            if (lastId != notify.id) {
                                commentNotifyIds.add(idx + 1, notify.id);
                                idx++;
                            } else {
                                break
                            }
                        } else {
                            commentNotifyIds.add(notify.id)
                        }
                        size++
                        commentNotifies[notify.id] = notify;
                        DailyCache.parseFeedItem(notifyInfo)
                        // The result of parsing "comment" is not used; the let below belongs to
                        // the replyContent call, so ownerId comes from the parsed reply only.
                        DailyCache.parseComment(notifyInfo["comment"] as? Map<String, Any?>)
                        DailyCache.parseComment(notifyInfo["replyContent"] as? Map<String, Any?>)
                            ?.let { notify.ownerId = it.ownerId }
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onGetUserCommentNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(
                EventCodes.COMMENT_NOTIFY_LIST,
                code,
                message,
                hashMapOf(Pair("size", size), Pair("refreshTime", refreshTime))
            )
        }
    }

    fun requestCommentNotifies(limit: Int, refreshTime: Long, lastTime: Long) {
        val extra = hashMapOf<String, Any>(
            Pair("limit", limit)
        )
        if (refreshTime > 0L) {
            extra["refreshTime"] = refreshTime
        }
        if (lastTime > 0L) {
            extra["lastTime"] = lastTime
        }
        ChatApi.getUserCommentNotify(extra, commentNotifyHandler, extra);
    }

    /**
     * Mirrors delGoodNotifyHandler for comment notifications.
     */
    private val delCommentNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var item: CommentNotifyData? = null
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    item = (info["id"] as? Number)?.toLong()?.run {
                        commentNotifyIds.remove(this)
                        commentNotifies.remove(this)
                    }
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onDelUserCommentNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.DEL_COMMENT_NOTIFY, code, message, hashMapOf(Pair("data", item)))
        }
    }

    fun requestDelCommentNotify(id: Long) {
        val map = hashMapOf<String, Any>(
            Pair("id", id)
        )
        ChatApi.delUserCommentNotify(map, delCommentNotifyHandler, map);
    }

    /**
     * Mirrors readGoodNotifyHandler; the id comes from the request map passed as extra.
     */
    private val readCommentNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val id = (extra?.get("id") as? Number)?.toLong() ?: -1L
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onReadUserCommentNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.READ_COMMENT_NOTIFY, code, message, hashMapOf(Pair("id", id)))
        }
    }

    fun requestReadCommentNotify(id: Long) {
        val map = hashMapOf<String, Any>()
        if (id > 0L) {
            map["id"] = id
        }
        ChatApi.readUserCommentNotify(map, readCommentNotifyHandler, map);
    }

    /**
     * Same prepend-or-append scheme as goodNotifyHandler for fan notifications; each row is also
     * handed to UserController.updateUser as a user record.
     */
    private val fanNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val lastTime = (extra?.get("lastTime") as? Number)?.toLong() ?: -1L
            val refreshTime = (extra?.get("refreshTime") as? Number)?.toLong() ?: -1L
            var size = 0
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                val notifyInfos = info?.get("fanNotifies") as? List<MutableMap<String, Any?>>
                if (null != notifyInfos) {
                    val lastId = if (refreshTime > 0L && fanNotifyIds.size > 0) fanNotifyIds.first()
                        .let { id -> id } else -1L
                    for (notifyInfo in notifyInfos) {
                        val notify = FanNotifyData(notifyInfo);
                        if (notify.id < 0) {
                            continue;
                        }
                        if (lastId > 0) {
                            if (lastId != notify.id) {
                                fanNotifyIds.add(size, notify.id);
                            } else {
                                break;
                            }
                        } else {
                            fanNotifyIds.add(notify.id)
                        }
                        size++
                        fanNotifies[notify.id] = notify;
                        // The row map is edited in place so its fanId is read as userId; a missing
                        // fanId becomes -1.
                        notifyInfo["userId"] = notifyInfo["fanId"] ?: -1
                        UserController.updateUser(notifyInfo)
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onGetFanNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(
                EventCodes.FAN_NOTIFY_LIST,
                code,
                message,
                hashMapOf(Pair("size", size), Pair("refreshTime", refreshTime))
            )
        }
    }

    fun requestFanNotifies(limit: Int, refreshTime: Long, lastTime: Long) {
        val extra = hashMapOf<String, Any>(
            Pair("limit", limit)
        )
        if (refreshTime > 0L) {
            extra["refreshTime"] = refreshTime
        }
        if (lastTime > 0L) {
            extra["lastTime"] = lastTime
        }
        ChatApi.getFanNotify(extra, fanNotifyHandler, extra);
    }

    private val delFanNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var id = -1L
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    (info["id"] as? Number)?.toLong()?.let {
                        id = it
                        fanNotifies.remove(it)
                        fanNotifyIds.remove(it)
                    }
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onDelFanNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.DEL_FAN_NOTIFY, code, message, hashMapOf(Pair("id", id)))
        }
    }

    private val readFanNotifyHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            val id = (extra?.get("id") as? Number)?.toLong() ?: -1L
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (null != info) {
                    UserController.applyUserMain(info["userMain"] as? Map<String, Any?>)
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onReadFanNotify json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.READ_FAN_NOTIFY, code, message, hashMapOf(Pair("id", id)))
        }
    }

    private val readUserMessageHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var code = body.code
            var message = body.message
            var id = -1L;
            if (code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                val item = info?.get("msg") as? Map<String, Any?>
                if (null != item) {
                    val msg = UserMessageData(item);
                    if (msg.id >= 0) {
                        id = msg.id;
                        userMessages[msg.id] = msg;
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onReadUserMessage json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(EventCodes.READ_USER_MESSAGE, code, message, hashMapOf(Pair("id", id)))
        }
    }

    /**
     * Refreshes the conversation row as delUserChatHandler does, then removes each returned
     * message from userMessages and from every per-source id list. DEL_USER_MESSAGE is posted only
     * when at least one valid message came back, with the source of the first one, so a failed
     * response posts no such event.
     */
    private val delUserMessageHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            var chatListSize = 0;
            var code = body.code
            var message = body.message
            var msgs = mutableListOf<UserMessageData>()
            if (body.code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (info != null) {
                    val cats = mutableListOf<Long>()
                    val chatMap = info["chatInfo"] as? Map<String, Any?>
                    updateChatList(chatMap, cats)?.apply {
                        val catTime = cats.firstOrNull() ?: -1L
                        if (catTime <= 0L || catTime != lastTime) {
                            chatListIds.remove(id)
                            if (startTime > 0L && lastTime > 0L) {
                                insertChatListById(id)
                            }
                            chatListSize++
                        }
                    }
                    val items = info["msgs"] as? List<Map<String, Any?>>
                    if (items != null) {
                        for (item in items) {
                            val msg = UserMessageData(item)
                            if (msg.id < 0) {
                                continue
                            }
                            userMessages.remove(msg.id)
                            msgs.add(msg)
                            // The message's source is not used to pick a list here, so every list
                            // is scanned.
                            for (ids in userMessageIdsBySource.valueIterator()) {
                                ids.remove(msg.id)
                            }
                        }
                    }
                } else {
                    code = -1
                    message = ""
                    Logger.log(simpleName, "onDelUserMessage json解析失败:${body.bizContent}")
                }
            }
            if (msgs.size > 0) {
                msgs.first()
                    .run { MessageBus.postMessage(EventCodes.DEL_USER_MESSAGE, code, message, hashMapOf(Pair("source", this.source.toLong()), Pair("msgs", msgs))) }
            }
            if (chatListSize > 0) {
                MessageBus.postMessage(EventCodes.CHAT_LIST_UPDATE, code, message, hashMapOf(Pair("size", chatListSize)))
            }
        }
    }

    fun requestDelUserMessage(id: Long) {
        ChatApi.delUserMessage(
            mapOf(
                Pair("id", id)
            ), delUserMessageHandler,
            null
        );
    }

    /**
     * Loads user messages for one source. The chatInfo row is refreshed and re-sorted, userMain is
     * applied, and messages are stored in userMessages; ids are prepended on a refresh until the
     * newest known id is met and appended otherwise. USER_MESSAGE_LIST carries msgSize, the number
     * of ids added.
     */
    private val getUserMessageHandler = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, extra: Map<String, Any>?) {
            val source = (extra?.get("source") as? Number)?.toLong() ?: -1L
            val lastTime = (extra?.get("lastTime") as? Number)?.toLong() ?: -1L
            val refreshTime = (extra?.get("refreshTime") as? Number)?.toLong() ?: -1L
            var msgSize = 0;
            var chatListSize = 0;
            var code = body.code
            var message = body.message
            if (body.code == 0) {
                val info = body.content as? MutableMap<String, Any?>
                if (info != null) {
                    val cats = mutableListOf<Long>()
                    val chatMap = info["chatInfo"] as? Map<String, Any?>
                    updateChatList(chatMap, cats)?.apply {
                        val catTime = cats.firstOrNull() ?: -1L
                        if (catTime <= 0L || catTime != this.lastTime) {
                            chatListIds.remove(id)
                            insertChatListById(id)
                            chatListSize++
                        }
                    }
                    val userMain = info["userMain"] as? Map<String, Any?>
                    UserController.applyUserMain(userMain)
                    val items = info["msgs"] as? List<Map<String, Any?>>
                    if (items != null) {
                        // The list for a source is created on its first successful response, even
                        // when the page is empty.
                        var ids = userMessageIdsBySource[source]
                        if (ids == null) {
                            ids = mutableListOf()
                            userMessageIdsBySource.put(source, ids)
                        }
                        // Prepend mode needs both a refresh and a non-empty list; otherwise lastId
                        // is -1 and ids are appended.
                        val lastId = (if (refreshTime > 0L) ids.firstOrNull() else null) ?: -1L
                        for (item in items) {
                            val msg = UserMessageData(item)
                            if (msg.id < 0) {
                                continue
                            }
                            // Stored before the check, so the message matching lastId also
                            // replaces its cached copy before the loop stops.
                            userMessages[msg.id] = msg
                            if (lastId > 0L) {
                                if (lastId == msg.id) {
                                    break
                                }
                                // msgSize doubles as the insert index, keeping new ids at the
                                // front in server order.
                                ids.add(msgSize, msg.id)
                                msgSize++

                            } else {
                                msgSize++
                                ids.add(msg.id)
                            }
                        }
                    }
                } else {
                    code = -1;
                    message = ""
                    Logger.log(simpleName, "onGetUserMessage json解析失败:${body.bizContent}");
                }
            }
            MessageBus.postMessage(
                EventCodes.USER_MESSAGE_LIST,
                code,
                message,
                hashMapOf(
                    Pair("msgSize", msgSize),
                    Pair("source", source),
                    Pair("refreshTime", refreshTime),
                )
            )
            if (chatListSize > 0) {
                MessageBus.postMessage(EventCodes.CHAT_LIST_UPDATE, code, message, hashMapOf(Pair("size", 1)))
            }
        }
    }

    /**
     * source is sent even when it is -1; the times only when positive.
     */
    fun requestUserMessages(source: Long, limit: Int, refreshTime: Long, lastTime: Long) {
        val map = hashMapOf<String, Any>(
            Pair("source", source),
            Pair("limit", limit)
        )
        if (refreshTime > 0L) {
            map["refreshTime"] = refreshTime
        }
        if (lastTime > 0L) {
            map["lastTime"] = lastTime
        }
        ChatApi.getUserMessage(map, getUserMessageHandler, map);
    }

    /**
     * Writes a prepared list of chat maps as one JSON array to the named file in the external
     * "chat" directory; it runs on the single-thread executor.
     */
    private class SaveChatRunnable(
        private val fileName: String,
        private val chats: List<Map<String, Any?>>
    ) : Runnable {
        override fun run() {
            FileUtils.saveText(
                AppContext.context, "chat",
                fileName, JSONArray(chats).toString()
            )
        }
    }
}
