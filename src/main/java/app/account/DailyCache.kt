/*
 * Holds a process-wide, in-memory cache of dailies, comments, classifies, feed id lists and like
 * lists, filled from DailyApi responses and announced over MessageBus. Most request methods hand
 * their parameter map back to the callback as its param, so the handler can read keys such as
 * classify, order or refreshTime when deciding where results go. Callbacks check body.code and
 * parse content through parseFeedItem, parseDaily and parseComment. Those parsers merge each entry
 * into dailyDataMap or commentDataMap, forward author fields to UserController and post a per-item
 * event. The callbacks then record ids in the list caches and post an EventCodes message with a
 * size or id payload; findDaily and commentDataMap turn stored ids back into objects, and
 * reportName empties everything.
 */
package app.account

import android.util.SparseArray
import app.R
import app.api.DailyApi
import app.base.ApiClient
import app.base.BaseController
import app.config.EventCodes
import app.message.Message
import app.message.MessageBus
import app.util2.AppContext
import app.util2.Logger
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.data.ClassifyData
import com.ixtetec.data.CommentData
import com.ixtetec.data.DailyData

/**
 * Being a Kotlin object, a single instance owns all these maps, so an entry parsed by any callback
 * is visible to every reader of the same field.
 */
object DailyCache : BaseController() {

    // Callers also reach the manager as DailyCache.instance and DailyCache.getInstance()
    @get:JvmName("instance")
    val instance: DailyCache get() = this

    /**
     * Lets Java code call DailyCache.getInstance() as a static method; it returns the same
     * singleton that instance returns.
     */
    @JvmStatic
    fun getInstance(): DailyCache = this

    /**
     * Maps a numeric daily id to the one DailyData kept for it; parseDaily updates that object in
     * place with fromMap rather than replacing it, so references held elsewhere see new fields.
     * Live items never land here, since findDaily sends live keys to PlatformLiveManager.
     */
    private val dailyDataMap = HashMap<Long,DailyData>()

    /**
     * Maps a user id to that user's video daily ids (numeric ids, not union ids), filled by type 1
     * responses in UserDailiesCallback and reordered by DailyGetCallback when a pin state changes.
     */
    private val userVideoDailyIds = HashMap<Long,MutableList<Long>>()

    /**
     * Article counterpart of userVideoDailyIds, filled by type 0 responses; these lists also take
     * the pin reordering in DailyGetCallback.
     */
    private val userArticleDailyIds = HashMap<Long,MutableList<Long>>()

    /**
     * Maps a comment id to its shared CommentData; parseComment merges repeat payloads into the
     * existing object so all holders stay in sync.
     */
    val commentDataMap = HashMap<Long,CommentData>()

    /**
     * Classify entries in server order, rebuilt by ClassifyListCallback.
     */
    val classifies: MutableList<ClassifyData> = arrayListOf()

    /**
     * Maps an owner comment id to the ids of its replies. parseComment prepends nested replies
     * with no limit, while CommentDailyCallback appends a new reply only while the list holds
     * fewer than two ids.
     */
    val commentIdsByOwner = HashMap<Long,MutableList<Long>>()

    /**
     * Comment id lists for order values other than 0, keyed "type_dailyId", or
     * "type_dailyId_commentId" for the replies to one comment; type 0, daily 42 and comment 7 give
     * "0_42_7". New top-level comments and comments embedded in a daily payload are put at the
     * front here.
     */
    val sortedCommentIdsByKey = HashMap<String,MutableList<Long>>()

    /**
     * Uses the same key scheme as sortedCommentIdsByKey, but for comment pages requested with
     * order 0; DailyCommentListCallback appends them in arrival order and skips ids already
     * present.
     */
    val firstCommentIdsByKey = HashMap<String,MutableList<Long>>()

    /**
     * Union ids of the pinned article feed items, replaced as a whole whenever a recommend
     * response carries topDailies.
     */
    val articleTopDailyIds: MutableList<String> = arrayListOf()
    /**
     * Pinned video union ids, replaced as a whole by RecommendVideoCallback when topDailies is
     * present.
     */
    val videoTopDailyIds: MutableList<String> = arrayListOf()

    /**
     * Recommend feed lists of union ids, filled from the articles1, articles3 and videos arrays of
     * RecommendDailiesCallback. Unlike the top lists, they are only ever appended to and are
     * emptied only by reportName, so paging with the time cursors accumulates.
     */
    val recommendArticle1Ids: MutableList<String> = arrayListOf()
    val recommendArticle3Ids: MutableList<String> = arrayListOf()
    val recommendVideoIds: MutableList<String> = arrayListOf()
    /**
     * Per-classify lists keyed by the classify int; ClassifyDailiesCallback creates them on the
     * first successful response for that classify.
     */
    val classifyArticle1Ids = SparseArray<MutableList<String>>()
    val classifyArticle3Ids = SparseArray<MutableList<String>>()
    val classifyVideoIdsA = SparseArray<MutableList<String>>()
    /**
     * Videos from RecommendVideoCallback, kept apart from recommendVideoIds, which
     * RecommendDailiesCallback fills.
     */
    val recommendVideoIdsAlt: MutableList<String> = arrayListOf()
    /**
     * Per-classify video lists filled only by VideoDailiesByClassifyCallback, separate from
     * classifyVideoIdsA.
     */
    val classifyVideoIdsB = SparseArray<MutableList<String>>()

    /**
     * Maps a daily id to the user ids who liked it. GoodDailyCallback adds the current like at the
     * front or removes it, and DailyGoodsCallback appends page results without duplicates.
     */
    val dailyGoodIds = HashMap<Long,MutableList<Long>>()

    /**
     * Maps a daily id to its recommended daily ids; DailyGetCallback clears the whole map before
     * storing, so at most one daily's list is held at a time.
     */
    val dailyRecommendIds = HashMap<Long,MutableList<Long>>()

    /**
     * Reuses DailyGetCallback, so the response is parsed like requestDaily; dailyId in the param
     * lets a 21018 response evict that daily from every cache.
     */
    fun requestDailyRead(id: Long) {
        val data = HashMap<String,Any>()
        data["id"] = id
        val param = HashMap<String,Any>()
        param["dailyId"] = id
        param["isRead"] = true
        DailyApi.readDaily(data,DailyGetCallback,param)
    }

    /**
     * GoodDailyCallback decides between a comment like and a daily like by whether the response
     * contains a comment map, not by anything in this param.
     */
    fun requestGoodDaily(id: Long,ownerId: Long,commentId: Long,verify: Int) {
        val data = HashMap<String,Any>()
        data["id"] = id
        data["commentId"] = commentId
        data["verify"] = verify
        val param = HashMap<String,Any>()
        param["ownerId"] = ownerId
        DailyApi.goodDaily(data,GoodDailyCallback,param)
    }

    /**
     * A time of zero or less is left out of the request, and the same map comes back to
     * RecommendVideoCallback as its param.
     */
    fun requestRecommendVideos(recommendVideoTime: Long,videoTime: Long) {
        val data = HashMap<String,Any>()
        if(recommendVideoTime > 0L){
            data["recommendVideoTime"] = recommendVideoTime
        }
        if(videoTime > 0L){
            data["videoTime"] = videoTime
        }
        DailyApi.getRecommendVideoDailies(data,RecommendVideoCallback,data)
    }

