/*
 * Keeps an in-memory cache of platform live broadcasts and keeps it in step with server responses.
 * Each request method builds a parameter map and passes it to PlatformLiveApi with one of the
 * nested callback objects. Many pass that same map as the tag, so the callback can read back id,
 * state, refreshTime or lastTime. The callbacks merge response content into the shared caches,
 * mostly through updateLive. They then post an EventCodes message on MessageBus carrying a size or
 * liveId, and listeners read the cache from there. Flower counts go out through flowerLiveData
 * instead, and reportName empties every cache.
 */
package app.account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.api.PlatformLiveApi
import app.base.ApiClient
import app.base.BaseController
import app.calendar.CalendarHelper
import app.config.EventCodes
import app.dialog.DialogBuilder
import app.message.Message
import app.message.MessageBus
import app.util2.AppContext
import app.util2.DeviceUtil
import app.util2.Logger
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.data.CommentData
import com.ixtetec.data.FlowerData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.data.PlatformLiveWordData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.framework.crash.CrashApplication
import com.ixtetec.view.dialog.DialogUtil

/**
 * Every request and callback reads and writes the caches on this single object, so data merged by
 * one callback is visible to all the others.
 */
object PlatformLiveManager: BaseController() {

    // Callers also reach the manager as PlatformLiveManager.instance and PlatformLiveManager.getInstance()
    @get:JvmName("instance")
    val instance: PlatformLiveManager get() = this

    @JvmStatic
    fun getInstance(): PlatformLiveManager = this

    /**
     * Holds every cached live, keyed by live id. updateLive is the only place that adds entries,
     * and LiveCallback removes them on code 21018. The id lists below hold only keys, which views
     * resolve through getLive.
     */
    val liveMap = HashMap<Long, PlatformLiveData>()
    /**
     * A read-only view of the flower counts. The backing value starts as an empty FlowerData, so
     * observers get a non-null value before any response arrives.
     */
    val flowerLiveData: LiveData<FlowerData> get() =  _flowerLiveData
    private val _flowerLiveData = MutableLiveData<FlowerData>(
        FlowerData(
            mapOf()
        )
    )
    /**
     * LivesCallback fills liveIds, collectionIds and orderIds according to the request's state: 0
     * goes to liveIds, 1 to collectionIds, anything else to orderIds. Pages are appended with no
     * duplicate check, and the lists are emptied only by reportName or trimmed by the 21018
     * removal.
     */
    val liveIds = ArrayList<Long>()
    val collectionIds = mutableListOf<Long>()
    val orderIds = mutableListOf<Long>()
    /**
     * Holds ordered comment ids for each live, with newer pages inserted at the front and older
     * pages appended at the end. The CommentData objects themselves live in
     * DailyCache.commentDataMap.
     */
    val commentIds = HashMap<Long, ArrayList<Long>>()
    /**
     * Holds the ids of users who ordered each live. OrdersCallback appends to it, OrderCallback
     * puts the current user first on booking and removes them on cancel.
     */
    val orderUserIds = HashMap<Long, ArrayList<Long>>()
    /**
     * Unlike commentIds, this holds the word objects themselves, so the head and tail checks in
     * WordsCallback compare ids and times directly.
     */
    val wordsByLive = HashMap<Long, MutableList<PlatformLiveWordData>>()

    /**
     * A null id returns null without touching the map. A missing key also yields null, because
     * only cached lives are returned.
     */
    fun getLive(liveId: Long?): PlatformLiveData? {
        liveId?.let {
            return liveMap[it]
        }
        return null
    }



    /**
     * The caller's own callback receives the response and the tag is null, so nothing here updates
     * the cache or posts an event.
     */
    fun requestUserLive(liveId: Long, uid: Long, callback: ApiClient.ResponseCallback) {
        val request = HashMap<String, Any>().apply {
            put("id", liveId)
            put("userId", uid)
        }
        PlatformLiveApi.getUserOrder(request, callback, null)
    }