    /**
     * Each of the six cursors is sent only when it is greater than zero; arguments (0, 0, 0, 1700,
     * 0, 0) send just articleTime1. Results are appended to the recommend lists, which are never
     * reset here.
     */
    fun requestRecommendDailies(recommendTime1: Long,recommendTime3: Long,recommendVideoTime: Long,
                                articleTime1: Long,articleTime3: Long,videoTime: Long) {
        val data = HashMap<String,Any>()
        if(recommendTime1 > 0L){
            data["recommendTime1"] = recommendTime1
        }
        if(recommendTime3 > 0L){
            data["recommendTime3"] = recommendTime3
        }
        if(recommendVideoTime > 0L){
            data["recommendVideoTime"] = recommendVideoTime
        }
        if(articleTime1 > 0L){
            data["articleTime1"] = articleTime1
        }
        if(articleTime3 > 0L){
            data["articleTime3"] = articleTime3
        }
        if(videoTime > 0L){
            data["videoTime"] = videoTime
        }
        DailyApi.getRecommendDailies(data,RecommendDailiesCallback,data)
    }

    /**
     * classify is always sent, and the time cursors only when positive. Whether refreshTime made
     * it into the map decides in ClassifyDailiesCallback whether new items go to the head or the
     * tail of each list, which is why data doubles as the callback param.
     */
    fun requestDailiesByClassify(classify: Int,refreshTime: Long,
                                 articleTime1: Long,articleTime3: Long,videoTime: Long) {
        val data = HashMap<String,Any>()
        data["classify"] = classify
        if(refreshTime > 0L){
            data["refreshTime"] = refreshTime
        }
        if(articleTime1 > 0L){
            data["articleTime1"] = articleTime1
        }
        if(articleTime3 > 0L){
            data["articleTime3"] = articleTime3
        }
        if(videoTime > 0L){
            data["videoTime"] = videoTime
        }
        DailyApi.getDailiesByClassify(data,ClassifyDailiesCallback,data)
    }

    /**
     * Same rule as requestDailiesByClassify: a positive refreshTime makes
     * VideoDailiesByClassifyCallback insert at the head of classifyVideoIdsB, and otherwise items
     * are appended.
     */
    fun requestVideoDailiesByClassify(classify: Int,refreshTime: Long,videoTime: Long){
        val data = HashMap<String,Any>()
        data["classify"] = classify
        if(refreshTime > 0L){
            data["refreshTime"] = refreshTime
        }
        if(videoTime > 0L){
            data["videoTime"] = videoTime
        }
        DailyApi.getVideoDailiesByClassify(data,VideoDailiesByClassifyCallback,data)
    }

    /**
     * The map is passed as param so CommentByIdCallback can echo commentId in its event even when
     * no comment parses.
     */
    fun requestComment(type: Int,id: Long,commentId: Long) {
        val data = HashMap<String,Any>()
        data["id"] = id
        data["type"] = type
        data["commentId"] = commentId
        DailyApi.getDailyCommentById(data,CommentByIdCallback,data)
    }

    /**
     * No callback param is passed; DailyByIdCallback reads the daily id from the response content
     * instead.
     */
    fun requestDailyById(type: Int,id: Long) {
        val data = HashMap<String,Any>()
        data["type"] = type
        data["id"] = id
        DailyApi.getDailyStatus(data,DailyByIdCallback,null)
    }

    /**
     * Every field goes into both the request and the callback param. type, order, id and commentId
     * pick the cache list that DailyCommentListCallback writes to, so the same values must be sent
     * again to page that list.
     */
    fun requestDailyComments(id: Long, type: Int,userId: Long,order: Int,
                             start: Int,limit: Int,commentId: Long) {
        val data = HashMap<String,Any>()
        data["id"] = id
        data["type"] = type
        data["userId"] = userId
        data["order"] = order
        data["start"] = start
        data["limit"] = limit
        data["commentId"] = commentId
        DailyApi.getDailyComment(data,DailyCommentListCallback,data)
    }

    /**
     * Plain fetch of one daily; with no isUserTop in the param, the pin reordering in
     * DailyGetCallback is skipped.
     */
    fun requestDaily(id: Long) {
        val data = HashMap<String,Any>()
        data["id"] = id
        val param = hashMapOf<String,Any>("dailyId" to id)
        DailyApi.getDaily(data,DailyGetCallback,param)
    }

    /**
     * start and limit go only to the server; ClassifyListCallback rebuilds the whole classifies
     * list from whatever page arrives.
     */
    fun requestClassifies(start: Int,limit: Int) {
        val data = HashMap<String,Any>()
        data["start"] = start
        data["limit"] = limit
        DailyApi.getClassify(data,ClassifyListCallback,null)
    }

    /**
     * The map returns as the param, so CommentDailyCallback can report dailyId and the requested
     * ownerId even when the response has no comment to parse.
     */
    fun editComment(id: Long, ownerId: Long, commentId: Long, content: String) {
        val data = HashMap<String,Any>()
        data["id"] = id
        data["ownerId"] = ownerId
        data["commentId"] = commentId
        data["content"] = content
        DailyApi.commentDaily(data,CommentDailyCallback ,data)
    }

    /**
     * CollectionVerifyCallback handles the response without an event of its own; the only notice
     * listeners get is the dailyData event from parsing.
     */
    fun requestCollectDaily(id: Long, verify: Int) {
        val data = HashMap<String,Any>()
        data["id"] = id
        data["verify"] = verify
        DailyApi.collectionDaily(data,CollectionVerifyCallback,null)
    }

    /**
     * Rebuilds classifies from the classifies array. The list is cleared only when that array is
     * present, so a response without it keeps the old list.
     */
    private object ClassifyListCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var classifyCount = 0
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? MutableMap<String,Any>
                if(content != null) {
                    val array = content["classifies"] as? List<Map<String, Any>>
                    if (array != null) {
                        classifies.clear()
                        for (item in array) {
                            val classify = ClassifyData(item)
                            // Stops at the first entry whose id is not positive and drops
                            // everything after it: ids 3, 5, 0, 7 keep only 3 and 5 and report
                            // size 2.
                            if(classify.id <= 0)
                                break
                            classifies.add(classify)
                            classifyCount++
                        }
                    }
                }
                else{
                    // A success code whose content is not a map becomes rc -1 with an empty
                    // message, so listeners see a failure and not an empty success; the other
                    // callbacks follow the same rule.
                    Logger.error(simpleName, "onGetClassify json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            // Posted for every response; a non-zero server code passes through unchanged with size
            // 0.
            MessageBus.postMessage(EventCodes.classifyList,rc,msg,hashMapOf("size" to classifyCount))
        }
    }

    private object UserDailiesCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // userId and type come from the request param and default to -1. Type 0 writes to
            // userArticleDailyIds and type 1 to userVideoDailyIds; any other type parses items
            // into the caches without recording ids.
            val userId = data?.get("userId") as? Number
            val type = data?.get("type") as? Number
            var itemId = userId?.toLong() ?: -1L
            var dailyType = type?.toInt() ?: -1
            var dailyCount = 0
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? Map<String,Any>
                if(content != null) {
                    val array = content["dailies"] as? List<Map<String, Any>>
                    if (array != null) {
                        var  dailyIds : HashMap<Long,MutableList<Long>>? = null
                        when(dailyType){
                            0 -> dailyIds = userArticleDailyIds
                            1 -> dailyIds = userVideoDailyIds
                        }
                        if (dailyIds != null){
                            // The per-user list is created on first use and then only appended to;
                            // ids already present are skipped and do not count toward size.
                            var ids = dailyIds[itemId]
                            if(ids == null){
                                ids = arrayListOf()
                                dailyIds[itemId] = ids
                            }
                            for (item in array) {
                                val daily = parseFeedItem(item)
                                if (daily != null) {
                                    if (!ids.contains(daily.id)) {
                                        ids.add(daily.id)
                                        dailyCount++
                                    }
                                }
                            }
                        }
                    }
                }
                else{
                    Logger.error(simpleName, "onGetUserDailies json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            // The event echoes type and userId, each -1 when missing from the param, so a screen
            // can tell which user list changed.
            MessageBus.postMessage(EventCodes.userDailies,rc,msg,hashMapOf("size" to dailyCount,"type" to dailyType ,"userId" to itemId))
        }
    }