    /**
     * The tag is the request map from requestLives, so its "state" picks the target list. For
     * example, state 1 appends to collectionIds, state 2 to orderIds, and a missing tag counts as
     * 0 and appends to liveIds.
     */
    object LivesCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {
            var code = response.code
            var message = response.message
            val state = (tag?.get("state") as? Number)?.toInt() ?: 0
            val list = when(state) {
                0 -> liveIds
                1 -> collectionIds
                else -> orderIds
            }
            var size = 0
            if (response.code == 0) {
                // A success code without a parsable body is turned into code -1 with an empty
                // message, so listeners see a failure. Any other non-zero code passes through
                // unchanged with size 0.
                val content = response.content as? MutableMap<String, Any>
                if (content != null) {
                    val lives = content["lives"] as? List<Map<String, Any>>
                    lives?.forEach {
                        // updateLive returns null for items without a numeric live.id, and those
                        // items are neither listed nor counted. For example, 10 items with one
                        // missing an id give size 9.
                        val data = updateLive(it)
                        if (data != null) {
                            list.add(data.id)
                            size++
                        }
                    }
                } else {
                    message = ""
                    code = -1
                    Logger.e(simpleName, "onGetPlatformLives json解析失败:${response.bizContent}")
                }
            }
            val tag = mapOf(
                "size" to size
            )
            // Listeners receive only the count of ids added. They read the ids themselves from the
            // list matching the state they requested.
            MessageBus.postMessage(EventCodes.PLATFORM_LIVES, code, message, tag)
        }
    }

    /**
     * The tag is the request map from requestLive, which carries the id used by the removal
     * branch.
     */
    object LiveCallback: ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {
            handleLive(response, tag)
        }

        private fun handleLive(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {
            // When the tag has no id this becomes -1, and the id > 0 check then keeps the removal
            // branch from running.
            val id = (tag?.get("id") as? Number)?.toLong() ?: -1L
            val code = response.code
            // 21018: drop the cached live and tell listeners it was removed
            if (code == 21018 && id > 0) {
                // The id lists are trimmed only when the live was cached, but the removed event is
                // posted either way.
                if (liveMap[id] != null) {
                    liveMap.remove(id)
                    liveIds.remove(id)
                    collectionIds.remove(id)
                    orderIds.remove(id)
                }
                val extra = mapOf(
                    "liveId" to id
                )
                MessageBus.postMessage(EventCodes.PLATFORM_LIVE_REMOVED, 0, "", extra)
                return
            }
            // Other non-zero codes are dropped without any event. On success, updateLive posts
            // PLATFORM_LIVE_UPDATE itself.
            if (response.code == 0) {
                val content = response.content as? Map<String, Any>
                if (content != null) {
                    updateLive(content)
                } else {
                    Logger.e(simpleName, "onGetPlatformLive json解析失败:${response.bizContent}")
                }
            }
        }
    }

    /**
     * The detail response carries the id at its top level, while updateLive finds the cache entry
     * through content["live"]["id"]. Injecting a "live" map holding only that id lets the detail
     * sections (liveTime, liveLecturer and the rest) merge onto the cached entry.
     * PlatformLiveData.fromMap or its constructor receives just that id map.
     */
    private object LiveDetailCallback: ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            if (response.code == 0) {
                val content = response.content as? MutableMap<String, Any>
                if (content != null) {
                    val id = content["id"] as? Number
                    if (id != null) {
                        content["live"] = mapOf("id" to id.toLong())
                        updateLive(content)
                    }
                }
            }
        }
    }

    /**
     * Merges one response into the cache and returns the entry, or null when content["live"] or
     * its numeric id is missing; in that case no event is posted. An existing entry is updated in
     * place, so references already held by views see the change. Each optional section below is
     * applied only when its key is present.
     */
    fun updateLive(content: Map<String, Any?>?): PlatformLiveData? {
        if (content == null) {
            return null
        }
        // This local liveMap is the response's live object and shadows the cache field, which is
        // why the cache is reached as this.liveMap.
        val liveMap = content["live"] as? Map<String, Any> ?: return null
        val liveId = (liveMap["id"] as? Number)?.toLong() ?: return null
        var data: PlatformLiveData? = this.liveMap[liveId]
        if (data != null) {
            data.fromMap(liveMap)
        } else {
            data = PlatformLiveData(liveMap)
            this.liveMap[liveId] = data
        }
        (content["isGood"] as? Int)?.let {
            data.isGood = it
            data.isGetStatus = true
        }
        (content["isCollection"] as? Int)?.let {
            data.isCollection = it
            data.isGetStatus = true
        }
        (content["isOrder"] as? Int)?.let {
            data.isOrder = it
            data.isGetStatus = true
        }
        (content["liveTime"] as? List<Any>)?.let {
            data.liveTime.clear()
            it.forEach {
                val o = it as? Map<String, Any>
                if (o != null) {
                    data.liveTime.add(PlatformLiveData.LiveTime(o))
                }
            }
            data.isGetDetails = true
        }
        (content["liveLecturer"] as? List<Any>)?.let {
            data.liveLecturer.clear()
            it.forEach {
                val o = it as? Map<String, Any>
                if (o != null) {
                    data.liveLecturer.add(PlatformLiveData.LiveLecturer(o))
                }
            }
            data.isGetDetails = true
        }
        (content["liveOrder"] as? Map<String, Any>)?.let {
            data.liveOrder = PlatformLiveData.LiveOrder(it)
            data.isGetDetails = true
        }
        (content["liveOrderTime"] as? List<Any>)?.let {
            data.liveOrderTime.clear()
            it.forEach {
                val o = it as? Map<String, Any>
                if (o != null) {
                    data.liveOrderTime.add(PlatformLiveData.LiveOrderTime(o))
                }
            }
            data.isGetDetails = true
        }
        (content["liveBooth"] as? List<Any>)?.let {
            data.liveBooth.clear()
            it.forEach {
                val o = it as? Map<String, Any>
                if (o != null) {
                    val bo = PlatformLiveData.LiveBooth(o)
                    if (bo.id > 0) {
                        data.liveBooth[bo.number] = bo
                    }
                }
            }
            data.isGetDetails = true
        }

        (content["liveClockIn"] as? List<Any>)?.let {
            data.liveClockIn.clear()
            it.forEach {
                val o = it as? Map<String, Any>
                if (o != null) {
                    data.liveClockIn.add(PlatformLiveData.LiveClockIn(o))
                }
            }
            data.isGetDetails = true
        }
        (content["articles"] as? List<Any>)?.let {
            it.forEach {
                val data = it as? Map<String, Any>
                if (data != null) {
                    DailyCache.parseFeedItem(data)
                }
            }
            data.isGetDetails = true
        }
        // Every successful merge posts this event, whichever callback triggered it, and the entry
        // is carried under "liveData".
        val tag = mapOf(
            "liveData" to data
        )
        MessageBus.postMessage(EventCodes.PLATFORM_LIVE_UPDATE, 0, "", tag)
        return  data
    }



    /**
     * The tag comes from requestComments, or from postComment by way of CommentCallback. A
     * positive refreshTime pulls newer comments: they are inserted at the head in response order,
     * stopping at the id already at the head. Otherwise a page of older comments is appended at
     * the tail.
     */
    private object CommentsCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {
            val liveId = (tag?.get("id") as? Number)?.toLong() ?: -1L
            val refreshTime = (tag?.get("refreshTime") as? Number)?.toLong() ?: -1L
            val lastTime = (tag?.get("lastTime") as? Number)?.toLong() ?: -1L
            var code = response.code
            var message = response.message


            var list = commentIds[liveId]
            if (list == null) {
                list = ArrayList()
                commentIds[liveId] = list
            }
            val firstId = list.firstOrNull()
            val lastId = list.lastOrNull()

            var size = 0
            val insertData = ArrayList<CommentData>()

            // When the tail comment is not in DailyCache.commentDataMap, the created time falls
            // back to 0, which turns off the time filter in the append branch.
            val lastData = lastId?.let { DailyCache.commentDataMap[it] }

            val lastDataCreatedTime = lastData?.createdTime ?: 0L
            if (response.code == 0) {
                val content = response.content as? Map<String, Any>
                if (content != null) {
                    (content["flower"] as? Map<String, Any>)?.let {
                        // Comment responses can also carry flower counts. postValue hands the
                        // value to the main thread, so it works from whatever thread the callback
                        // runs on.
                        _flowerLiveData.postValue(FlowerData(it))
                    }
                    (content["comments"] as? List<Map<String, Any>>)?.let {
                        for (item in it) {
                            // Comments that parseComment rejects are skipped and do not count
                            // toward size.
                            val data = DailyCache.parseComment(item)
                            if (data != null) {
                                if (refreshTime > 0) {
                                    val id = data.id
                                    if (firstId != null && firstId == id) {
                                        break
                                    }
                                    insertData.add(data)
                                    // Using size as the insert index keeps the response order at
                                    // the head. For example, with [50,40] cached and a response of
                                    // 60,55,50, the list becomes [60,55,50,40] and size is 2.
                                    list.add(size, data.id)
                                } else {
                                    // Items newer than the cached tail are skipped in load-more
                                    // mode. For example, with a tail createdTime of 1000, an item
                                    // at 1200 is skipped and one at 900 is appended.
                                    if (lastDataCreatedTime > 0 && lastDataCreatedTime < data.createdTime) {

                                        continue
                                    }
                                    val id = data.id
                                    if (lastId != null && lastId == id) {
                                        continue
                                    }
                                    list.add(data.id)
                                }
                                size++
                            }
                        }
                    }

                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onGetPlatformLiveComment json解析失败:${response.bizContent}")
                }
            }

            // insertData is filled only in refresh mode. Load-more listeners rely on size and the
            // ids already appended to commentIds.
            val tag = mapOf(
                "liveId" to liveId,
                "size" to size,
                "refreshTime" to refreshTime,
                "lastTime" to lastTime,
                "insertData" to insertData,
                )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_COMMENTS, code, message, tag)
        }
    }

    /**
     * Uses the same refresh and load-more scheme as CommentsCallback, but keeps word objects.
     * firstId and lastId are therefore whole PlatformLiveWordData values, and the tail check
     * compares their time and id.
     */
    private object WordsCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {
            val liveId = (tag?.get("id") as? Number)?.toLong() ?: -1L
            val refreshTime = (tag?.get("refreshTime") as? Number)?.toLong() ?: -1L
            val lastTime = (tag?.get("lastTime") as? Number)?.toLong() ?: -1L
            var code = response.code
            var message = response.message


            var words = wordsByLive[liveId]
            if (words == null) {
                words = ArrayList()
                wordsByLive[liveId] = words
            }
            val firstId = words.firstOrNull()
            val lastId = words.lastOrNull()

            var size = 0
            val delWords = ArrayList<PlatformLiveWordData>()

            if (response.code == 0) {
                val content = response.content as? Map<String, Any>
                if (content != null) {
                    (content["flower"] as? Map<String, Any>)?.let {
                        _flowerLiveData.postValue(FlowerData(it))
                    }

                    for (item in (content["words"] as? List<Map<String, Any>>) ?: emptyList()) {
                        val data = PlatformLiveWordData(item)
                        if (refreshTime > 0) {
                            if (firstId != null && firstId.id == data.id) {
                                break
                            }
                            words.add(size, data)
                        } else {
                            // In load-more mode a word is skipped when it is newer than the cached
                            // tail or is the tail itself. For example, with a tail time of 500, a
                            // word at 600 is skipped and one at 400 is appended.
                            if (lastId != null && (lastId.time < data.time || lastId.id == data.id)) {
                                continue
                            }
                            words.add(data)
                        }
                        size++
                    }
                    ((content["delWords"] as? List<Map<String, Any>>) ?: emptyList()).forEach {
                        val data = PlatformLiveWordData(it)
                        delWords.add(data)
                    }
                    words.removeAll(delWords)

                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onGetPlatformLiveWords json解析失败:${response.bizContent}")
                }
            }

            val tag = mapOf(
                "liveId" to liveId,
                "size" to size,
                "refreshTime" to refreshTime,
                "lastTime" to lastTime,
                "delWords" to delWords,
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_WORDS, code, message, tag)
        }
    }

    /**
     * Each order entry goes through UserController.updateUser, and only user ids not already
     * listed for the live are appended. size counts just those new users, so a page of users
     * already seen yields 0.
     */
    private object OrdersCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {
            val liveId = (tag?.get("id") as? Number)?.toLong() ?: -1L
            var code = response.code
            var message = response.message
            var size = 0

            if (response.code == 0) {
                val content = response.content as? Map<String, Any>
                if (content != null) {
                    (content["orders"] as? List<Map<String, Any>>)?.let {
                        // The per-live list is created only when an "orders" array is present, so
                        // an empty or absent result adds no entry to orderUserIds.
                        var list = orderUserIds[liveId]
                        if (list == null) {
                            list = ArrayList()
                            orderUserIds[liveId] = list
                        }
                        it.forEach {
                            val data = UserController.updateUser(it)
                            if (data != null) {
                                if (!list.contains(data.userId)) {
                                    list.add(data.userId)
                                    size++
                                }
                            }
                        }
                    }
                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onGetPlatformLiveOrders json解析失败:${response.bizContent}")
                }
            }
            val tag = mapOf(
                "size" to size,
                "liveId" to liveId
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_ORDERS, code, message, tag)
        }
    }

    /**
     * Handles submitReview responses. The body has no "live" object, so the id from the request
     * tag is injected before updateLive. PLATFORM_LIVE_FEELINGS is posted with that liveId whether
     * or not the request succeeded.
     */
    private object OrderLiveCallback: ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            var code = response.code
            var message = response.message
            val liveId = (tag?.get("id") as? Number)?.toLong() ?: -1L
            if (response.code == 0) {
                val jo = response.content as? MutableMap<String, Any>
                if (jo != null) {
                    jo["live"] = mapOf("id" to liveId)
                    updateLive(jo)
                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onOrderPlatformLive json解析失败:${response.bizContent}")
                }
            }
            val extra = mapOf(
                "liveId" to liveId,
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_FEELINGS, code, message, extra)
        }
    }


    /**
     * requestOrder passes a null tag, so the live id comes only from the response through
     * updateLive. A UI step follows only when the merge succeeded and the current activity is a
     * BaseActivity. Otherwise the order-user list is left as it is and only the toast and events
     * below happen.
     */
    private object OrderCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            var code = response.code
            var message = response.message
            var data: PlatformLiveData? = null
            if (response.code == 0) {
                val jo = response.content as? MutableMap<String, Any>
                if (jo != null) {
                    data = updateLive(jo)
                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onOrderPlatformLive json解析失败:${response.bizContent}")
                }
            }
            if (data != null) {
                val a = CrashApplication.currentActivity()
                if (a is BaseActivity<*>) {
                    val me = UserController.currentUser
                    if (data.isOrder == 1) {
                        // When liveOrder.verify is 1, the booked time slot is looked up by
                        // orderTimeId. With no slot found or a different verify, the live's own
                        // start and end are used. For example, slot 7 spanning 3600..7200 gives
                        // calendar times 3600 and 7200.
                        var time = data.liveOrder?.let {
                            var timeItem: PlatformLiveData.LiveOrderTime? = null
                            if (it.verify == 1) {
                                timeItem = data.liveOrderTime.firstOrNull { item -> item.id == data.liveOrder?.orderTimeId }
                            }
                            timeItem
                        }
                        val startTime = time?.startTime ?: data.startTime
                        val endTime = time?.endTime ?: data.endTime
                        // The calendar dialog is built here but not shown. ReminderCallback or
                        // OrderDialogCallback shows it later, and only when the start is still
                        // more than an hour away.
                        val dialog = DialogBuilder.newDialog(a)
                            .setMessage("是否将直播添加到系统日历中?").setListener(CalendarCallback(data, a, startTime, endTime))
                        // A live with isClockIn of 1 shows the live info dialog first. Any other
                        // live shows a cancelable confirmation dialog instead.
                        if (data.isClockIn == 1) {
                            DialogUtil.showLiveInfo(a, data, OrderDialogCallback(data, dialog))
                        } else {
                            DialogBuilder.newCancelableDialog(a)
                                .setMessage("预约成功，您将在直播开始前一日收到提醒通知!")
                                .setListener(ReminderCallback(data, dialog))
                                .show()
                        }

                        // A logged-in user, meaning one with userId > 0, is put at the front of
                        // the order users unless already present.
                        if (me.userId > 0L) {
                            var list = orderUserIds[data.id]
                            if (list == null) {
                                list = ArrayList()
                                orderUserIds[data.id] = list
                            }
                            if (!list.contains(me.userId))
                                list.add(0, me.userId)
                        }
                    } else {
                        CalendarHelper.deleteEventsByTitle(a, data.title)

                        if (me.userId > 0L) {
                            val list = orderUserIds[data.id]
                            list?.remove(me.userId)
                        }
                    }
                }

            }

            // The server message is shown when it is a valid string; otherwise the default text is
            // used.
            if (code != 0) {
                ToastUtils.showToast(AppContext.get(), if (StringUtils.isValidString(message)) message!! else "预约失败")
            }

            // Two events go out: PLATFORM_LIVE_ORDER, and PLATFORM_LIVE_ORDERS with size 1 so that
            // order-list listeners re-read orderUserIds. The liveId is -1 when no entry was
            // merged.
            val extra = mapOf(
                "liveId" to (data?.id ?: -1L) ,
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_ORDER, code, message, extra)

            val tag = mapOf(
                "size" to 1,
                "liveId" to (data?.id ?: -1L) ,
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_ORDERS, code, message, tag)
        }

        /**
         * Times are in seconds, so server milliseconds are divided by 1000. For example, a start
         * of 100000 gives a threshold of 96400: the calendar dialog shows at second 96000 but not
         * at 97000.
         */
        class ReminderCallback(
            private val data: PlatformLiveData,
            private val dialogBuilder: DialogBuilder
        ) :
            DialogBuilder.OnDialogActionListener {

            override fun onConfirm() {
                val startTime = data.startTime - 60 * 60
                if ((app.util2.TimeUtils.getServerTime() / 1000) < startTime) {
                    dialogBuilder.show()
                }
            }
        }

        /**
         * Applies the same one-hour check as ReminderCallback after the live info dialog returns.
         * The result string is not used.
         */
        class OrderDialogCallback(
            private val data: PlatformLiveData,
            private val dialogBuilder: DialogBuilder
        ) :
            DialogUtil.ResultCallback<String> {

            override fun onResult(result: String) {
                val startTime = data.startTime - 60 * 60
                if ((app.util2.TimeUtils.getServerTime() / 1000) < startTime) {
                    dialogBuilder.show()
                }
            }
        }

        /**
         * The stored times are in seconds and are multiplied by 1000 for CalendarHelper. The cast
         * throws ClassCastException if the activity is not a FragmentActivity.
         */
        class CalendarCallback(
            private val data: PlatformLiveData,
            private val activity: Activity,
            private val startTime: Long,
            private val endTime: Long
        ) : DialogBuilder.OnDialogActionListener {

            override fun onConfirm() {
                CalendarHelper.addEvent(
                    activity as FragmentActivity,
                    data.title,
                    "嗨科普日历提醒：" + data.title,
                    startTime * 1000,
                    endTime * 1000,
                    60
                )
            }
        }

    }

    /**
     * The live is identified by the clockIn record's liveId, and only lives already cached are
     * changed. The record is added only when the list does not already contain an equal one, and
     * PLATFORM_LIVE_UPDATE is posted only in that case.
     */
    private object ClockInCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            var code = response.code
            var message = response.message
            var liveId = -1L
            if (response.code == 0) {
                val content = response.content as? MutableMap<String, Any>
                if (content != null) {
                    val clockInMap = content["clockIn"] as? Map<String, Any>
                    if (clockInMap != null) {
                        val clockInData = PlatformLiveData.LiveClockIn(clockInMap)
                        val liveOrderMap = content["liveOrder"] as? Map<String, Any>
                        var liveOrderData: PlatformLiveData.LiveOrder? = null
                        if (liveOrderMap != null) {
                            liveOrderData = PlatformLiveData.LiveOrder(liveOrderMap)
                        }
                        liveId = clockInData.liveId
                        val liveData = liveMap[liveId]
                        if (liveData != null) {
                            liveOrderData?.let {
                                liveData.liveOrder = it
                            }

                            if (!liveData.liveClockIn.contains(clockInData)) {
                                liveData.liveClockIn.add(clockInData)
                                val tag = mapOf(
                                    "liveData" to liveData
                                )
                                MessageBus.postMessage(EventCodes.PLATFORM_LIVE_UPDATE, 0, "", tag)
                            }
                        }
                    }
                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onOrderPlatformLive json解析失败:${response.bizContent}")
                }
            }

            // The success toast depends only on the code, so it also appears when the body lacked
            // a clockIn record.
            if (code == 0) {
                ToastUtils.showToast(AppContext.get(), "打卡成功")
            }

            // liveId stays -1 when no clockIn record was parsed, including on failure.
            val tag = mapOf(
                "liveId" to (liveId),
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_CLOCK_IN, code, message, tag)
        }
    }

    /**
     * The live id comes from the clockIn record, then from liveOrder, and otherwise is -1, which
     * returns early with no toast and no event. The locals shadow the cache field, so the lookup
     * names PlatformLiveManager.liveMap explicitly.
     */
    private object PrizeCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            var code = response.code
            var message = response.message
            if (response.code == 0) {
                val content = response.content as? MutableMap<String, Any>
                if (content != null) {
                    val liveMap = content["live"] as? Map<String, Any>
                    val liveId = (liveMap?.get("id") as? Number)?.toLong()
                    val clockInMap = content["clockIn"] as? Map<String, Any>
                    val clockInData = if (clockInMap != null) {
                        PlatformLiveData.LiveClockIn(clockInMap)
                    } else null
                    val liveOrderMap = content["liveOrder"] as? Map<String, Any>
                    val liveOrderData = if (liveOrderMap != null) {
                        PlatformLiveData.LiveOrder(liveOrderMap)
                    } else null

                    var id = clockInData?.liveId ?: liveOrderData?.liveId ?: -1L

                    if (id == -1L) {
                        return
                    }

                    val liveData = PlatformLiveManager.liveMap[id]
                    if (liveData != null) {
                        // Removing and then re-adding replaces an equal clock-in record with the
                        // newer one and moves it to the end of the list.
                        clockInData?.let {
                            liveData.liveClockIn.remove(it)
                            liveData.liveClockIn.add(it)
                        }
                        liveOrderData?.let {
                            liveData.liveOrder = it
                        }
                        val tag = mapOf(
                            "liveData" to liveData
                        )
                        MessageBus.postMessage(EventCodes.PLATFORM_LIVE_UPDATE, 0, "", tag)
                    }
                } else {
                    code = -1
                    message = ""
                    Logger.e(simpleName, "onGetPrize json解析失败:${response.bizContent}")
                }
            }

            // Only failures are reported here. A success is shown to listeners only through the
            // PLATFORM_LIVE_UPDATE posted above.
            if (code != 0) {
                ToastUtils.showToast(AppContext.get(), if (StringUtils.isValidString(message)) message!! else "领奖失败")
            }
        }
    }

    /**
     * On success the updated isGood state merges through updateLive, which posts
     * PLATFORM_LIVE_UPDATE. Failures post no event.
     */
    private object GoodCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            if (response.code == 0) {
                val content = response.content as? MutableMap<String, Any>
                if (content != null) {
                    updateLive(content)
                } else {
                    Logger.e(simpleName, "onGoodPlatformLive json解析失败:${response.bizContent}")
                }
            }
        }
    }

    /**
     * Works like GoodCallback, except the response carries isCollection.
     */
    private object CollectionCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            if (response.code == 0) {
                val content = response.content as? MutableMap<String, Any>
                if (content != null) {
                    updateLive(content)
                } else {
                    Logger.e(simpleName, "onCollectionPlatformLive json解析失败:${response.bizContent}")
                }
            }
        }
    }

    /**
     * Only the flower map is read, and a missing body or key leaves flowerLiveData unchanged.
     */
    private object FlowerCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            if (response.code == 0) {
                val content = response.content as? MutableMap<String, Any>
                ((content?.get("flower")) as? Map<String, Any>)?.let {
                    _flowerLiveData.postValue(FlowerData(it))
                }
            }
        }
    }


    /**
     * On success the response is handed to CommentsCallback with the postComment map as tag.
     * Because that map always carries refreshTime, a positive value merges the result as a head
     * insert. PLATFORM_LIVE_COMMENTS is therefore posted before PLATFORM_LIVE_COMMENT.
     */
    private object CommentCallback : ApiClient.ResponseCallback {
        override fun onResponse(response: ApiClient.ApiResponse, tag: Map<String, Any>?) {

            val liveId = (tag?.get("id") as? Number)?.toLong() ?: -1L

            val code = response.code
            val message = response.message
            if (code == 0) {
                commentsCallback.onResponse(response, tag)
            }
            val extra = mapOf(
                "liveId" to liveId
            )
            MessageBus.postMessage(EventCodes.PLATFORM_LIVE_COMMENT, code, message, extra)
        }
    }





    /**
     * These are private aliases for the nested callback objects. The request methods pass them to
     * PlatformLiveApi, and CommentCallback reaches CommentsCallback through commentsCallback.
     */
    private val livesCallback = LivesCallback

    private val liveCallback = LiveCallback

    private val liveDetailCallback = LiveDetailCallback

    private val collectionCallback = CollectionCallback

    private val flowerCallback = FlowerCallback

    private val commentsCallback = CommentsCallback

    private val wordsCallback = WordsCallback

    private val ordersCallback = OrdersCallback

    private val goodCallback = GoodCallback

    private val orderCallback = OrderCallback

    private val clockInCallback = ClockInCallback

    private val prizeCallback = PrizeCallback

    private val orderLiveCallback = OrderLiveCallback

    private val commentCallback = CommentCallback



    /**
     * The same map serves as both parameters and tag, which is how LivesCallback learns the state.
     * start and limit page through the list.
     */
    fun requestLives(state: Int, start: Int, limit: Int) {
        val r = HashMap<String, Any>().apply {
            put("state", state)
            put("start", start)
            put("limit", limit)
        }
        PlatformLiveApi.getPlatformLives(r, livesCallback, r)
    }

    /**
     * The map doubles as the tag so LiveCallback knows which id to drop on 21018.
     */
    fun requestLive(liveId: Long) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
        }
        PlatformLiveApi.platformLive(r, liveCallback, r)

    }

    /**
     * refreshTime and lastTime are sent only when positive. Since a missing tag value reads as -1,
     * a call with both at 0 merges as a load-more append, which fits a first load into an empty
     * list.
     */
    fun requestWords(liveId: Long, limit: Int, refreshTime: Long, lastTime: Long) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("limit", limit)
            put("deviceId", DeviceUtil.getDeviceId(AppContext.get()))
            if (refreshTime > 0) {
                put("refreshTime", refreshTime)
            }
            if (lastTime > 0) {
                put("lastTime", lastTime)
            }
        }
        PlatformLiveApi.getPlatformLiveWords(r, wordsCallback, r)
    }

    /**
     * Uses the same parameters and tag handling as requestWords, with the responses going to
     * commentsCallback.
     */
    fun requestComments(liveId: Long, limit: Int, refreshTime: Long, lastTime: Long) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("limit", limit)
            put("deviceId", DeviceUtil.getDeviceId(AppContext.get()))
            if (refreshTime > 0) {
                put("refreshTime", refreshTime)
            }
            if (lastTime > 0) {
                put("lastTime", lastTime)
            }
        }
        PlatformLiveApi.getPlatformLiveComment(r, commentsCallback, r)

    }

    /**
     * The map is passed as the tag so OrdersCallback files users under the right live id.
     */
    fun requestOrders(liveId: Long, start: Int, limit: Int) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("start", start)
            put("limit", limit)
        }
        PlatformLiveApi.getPlatformLiveOrders(r, ordersCallback, r)

    }

    /**
     * Sends the live id and device id to PlatformLiveApi.leaveLive with no callback, so no
     * response is handled and no event is posted.
     */
    fun fetchLive(liveId: Long) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("deviceId", DeviceUtil.getDeviceId(AppContext.get()))
        }

        PlatformLiveApi.leaveLive(r, null, null)
    }

    /**
     * The tag is null, and the response only updates flowerLiveData.
     */
    fun fetchFlower(liveId: Long) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("deviceId", DeviceUtil.getDeviceId(AppContext.get()))
        }

        PlatformLiveApi.onLine(r, flowerCallback, null)
    }

    /**
     * Every field is always sent, and the map doubles as the tag that CommentCallback forwards to
     * CommentsCallback for the merge.
     */
    fun postComment(liveId: Long, replyId: Long, commentId: Long, refreshTime: Long, commentType: Int, content: String) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("replyId", replyId)
            put("commentId", commentId)
            put("refreshTime", refreshTime)
            put("commentType", commentType)
            put("content", content)
        }
        PlatformLiveApi.commentLive(r, commentCallback, r)

    }

    /**
     * verify is passed through as given. The result reaches listeners only as a
     * PLATFORM_LIVE_UPDATE from updateLive.
     */
    fun requestGood(liveId: Long, verify: Int) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("verify", verify)
        }
        PlatformLiveApi.goodPlatformLive(r, goodCallback, null)

    }

    fun requestCollection(liveId: Long, verify: Int) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("verify", verify)
        }
        PlatformLiveApi.collectionPlatformLive(r, collectionCallback, null)

    }

    /**
     * The tag is null, so OrderCallback has to find the live from the response content.
     */
    fun requestOrder(liveId: Long, verify: Int, orderTimeId: Long, orderNum: Int) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("verify", verify)
            put("orderTimeId", orderTimeId)
            put("orderNum", orderNum)
        }
        PlatformLiveApi.orderPlatformLive(r, orderCallback, null)

    }

    /**
     * The clock-in result arrives as PLATFORM_LIVE_CLOCK_IN, plus an update event when a new
     * record was added.
     */
    fun requestClockIn(liveId: Long, number: String) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("number", number)
        }
        PlatformLiveApi.clockInPlatformLive(r, clockInCallback, null)

    }

    /**
     * "number" is sent only when prizeId is a valid string; otherwise the request carries just the
     * live id.
     */
    fun requestPrize(liveId: Long, prizeId: String?) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            if (StringUtils.isValidString(prizeId)) {
                put("number", prizeId as String)
            }
        }
        PlatformLiveApi.getPrize(r, prizeCallback, null)

    }

    /**
     * The map doubles as the tag so OrderLiveCallback can inject the live id into the response.
     */
    fun submitReview(liveId: Long, number: String, images: String, feelings: String) {
        val r = HashMap<String, Any>().apply {
            put("id", liveId)
            put("number", number)
            put("images", images)
            put("feelings", feelings)
        }
        PlatformLiveApi.uploadFeelings(r, orderLiveCallback, r)

    }

    /**
     * After the base call, every cache held here is emptied and the flower counts return to an
     * empty FlowerData. DailyCache and UserController are not touched.
     */
    override fun reportName() {
        super.reportName()

        liveMap.clear()
        liveIds.clear()
        collectionIds.clear()
        orderIds.clear()
        commentIds.clear()
        orderUserIds.clear()
        wordsByLive.clear()
        _flowerLiveData.postValue(FlowerData(mapOf()))
    }

    /**
     * Incoming bus messages are ignored.
     */
    override fun receiveEvent(message: Message?) {
    }

}