    private object DailyCommentListCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // Missing param values fall back to type -1, order 0, id -1 and commentId -1, so a
            // call without a param lands in firstCommentIdsByKey under "-1_-1".
            val type = (data?.get("type") as? Number)?.toInt()?:-1
            val order = (data?.get("order") as? Number)?.toInt()?:0
            val dailyId = (data?.get("id") as? Number)?.toLong()?:-1L
            val commentId = (data?.get("commentId") as? Number)?.toLong()?: -1L
            var commentCount = 0
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? Map<String,Any>
                if(content != null) {
                    val array = content["comments"] as? List<Map<String, Any>>
                    if (array != null) {
                        // A positive commentId makes this a reply list: type 1, daily 42 and
                        // comment 7 give "1_42_7", and without the comment the key is "1_42".
                        var keyId = "${type}_${dailyId}"
                        if (commentId > 0) {
                            keyId = "${type}_${dailyId}_${commentId}"
                        }

                        // Order 0 results go to firstCommentIdsByKey and any other order to
                        // sortedCommentIdsByKey, so two orderings of the same daily never mix in
                        // one list.
                        val commentIdsDic = if(order == 0) firstCommentIdsByKey else sortedCommentIdsByKey
                        var commentIds = commentIdsDic[keyId]
                        if(commentIds == null){
                            commentIds = arrayListOf<Long>()
                            commentIdsDic[keyId] = commentIds
                        }
                        for (item in array) {
                            val comment = parseComment(item)
                            if (comment != null) {
                                // Duplicates across pages are skipped and not counted, so size
                                // reports only new ids; a page of 10 holding 3 known ids gives
                                // size 7.
                                if(!commentIds.contains(comment.id)){
                                    commentIds.add(comment.id)
                                    commentCount++
                                }
                            }
                        }
                    }
                }
                else{
                    Logger.error(simpleName, "onGetDailyComment json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            MessageBus.postMessage(EventCodes.dailyComments,rc,msg,hashMapOf("size" to commentCount,"order" to order,
                "dailyId" to dailyId,"commentId" to commentId))
        }
    }

    private object ClassifyDailiesCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            val classifyId = data?.get("classify") as? Number
            // Without a numeric classify in the param, nothing is stored and no event is posted at
            // all.
            if(classifyId != null && data != null) {
                val classify = classifyId.toInt()
                // refreshTime is put in the map only when it is positive, so its presence marks a
                // request whose items belong at the head of the lists.
                val addTop = data.containsKey("refreshTime")
                var dailyCount = 0
                var rc = body.code
                var msg = body.message
                if (rc == 0) {
                    val content = body.content as? MutableMap<String, Any>
                    if (content != null) {
                        run {
                            // The three per-classify lists are created before any array is read,
                            // so a successful response leaves the classify with empty lists even
                            // when every array is missing.
                            var articleIds1 = classifyArticle1Ids[classify]
                            if (articleIds1 == null) {
                                articleIds1 = arrayListOf()
                                classifyArticle1Ids.put(classify, articleIds1)
                            }
                            var articleIds3 = classifyArticle3Ids[classify]
                            if (articleIds3 == null) {
                                articleIds3 = arrayListOf()
                                classifyArticle3Ids.put(classify, articleIds3)
                            }
                            var videoIds = classifyVideoIdsA[classify]
                            if (videoIds == null) {
                                videoIds = arrayListOf()
                                classifyVideoIdsA.put(classify, videoIds)
                            }

                            var array = content["articles1"] as? List<Map<String, Any>>
                            if (array != null) {
                                var top = 0
                                for (item in array) {
                                    val daily = parseFeedItem(item)
                                    if (daily != null) {
                                        val dailyId = daily.getUnionId()
                                        // With addTop, top++ places each item after the previous
                                        // new one and keeps server order at the head: existing [a,
                                        // b] plus new [x, y] becomes [x, y, a, b]. Without it,
                                        // items are appended. Ids are not checked for duplicates
                                        // here.
                                        if (addTop) {
                                            articleIds1.add(top++, dailyId)
                                        } else
                                            articleIds1.add(dailyId)
                                        dailyCount++
                                    }
                                }
                            }

                            // articles3 and videos follow the same head-or-tail rule with their
                            // own top counter; size counts parsed items across all three arrays.
                            array = content["articles3"] as? List<Map<String, Any>>
                            if (array != null) {
                                var top = 0
                                for (item in array) {
                                    val daily = parseFeedItem(item)
                                    if (daily != null) {
                                        val dailyId = daily.getUnionId()
                                        if (addTop) {
                                            articleIds3.add(top++, dailyId)
                                        } else
                                            articleIds3.add(dailyId)
                                        dailyCount++
                                    }
                                }
                            }

                            array = content["videos"] as? List<Map<String, Any>>
                            if (array != null) {
                                var top = 0
                                for (item in array) {
                                    val daily = parseFeedItem(item)
                                    if (daily != null) {
                                        val dailyId = daily.getUnionId()
                                        if (addTop) {
                                            videoIds.add(top++, dailyId)
                                        } else
                                            videoIds.add(dailyId)
                                        dailyCount++
                                    }
                                }
                            }
                        }
                    } else {
                        Logger.error(simpleName, "onGetDailiesByClassify json解析失败:${body.bizContent}")
                        rc = -1
                        msg = ""
                    }
                }
                MessageBus.postMessage(EventCodes.dailiesByClassify, rc, msg, hashMapOf("size" to dailyCount,"classify" to classify))
            }
        }
    }

    private object VideoDailiesByClassifyCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            val classifyId = data?.get("classify") as? Number
            if(classifyId != null && data != null) {
                val classify = classifyId.toInt()
                // Same head-or-tail rule as ClassifyDailiesCallback, applied only to the videos
                // array and only into classifyVideoIdsB.
                val addTop = data.containsKey("refreshTime")
                var dailyCount = 0
                var rc = body.code
                var msg = body.message
                if (rc == 0) {
                    val content = body.content as? MutableMap<String, Any>
                    if (content != null) {
                        var videoIds = classifyVideoIdsB[classify]
                        if (videoIds == null) {
                            videoIds = arrayListOf()
                            classifyVideoIdsB.put(classify, videoIds)
                        }

                        val array = content["videos"] as? List<Map<String, Any>>
                        if (array != null) {
                            var top = 0
                            for (item in array) {
                                val daily = parseFeedItem(item)
                                if (daily != null) {
                                    val dailyId = daily.getUnionId()
                                    if (addTop) {
                                        videoIds.add(top++, dailyId)
                                    } else
                                        videoIds.add(dailyId)
                                    dailyCount++
                                }
                            }
                        }
                    } else {
                        Logger.error(simpleName, "onGetVideoDailiesByClassify json解析失败:${body.bizContent}")
                        rc = -1
                        msg = ""
                    }
                }
                MessageBus.postMessage(EventCodes.videosByClassify, rc, msg, hashMapOf("size" to dailyCount,"classify" to classify))
            }
        }
    }

    private object RecommendDailiesCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var dailyCount = 0
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? MutableMap<String,Any>
                if(content != null) {
                    // When present, topDailies replaces articleTopDailyIds completely and is not
                    // counted in size; a response without it keeps the old pinned list.
                    val topArray = content["topDailies"] as? List<Map<String, Any>>
                    if (topArray != null) {
                        articleTopDailyIds.clear()
                        for (item in topArray) {
                            val daily = parseFeedItem(item)
                            if (daily != null) {
                                val dailyId = daily.getUnionId()
                                articleTopDailyIds.add(dailyId)
                            }
                        }
                    }

                    run{
                        // The three feed arrays are always appended at the end with no duplicate
                        // check, so paging extends the lists. size counts parsed items across all
                        // three: 10, 5 and 4 items give 19.
                        var array = content["articles1"] as? List<Map<String, Any>>
                        if (array != null) {
                            for (item in array) {
                                val daily = parseFeedItem(item)
                                if (daily != null) {
                                    dailyCount++
                                    val dailyId = daily.getUnionId()
                                    recommendArticle1Ids.add(dailyId)
                                }
                            }
                        }

                        array = content["articles3"] as? List<Map<String, Any>>
                        if (array != null) {
                            for (item in array) {
                                val daily = parseFeedItem(item)
                                if (daily != null) {
                                    dailyCount++
                                    val dailyId = daily.getUnionId()
                                    recommendArticle3Ids.add(dailyId)
                                }
                            }
                        }

                        array = content["videos"] as? List<Map<String, Any>>
                        if (array != null) {
                            for (item in array) {
                                val daily = parseFeedItem(item)
                                if (daily != null) {
                                    dailyCount++
                                    val dailyId = daily.getUnionId()
                                    recommendVideoIds.add(dailyId)
                                }
                            }
                        }
                    }
                }
                else{
                    Logger.error(simpleName, "onGetRecommendDailies json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            MessageBus.postMessage(EventCodes.recommendDailies,rc,msg,hashMapOf("size" to dailyCount))
        }
    }

    private object RecommendVideoCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var dailyCount = 0
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? MutableMap<String,Any>
                if(content != null) {
                    // Works like RecommendDailiesCallback, but pinned videos go to
                    // videoTopDailyIds and the feed goes to recommendVideoIdsAlt; size counts only
                    // the videos array.
                    val topArray = content["topDailies"] as? List<Map<String, Any>>
                    if (topArray != null) {
                        videoTopDailyIds.clear()
                        for (item in topArray) {
                            val daily = parseFeedItem(item)
                            if (daily != null) {
                                val dailyId = daily.getUnionId()
                                videoTopDailyIds.add(dailyId)
                            }
                        }
                    }

                    val array = content["videos"] as? List<Map<String, Any>>
                    if (array != null) {
                        for (item in array) {
                            val daily = parseFeedItem(item)
                            if (daily != null) {
                                dailyCount++
                                val dailyId = daily.getUnionId()
                                recommendVideoIdsAlt.add(dailyId)
                            }
                        }
                    }
                }
                else{
                    Logger.error(simpleName, "onGetRecommendVideoDailies json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            MessageBus.postMessage(EventCodes.recommendVideos,rc,msg, hashMapOf("size" to dailyCount))
        }
    }

    private object UploadDailyCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var dailyId = -1L
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? Map<String,Any>
                if(content != null) {
                    // The content map itself is the feed item, so it must carry a daily or live
                    // key for anything to be cached.
                    val daily = parseFeedItem(content)
                    if (daily != null) {
                        dailyId = daily.id
                        when (daily.type) {
                            0 -> {
                                // The new id goes to the front of the author's list only if that
                                // list is already loaded; no list is created here, so a later
                                // UserDailiesCallback fills it.
                                val articleIds = userArticleDailyIds[daily.userId]
                                articleIds?.add(0, daily.id)
                            }
                            1 -> {
                                val videoIds = userVideoDailyIds[daily.userId]
                                videoIds?.add(0, daily.id)
                            }
                            else -> {}
                        }

                        // A userDailies event with size 1 is posted before uploadDaily, so screens
                        // showing the author's list refresh as well.
                        MessageBus.postMessage(EventCodes.userDailies,rc,msg, hashMapOf("size" to 1,"type" to daily.type,
                            "userId" to daily.userId))
                    }

                    UserController.applyUserInfo(content["userInfo"] as MutableMap<String, Any>?)
                }
                else{
                    Logger.error(simpleName, "onUploadDaily json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            // dailyId stays -1 when the call failed or the content held no parsable daily.
            MessageBus.postMessage(EventCodes.uploadDaily,rc,msg,hashMapOf("dailyId" to dailyId))
        }
    }

    private object DeleteDailyCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var retCode1 = body.code
            var retMsg1 = body.message
            var dailyId = -1L
            if(retCode1 == 0){
                val content = body.content as? Map<String, Any>
                if (content != null) {
                    // The deleted id comes from the response, not the request; without it no cache
                    // is touched, though userInfo is still applied.
                    val dailyIdNumber = content["dailyId"] as? Number
                    if (dailyIdNumber != null) {
                        dailyId = dailyIdNumber.toLong()
                        // The daily is looked up before it is removed, because its type, userId,
                        // classify and union id decide which lists to clean. If it was never
                        // cached, only the event is posted.
                        val daily = dailyDataMap[dailyId]
                        if (daily != null) {
                            when (daily.type) {
                                0 -> {
                                    val articleIds = userArticleDailyIds[daily.userId]
                                    articleIds?.remove(dailyId)
                                }
                                1 -> {
                                    val videoIds = userVideoDailyIds[daily.userId]
                                    videoIds?.remove(dailyId)
                                }
                                else -> {} }
                            // The feed lists hold union ids, not numeric daily ids
                            val unionId = daily.getUnionId()
                            dailyDataMap.remove(dailyId)
                            articleTopDailyIds.remove(unionId)
                            videoTopDailyIds.remove(unionId)
                            recommendArticle1Ids.remove(unionId)
                            recommendArticle3Ids.remove(unionId)
                            recommendVideoIds.remove(unionId)
                            recommendVideoIdsAlt.remove(unionId)
                            classifyArticle1Ids[daily.classify]?.remove(unionId)
                            classifyArticle3Ids[daily.classify]?.remove(unionId)
                            classifyVideoIdsA[daily.classify]?.remove(unionId)
                            classifyVideoIdsB[daily.classify]?.remove(unionId)
                        }
                    }

                    UserController.applyUserInfo(content["userInfo"] as MutableMap<String, Any>?)
                } else {
                    Logger.error(simpleName, "onUploadDaily json解析失败:${body.bizContent}")
                    retCode1 = -1
                    retMsg1 = ""
                }
            }
            // dailyId is -1 in the event when the call failed or the response gave no id.
            MessageBus.postMessage(EventCodes.deleteDaily,retCode1,retMsg1, hashMapOf("dailyId" to dailyId))
        }
    }

    private object CommentDailyCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var retCode1 = body.code
            var retMsg1 = body.message
            val dailyId = (data?.get("id") as? Number)?.toLong() ?: -1L
            var ownerId = (data?.get("ownerId") as? Number)?.toLong() ?: -1L
            // These two codes only show the comment_blocked or comment_blocking toast and return,
            // so no commentDaily event is posted for them.
            if(retCode1 == 12007){
                ToastUtils.showToast(AppContext.context,ResourceUtils.getString2(R.string.comment_blocked))
                return
            }
            else if(retCode1 == 12008){
                ToastUtils.showToast(AppContext.context,ResourceUtils.getString2(R.string.comment_blocking))
                return
            }
            else if(retCode1 == 0) {
                val content = body.content as? MutableMap<String, Any>
                if (content != null) {
                    val daily = parseFeedItem(content)
                    // The parsed comment's own ownerId replaces the requested one, so the branch
                    // below follows what the server reports.
                    val comment = parseComment(content["comment"] as? Map<String, Any>)
                    if (comment != null)
                        ownerId = comment.ownerId
                    if (daily != null && comment != null) {
                        // A comment without an owner is top-level: it goes to the front of
                        // sortedCommentIdsByKey under "type_dailyId", such as "0_42", and is
                        // skipped if already listed. firstCommentIdsByKey is not touched.
                        if(ownerId <= 0) {
                            val keyId = "${daily.type}_${daily.id}"
                            var commentIds = sortedCommentIdsByKey[keyId]
                            if (commentIds == null) {
                                commentIds = arrayListOf()
                                sortedCommentIdsByKey[keyId] = commentIds
                            }
                            if (!commentIds.contains(comment.id))
                                commentIds.add(0, comment.id)
                        }
                        else{
                            var commentIds = commentIdsByOwner[ownerId]
                            if(commentIds == null){
                                commentIds = arrayListOf()
                                commentIdsByOwner[ownerId] = commentIds
                            }
                            // A reply is appended to its owner's list only while that list holds
                            // fewer than two ids, so an owner with [5, 6] gets no new entry; the
                            // reply itself is still stored in commentDataMap by parseComment.
                            if(commentIds.size < 2) {
                                if (!commentIds.contains(comment.id)) {
                                    commentIds.add(comment.id)
                                }
                            }
                        }

                        // contentId and type are written into the owner map before parsing, so the
                        // cached owner comment is tied to the requested daily id and the parsed
                        // daily's type.
                        val owner = content["owner"] as? MutableMap<String, Any>
                        if (owner != null) {
                            owner["contentId"] = dailyId
                            owner["type"] = daily.type
                            parseComment(owner)
                        }
                    }
                } else {
                    Logger.error(simpleName, "onCommentDaily json解析失败:${body.bizContent}")
                    retCode1 = -1
                    retMsg1 = ""
                }
            }
            // Success shows a fixed toast, and a failure shows the server message only when
            // StringUtils.isValidString accepts it.
            if(retCode1 == 0) {
                ToastUtils.showToast(AppContext.context, "评论成功")
            }
            else if(StringUtils.isValidString(retMsg1))
                ToastUtils.showToast(AppContext.context, retMsg1)

            // ownerId in the event is the parsed comment's owner when one parsed, and otherwise
            // the value from the request param.
            MessageBus.postMessage(EventCodes.commentDaily,retCode1,retMsg1, hashMapOf("dailyId" to dailyId,"ownerId" to ownerId))
        }
    }

    private object GoodDailyCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var retCode1 = body.code
            var retMsg1 = body.message
            // These two codes only show the good_blocked or good_blocking toast and return,
            // without posting dailyGoods.
            if(retCode1 == 12007){
                ToastUtils.showToast(AppContext.context,ResourceUtils.getString2(R.string.good_blocked))
                return
            }
            else if(retCode1 == 12008){
                ToastUtils.showToast(AppContext.context,ResourceUtils.getString2(R.string.good_blocking))
                return
            }
            var dailyId = -1L
            var commentId = -1L
            if(retCode1 == 0){
                val content = body.content as? MutableMap<String,Any>
                if(content != null){
                    val good = content["good"] as? Map<String,Any>
                    if(good != null) {
                        // verify 1 adds the user to the like list below; any other value,
                        // including a missing one read as 0, removes the user.
                        val isGood = (good["verify"] as? Number)?.toInt() ?: 0
                        val goodId = (good["userId"] as? Number)?.toLong() ?: -1L
                        // When the response holds a comment, the like applies to it: isGood is
                        // written into the comment map before parseComment reads it, and only
                        // commentId is reported.
                        val comment = content["comment"] as? MutableMap<String, Any>
                        if (comment != null) {
                            comment["isGood"] = isGood
                            commentId = parseComment(comment)?.commentId ?: -1L
                        } else {
                            // Otherwise the like is on the daily: isGood goes into content as an
                            // Int, which parseDaily accepts, copies onto the cached daily and
                            // marks with isGetStatus.
                            content["isGood"] = isGood
                            val daily = parseFeedItem(content)
                            if (daily != null) {
                                dailyId = daily.id
                                var goodIds = dailyGoodIds[daily.id]
                                if (goodIds == null) {
                                    goodIds = arrayListOf()
                                    dailyGoodIds[daily.id] = goodIds
                                }
                                // A user id of zero or less leaves the like list alone; a like
                                // puts the user at the front once, and an unlike removes them.
                                if (goodId > 0) {
                                    if(isGood == 1){
                                        if (!goodIds.contains(goodId))
                                            goodIds.add(0, goodId)
                                    }
                                    else{
                                        goodIds.remove(goodId)
                                    }
                                }
                            }
                        }
                    }
                }
                else{
                    Logger.error(simpleName, "onGoodDaily json解析失败:${body.bizContent}")
                    retCode1 = -1
                    retMsg1 = ""
                }
            }
            // size is always 1 here, and dailyId or commentId stays -1 for whichever side was not
            // liked.
            MessageBus.postMessage(EventCodes.dailyGoods,retCode1,retMsg1, hashMapOf("size" to 1,"dailyId" to dailyId,"commentId" to commentId))
        }
    }

    private object DailyGetCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            handleDailyResponse(body, data)
        }

        private fun handleDailyResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // Each value is read from the param as a Number and defaults to -1; only a param with
            // a numeric isUserTop enables the 21002 toast and the pin handling below.
            val userTop = (data?.get("isUserTop") as? Number)?.toInt()?: -1
            val isRead = (data?.get("isRead") as? Number)?.toInt() ?: -1
            val dailyId = (data?.get("dailyId") as? Number)?.toLong() ?: -1L

            // For a pin request, code 21002 only shows the top_failed toast and returns without
            // posting anything.
            if((userTop != -1) && (body.code == 21002)){
                ToastUtils.showToast(AppContext.context,ResourceUtils.getString2(R.string.top_failed))
                return
            }

            // Drop the daily from every cache and report it as deleted
            if(body.code == 21018 && dailyId > 0){
                // Cached lists are cleaned only if the daily is in dailyDataMap, but dailyDeleted
                // is posted with code 0 either way, so listeners can drop their own copies.
                val daily = dailyDataMap[dailyId]
                if(daily != null){
                    val unionId = daily.getUnionId()
                    dailyDataMap.remove(dailyId)
                    articleTopDailyIds.remove(unionId)
                    videoTopDailyIds.remove(unionId)
                    recommendArticle1Ids.remove(unionId)
                    recommendArticle3Ids.remove(unionId)
                    recommendVideoIds.remove(unionId)
                    recommendVideoIdsAlt.remove(unionId)
                    classifyArticle1Ids[daily.classify]?.remove(unionId)
                    classifyArticle3Ids[daily.classify]?.remove(unionId)
                    classifyVideoIdsA[daily.classify]?.remove(unionId)
                    classifyVideoIdsB[daily.classify]?.remove(unionId)
                }
                MessageBus.postMessage(EventCodes.dailyDeleted,0,"", hashMapOf("dailyId" to dailyId))
                return
            }

            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? Map<String,Any>
                if(content != null) {
                    val daily = parseFeedItem(content)
                    if (daily != null) {
                        // Recommendations are stored only when the recommend array is present, and
                        // dailyRecommend then carries the server code and message with the count.
                        val array = content["recommend"] as? List<Map<String, Any>>
                        if(array != null){
                            dailyRecommendIds.clear()
                            val recommendIds = arrayListOf<Long>()
                            dailyRecommendIds[daily.id] = recommendIds
                            for (item in array) {
                                val recommend = parseFeedItem(item)
                                if (recommend != null) {
                                    recommendIds.add(recommend.id)
                                }
                            }

                            val param = hashMapOf("size" to recommendIds.size, "dailyId" to daily.id)
                            MessageBus.postMessage(EventCodes.dailyRecommend,body.code,body.message,param)
                        }

                        // The daily's pin state decides its place in each of the author's loaded
                        // lists: pinned moves the id to the front, and unpinned re-sorts the list,
                        // but only when the id is in it.
                        if(userTop != -1){
                            val articleIds = userArticleDailyIds[daily.userId]
                            if(articleIds != null){
                                if(daily.isUserTop == 1){
                                    articleIds.remove(dailyId)
                                    articleIds.add(0,dailyId)
                                }
                                else if(articleIds.contains(dailyId))
                                    // Sorting, rather than moving the id to the end, puts the
                                    // unpinned daily back among the other unpinned ones by time.
                                    articleIds.sortWith(UserTopAscComparator)

                                // A userDailies event goes out for each loaded list; the article
                                // event has no type key, and the video one has type 1.
                                MessageBus.postMessage(EventCodes.userDailies,rc,msg, hashMapOf("size" to 1,
                                    "userId" to daily.userId))
                            }

                            val videoIds = userVideoDailyIds[daily.userId]
                            if(videoIds != null){
                                if(daily.isUserTop == 1){
                                    videoIds.remove(dailyId)
                                    videoIds.add(0,dailyId)
                                }
                                else if(videoIds.contains(dailyId))
                                    videoIds.sortWith(UserTopDescComparator)

                                MessageBus.postMessage(EventCodes.userDailies,rc,msg, mutableMapOf("size" to 1,"type" to 1,
                                    "userId" to daily.userId))
                            }

                            // dailyDetail is posted only for pin requests, after both author lists
                            // are updated.
                            MessageBus.postMessage(EventCodes.dailyDetail,rc,msg,hashMapOf("dailyId" to daily.id))
                        }
                    }
                }
                else{
                    // A parse failure here is only logged; no event is posted.
                    Logger.error(simpleName, "onGetDaily json解析失败:${body.bizContent}")
                }
            }
        }

        // Pinned dailies first, then newest first
        object UserTopAscComparator: Comparator<Long> {
            /**
             * Compares isUserTop first, then time with t1 taken from B and t2 from A: A at time
             * 200 against B at 100 gives -1, so A sorts first. If either id is missing from
             * dailyDataMap, the pair compares equal and keeps its order, since sortWith is stable.
             */
            override fun compare(a: Long, b: Long): Int {
                val dailyA = dailyDataMap[a]
                val dailyB = dailyDataMap[b]
                if(dailyA != null && dailyB != null){
                    val userTopA = dailyA.isUserTop
                    val userTopB = dailyB.isUserTop
                    if(userTopA == userTopB){
                        val t1 = dailyB.time
                        val t2 = dailyA.time
                        return if(t1<t2)-1 else if(t1==t2)0 else 1
                    }
                    return userTopB.compareTo(userTopA)
                }
                return 0
            }
        }

        // Pinned dailies first, then newest first
        object UserTopDescComparator: Comparator<Long> {
            /**
             * The pin test returns userTopB.compareTo(userTopA), so A with isUserTop 1 against B
             * with 0 gives -1. Equal pins fall to the time test, and an id missing from
             * dailyDataMap compares as 0.
             */
            override fun compare(a: Long, b: Long): Int {
                val dailyA = dailyDataMap[a]
                val dailyB = dailyDataMap[b]
                if(dailyA != null && dailyB != null){
                    val userTopA = dailyA.isUserTop
                    val userTopB = dailyB.isUserTop
                    if(userTopA == userTopB){
                        val t1 = dailyB.time
                        val t2 = dailyA.time
                        return if(t1<t2)-1 else if(t1==t2)0 else 1
                    }
                    return userTopB.compareTo(userTopA)
                }
                return 0
            }
        }
    }

    private object DailyByIdCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            if (body.code==0) {
                val content = body.content as? MutableMap<String, Any>
                if (content != null) {
                    // The daily id sits at the top of the response, so it is wrapped as a minimal
                    // daily map. parseFeedItem then takes the daily path and parseDaily merges the
                    // top-level isGood and isCollection into the cached daily, creating one from
                    // the id alone if none is cached. Failures are silent.
                    val dailyId = content["id"] as? Number
                    if (dailyId != null) {
                        content["daily"] = hashMapOf("id" to dailyId.toLong())
                        parseFeedItem(content)
                    }
                }
            }
        }
    }

    private object CommentByIdCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var retCode1 = body.code
            var retMsg1 = body.message
            val commentId = (data?.get("commentId") as? Number)?.toLong() ?: -1L
            var comment: CommentData? = null
            if (retCode1 == 0) {
                val content = body.content as? Map<String, Any>
                if (content != null) {
                    // commentData is null when the comment map is missing or has no numeric id;
                    // the event still carries the requested commentId.
                    comment = parseComment(content["comment"] as? Map<String, Any>)
                } else {
                    Logger.error(simpleName, "onGetDailyCommentById json解析失败:${body.bizContent}")
                    retCode1 = -1
                    retMsg1 = ""
                }
            }
            MessageBus.postMessage(EventCodes.dailyCommentById,retCode1,retMsg1, hashMapOf("commentId" to  commentId,"commentData" to comment))
        }
    }

    private object DailyGoodsCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // id and commentId come from the request param; likers are stored under the daily id
            // only, whatever commentId is.
            val dailyId = (data?.get("id") as? Number)?.toLong() ?: -1L
            val commentId = (data?.get("commentId") as? Number)?.toLong()?: -1L
            var goodCount = 0
            var rc = body.code
            var msg = body.message
            if (rc==0){
                val content = body.content as? Map<String,Any>
                if(content != null) {
                    val array = content["goods"] as? List<Map<String, Any>>
                    if (array != null) {
                        var goodIds = dailyGoodIds[dailyId]
                        if(goodIds == null){
                            goodIds = arrayListOf()
                            dailyGoodIds[dailyId] = goodIds
                        }
                        for (item in array) {
                            // Each item is a user map; users that updateUser returns are appended
                            // by userId once each, and only new ones count toward size.
                            val user = UserController.updateUser(item)
                            if (user != null){
                                if(!goodIds.contains(user.userId)){
                                    goodIds.add(user.userId)
                                    goodCount++
                                }
                            }
                        }
                    }
                }
                else{
                    Logger.error(simpleName, "onGetDailyGoods json解析失败:${body.bizContent}")
                    rc = -1
                    msg = ""
                }
            }
            MessageBus.postMessage(EventCodes.dailyGoods,rc,msg,hashMapOf("size" to goodCount,"dailyId" to dailyId,"commentId" to commentId))
        }
    }

    private object CollectionVerifyCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            if (body.code == 0) {
                val content = body.content as? MutableMap<String, Any>
                if (content != null) {
                    val collection = content["collection"] as? Map<String,Any>
                    if (collection != null) {
                        // verify is copied into content as an Int isCollection, which parseDaily
                        // applies to the cached daily; content must also hold a daily map for
                        // parseFeedItem to reach it. Failures are ignored.
                        val isCollection = (collection["verify"] as? Number)?.toInt()?:0
                        content["isCollection"] = isCollection
                        parseFeedItem(content)
                    }
                }
            }
        }
    }

    private object DeleteCommentCallback: ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            var retCode1 = body.code
            var retMsg1 = body.message
            val param = HashMap<String, Any>()
            if (retCode1 == 0) {
                val content = body.content as? MutableMap<String, Any>
                if (content != null) {
                    val daily = parseFeedItem(content)
                        // A parsed owner means a reply was deleted, and its id selects the reply
                        // list key "type_dailyId_ownerId"; otherwise the top-level key
                        // "type_dailyId" is used.
                        val owner = parseComment(content["owner"] as? Map<String,Any>)
                        val commentIdNumber = content["commentId"] as? Number
                        if (commentIdNumber != null && daily != null) {
                            val commentId = commentIdNumber.toLong()
                            param["dailyId"] = daily.id
                            // commentId in the event is the owner's id, or -1 for a top-level
                            // comment, matching the commentId that DailyCommentListCallback keys
                            // its lists on.
                            param["commentId"] = owner?.id ?: -1L
                            var keyId = "${daily.type}_${daily.id}"
                            if (owner != null) {
                                keyId = "${daily.type}_${daily.id}_${owner.id}"
                            }
                            // The deleted id is removed from both order maps, and a dailyComments
                            // event with order 0 or 1 is posted for each map that holds the key.
                            run {
                                val ids = firstCommentIdsByKey[keyId]
                                if (ids != null) {
                                    ids.remove(commentId)
                                    param["order"] = 0
                                    MessageBus.postMessage(EventCodes.dailyComments,retCode1,retMsg1,param)
                                }
                            }
                            run {
                                val ids = sortedCommentIdsByKey[keyId]
                                if (ids != null) {
                                    ids.remove(commentId)
                                    param["order"] = 1
                                    MessageBus.postMessage(EventCodes.dailyComments,retCode1,retMsg1,param)
                                }
                            }
                        }
                } else {
                    Logger.error(simpleName, "onDelDailyComment json解析失败:${body.bizContent}")
                    retCode1 = -1
                    retMsg1 = ""
                }
            }
            // deleteComment is always posted; param stays empty when the call failed or the
            // content lacked commentId or a parsable daily.
            MessageBus.postMessage(EventCodes.deleteComment,retCode1,retMsg1,param)
        }
    }

    /**
     * Both lifecycle hooks only defer to BaseController.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * After the base reportName runs, empties every cache held here, including the per-classify
     * arrays and both comment-order maps, so no earlier ids remain.
     */
    override fun reportName() {
        super.reportName()
        dailyDataMap.clear()
        userArticleDailyIds.clear()
        userVideoDailyIds.clear()
        commentDataMap.clear()
        classifies.clear()
        commentIdsByOwner.clear()
        sortedCommentIdsByKey.clear()
        firstCommentIdsByKey.clear()
        articleTopDailyIds.clear()
        videoTopDailyIds.clear()
        recommendArticle1Ids.clear()
        recommendArticle3Ids.clear()
        recommendVideoIds.clear()
        classifyArticle1Ids.clear()
        classifyArticle3Ids.clear()
        classifyVideoIdsA.clear()
        recommendVideoIdsAlt.clear()
        classifyVideoIdsB.clear()
        dailyGoodIds.clear()
        dailyRecommendIds.clear()
    }

    /**
     * Accepts a Long daily id or a union id string. A Long found in dailyDataMap returns directly;
     * any other key type, such as an Int, falls through to null.
     */
    fun findDaily(key: Any?): DailyData? {
        if(key is Long){
            val data = dailyDataMap[key]
            if(data != null){
                return data
            }
        }

        var dailyId = ""
        if(key is String) {
            // Union ids are "daily<id>" or "live<id>"
            if (key.startsWith("daily")) {
                // "daily123" becomes "123" and then 123; a tail that is not a number gives null
                // from toLongOrNull and so finds nothing.
                dailyId = key.substring(5)
                val data = dailyDataMap[dailyId.toLongOrNull()]
                if (data != null) {
                    return data
                }
            }
            else if(key.startsWith("live")){
                dailyId = key.substring(4)
                // Live ids are resolved through PlatformLiveManager.getLive, whose result is
                // returned as the DailyData.
                val data = PlatformLiveManager.getLive(dailyId.toLongOrNull())
                if(data != null){
                    return data
                }
            }
        }

        return null
    }

    /**
     * A daily key wins over a live key when both exist, and a null map or one with neither gives
     * null. Callers pass the wrapper map, not the inner daily map.
     */
    fun parseFeedItem(data: Map<String,Any?>?): DailyData?{
        if(data != null) {
            if (data["daily"] != null)
                return parseDaily(data)
            else if(data["live"] != null)
                return PlatformLiveManager.updateLive(data)
        }
        return null
    }

    fun parseDaily(data: Map<String,Any?>?): DailyData?{
        if(data == null)
            return null

        // The daily fields sit in a nested daily map, while status flags and comments sit on the
        // outer wrapper map.
        val dailyData = data["daily"] as? Map<String,Any>
        val id = dailyData?.get("id") as? Number
        if (dailyData != null && id != null){
            val dailyId = id.toLong()
            var daily = dailyDataMap[dailyId]
            // Reusing the cached object keeps every list and screen that holds it in sync with new
            // fields.
            if(daily != null){
                daily.fromMap(dailyData)
            }
            else{
                daily = DailyData(dailyData)
                dailyDataMap[dailyId] = daily
            }

            val userId = (dailyData["userId"] as? Number)?.toLong() ?: -1L
            val userName = dailyData["userName"]
            val userImg = dailyData["userImg"]
            val userIdentity = dailyData["userIdentity"]
            val fullName = dailyData["fullName"]
            val workUnit = dailyData["workUnit"]
            val workImg = dailyData["workImg"]
            // Author fields reach UserController only when a positive userId and a userName exist;
            // optional fields are copied only when present, so updateUser gets no null values.
            if(userId > 0 && userName != null){
                val map = LinkedHashMap<String,Any>()
                map["userId"] = userId
                map["userName"] = userName
                if(userImg != null){
                    map["userImg"] = userImg
                }
                if(userIdentity != null){
                    map["userIdentity"] = userIdentity
                }
                if(fullName != null){
                    map["fullName"] = fullName
                }
                if(workUnit != null){
                    map["workUnit"] = workUnit
                }
                if(workImg != null){
                    map["workImg"] = workImg
                }
                UserController.updateUser(map)
            }

            val isGood = data["isGood"]
            // Only Int values count, so a Long or Double isGood is ignored; either status flag
            // also sets isGetStatus.
            if(isGood is Int){
                daily.isGood = isGood
                daily.isGetStatus = true
            }

            val isCollection = data["isCollection"]
            if(isCollection is Int){
                daily.isCollection = isCollection
                daily.isGetStatus = true
            }

            val array = data["comments"]
            if (array is List<*>) {
                for(item in array){
                    // Each embedded comment is cast to a map, so a non-map entry throws
                    // ClassCastException. Each one goes to the front of sortedCommentIdsByKey
                    // under its own type and contentId, with ownerId added for replies.
                    val comment = parseComment(item as Map<String,Any>)
                    if(comment != null){
                        var keyId = "${comment.type}_${comment.contentId}"
                        if (comment.ownerId > 0)
                            keyId = "${comment.type}_${comment.contentId}_${comment.ownerId}"

                        val ids = sortedCommentIdsByKey[keyId]?:arrayListOf<Long>().apply { sortedCommentIdsByKey[keyId] = this }
                        if(!ids.contains(comment.id))
                            ids.add(0,comment.id)
                    }
                }
            }

            val eventData = HashMap<String,Any>()
            eventData["dailyData"] = daily
            // A dailyData event is posted for every parsed daily, including each feed and
            // recommend item, so one list response produces many of these.
            MessageBus.postMessage(EventCodes.dailyData,0,"",eventData)

            return daily
        }

        return null
    }

    fun parseComment(data: Map<String,Any?>?): CommentData?{
        if(data == null)
            return null

        // A comment map without a numeric id is dropped, and null is returned.
        val id = data["id"] as? Number
        if(id != null){
            val commentId = id.toLong()
            var comment = commentDataMap[commentId]
            if(comment != null){
                comment.fromMap(data)
            }
            else{
                comment = CommentData(data)
                commentDataMap[commentId] = comment
            }

            val userId = (data["userId"] as? Number)?.toLong() ?: -1L
            val userName = data["userName"]
            val userImg = data["userImg"]
            val userIdentity = data["userIdentity"]
            val fullName = data["fullName"]
            val workUnit = data["workUnit"]
            val workImg = data["workImg"]
            // The comment author reaches UserController under the same rule as in parseDaily: a
            // positive userId and a userName are required.
            if(userId > 0 && userName != null){
                val map = HashMap<String,Any>()
                map["userId"] = userId
                map["userName"] = userName
                if(userImg != null){
                    map["userImg"] = userImg
                }
                if(userIdentity != null){
                    map["userIdentity"] = userIdentity
                }
                if(fullName != null){
                    map["fullName"] = fullName
                }
                if(workUnit != null){
                    map["workUnit"] = workUnit
                }
                if(workImg != null){
                    map["workImg"] = workImg
                }
                UserController.updateUser(map)
            }

            val replyUserId = (data["replyId"] as? Number)?.toLong() ?: -1L
            val replyUserName = data["replyUserName"]
            val replyUserImg = data["replyUserImg"]
            val replyUserIdentity = data["replyUserIdentity"]
            val replyFullName = data["replyFullName"]
            val replyWorkUnit = data["replyWorkUnit"]
            val replyWorkImg = data["replyWorkImg"]
            // The replied-to user is forwarded too, with its reply-prefixed fields copied under
            // the plain keys that updateUser receives for an author.
            if(replyUserId > 0 && replyUserName != null){
                val map = HashMap<String,Any>()
                map["userId"] = replyUserId
                map["userName"] = replyUserName
                if(replyUserImg != null){
                    map["userImg"] = replyUserImg
                }
                if(replyUserIdentity != null){
                    map["userIdentity"] = replyUserIdentity
                }
                if(replyFullName != null){
                    map["fullName"] = replyFullName
                }
                if(replyWorkUnit != null){
                    map["workUnit"] = replyWorkUnit
                }
                if(replyWorkImg != null){
                    map["workImg"] = replyWorkImg
                }
                UserController.updateUser(map)
            }

            val array = data["comments"]
            if (array is List<*>) {
                for(item in array){
                    // Nested replies are parsed recursively. Those with a positive ownerId are put
                    // once at the front of that owner's list in commentIdsByOwner, with no size
                    // cap, unlike CommentDailyCallback.
                    val childComment = parseComment(item as Map<String,Any>)
                    if(childComment != null && childComment.ownerId > 0){
                        val commentIds = commentIdsByOwner[childComment.ownerId]?:arrayListOf<Long>().apply { commentIdsByOwner[childComment.ownerId] = this }
                        if(!commentIds.contains(childComment.id))
                            commentIds.add(0,childComment.id)
                    }
                }
            }

            val eventData = HashMap<String,Any>()
            eventData["commentData"] = comment
            // A commentData event is posted for every comment parsed, nested ones included, before
            // the comment is returned.
            MessageBus.postMessage(EventCodes.commentData,0,"",eventData)
            return comment
        }

        return null
    }

    /**
     * Bus messages sent to this controller are ignored; it only posts.
     */
    override fun receiveEvent(message: Message?) {}
}
