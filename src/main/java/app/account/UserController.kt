/*
 * Keeps in-memory account state for the signed-in user and for other users, builds request maps
 * for the user endpoints of UserApi, and turns each response into cache updates plus a MessageBus
 * event. Request methods fill a parameter map and hand it to UserApi together with one of the
 * singleton callback objects. For list queries the same map is also passed as the callback's
 * param, so the callback can read the original filters back and echo them in its event. Callbacks
 * write into the shared caches (users, schools, feedbacks, the id lists, currentUser, userMain,
 * certification) and then post an event code so screens can re-read those caches. reportName
 * empties every cache and resets the current user state.
 */
package app.account

import android.util.LongSparseArray
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.R
import app.api.UserApi
import app.base.ApiClient
import app.base.ApiClient.ApiResponse
import app.base.BaseController
import app.config.EventCodes
import app.message.Message
import app.message.MessageBus
import app.util2.AppContext
import app.util2.Logger
import app.util2.ResourceUtils
import app.util2.isValidString
import app.util2.showToast
import com.ixtetec.data.FeedbackData
import com.ixtetec.data.ReportData
import com.ixtetec.data.SchoolData
import com.ixtetec.data.UserCertification
import com.ixtetec.data.UserData
import com.ixtetec.data.UserMainData
import java.io.File

/**
 * Singleton holding all the caches, so every caller and every callback shares one copy of each
 * field; nothing in this object synchronizes access to them.
 */
object UserController : BaseController() {

    // Callers also reach the manager as UserController.instance and UserController.getInstance()
    @get:JvmName("instance")
    val instance: UserController get() = this

    @JvmStatic
    fun getInstance(): UserController = this

    /** 用户信息缓存 */
    val users = HashMap<Long, UserData>()
    /** 学校信息缓存 */
    val schools = SparseArray<SchoolData>()
    /** 反馈缓存 */
    val feedbacks = LongSparseArray<FeedbackData>()
    /** 收藏内容 unionId 列表 */
    val unionIds: MutableList<String> = ArrayList()
    /** 动态ID列表 */
    val postIds: MutableList<Long> = ArrayList()
    /** 视频ID列表 */
    val videoIds: MutableList<Long> = ArrayList()
    /** 文章ID列表 */
    val articleIds: MutableList<Long> = ArrayList()
    /** 订单内容 unionId 列表 */
    val orderUnionIds: MutableList<String> = ArrayList()
    /** 订单ID列表 */
    val orderIds: MutableList<Long> = ArrayList()

    /**当前用户信息 */
    val currentUser = UserData(HashMap<String, Any>())
    /**当前用户主数据 */
    val userMain = UserMainData(HashMap<String, Any>())
    /** 认证信息 */
    val certification = MutableLiveData<UserCertification?>(null)

    /**
     * Each callback is a singleton object declared below with no fields of its own, so one
     * instance serves every request of that kind; request methods pass these fields to UserApi
     * rather than the objects directly.
     */
    val schoolsCallback: ApiClient.ResponseCallback = SchoolsCallback
    val uploadSchoolCallback: ApiClient.ResponseCallback = UploadSchoolCallback
    val updateUserInfoCallback: ApiClient.ResponseCallback = UpdateUserInfoCallback
    val userMainCallback: ApiClient.ResponseCallback = UserMainCallback
    val sendFeedbackCallback: ApiClient.ResponseCallback = SendFeedbackCallback
    val feedbackCallback: ApiClient.ResponseCallback = FeedbackCallback
    val userInfoCallback: ApiClient.ResponseCallback = UserInfoCallback
    val collectionsCallback: ApiClient.ResponseCallback = CollectionsCallback
    val ordersCallback: ApiClient.ResponseCallback = OrdersCallback
    val reportCallback: ApiClient.ResponseCallback = ReportCallback
    val followCallback: ApiClient.ResponseCallback = FollowCallback
    val followsCallback: ApiClient.ResponseCallback = FollowsCallback
    val fansCallback: ApiClient.ResponseCallback = FansCallback
    val blocksCallback: ApiClient.ResponseCallback = BlocksCallback

    val key = "123afdaoo===="

    /**
     * Only delegates to the base class; no account state is touched on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Only delegates to the base class; caches are kept while paused.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Incoming bus messages are ignored; this object only posts events.
     */
    override fun receiveEvent(message: Message?) {

    }

    /**
     * Calls the base implementation first, then clears every cache and id list. currentUser and
     * userMain are val fields that other code may hold, so they are reset by passing an empty
     * UserData to fromOther instead of being replaced. Setting certification to null notifies its
     * LiveData observers, and because it uses value rather than postValue it must run on the main
     * thread.
     */
    override fun reportName(){
        super.reportName()
        users.clear()
        schools.clear()
        feedbacks.clear()
        unionIds.clear()
        postIds.clear()
        videoIds.clear()
        articleIds.clear()
        orderUnionIds.clear()
        orderIds.clear()
        currentUser.fromOther(UserData(HashMap<String, Any>()))
        userMain.fromOther(UserData(HashMap<String, Any>()))
        certification.value = null
    }

    /** 将首次登录标记置为0 */
    fun checkFirstLogin(){
        // Sends only firstLogin = 0 with no files. The response goes through
        // UpdateUserInfoCallback, so on success currentUser and certification are refreshed from
        // the returned content like any other profile update.
        val params: MutableMap<String, Any> = HashMap()
        params["firstLogin"] = 0
        UserApi.updateInfo(params, null, updateUserInfoCallback, null)
    }

    /** 修改用户信息，只提交 UserData 中存在的字段 */
    fun updateUserInfo(params: Map<String, Any?>, userImg: String, userBg: String, workImg: String){
        // Keeps only keys that name a public Java field of UserData, because getField sees public
        // fields only, including inherited ones, and drops null values. The key "class" is let
        // through even though no such field exists. Example: for {a: 1, b: null, zz: 2}, where
        // UserData has public fields a and b but not zz, only a is sent; b is dropped for being
        // null, and zz prints a stack trace and is skipped.
        val kvm = HashMap<String, Any>()
        for (key in params.keys){
            try {
                UserData::class.java.getField(key)
                if( params[key] != null){
                    kvm[key] = params[key]!!
                }
            } catch(e: NoSuchFieldException){
                if(key == "class"){
                    if( params[key] != null){
                        kvm[key] = params[key]!!
                    }
                }else{
                    e.printStackTrace()
                }
            }
        }
        // LinkedHashMap keeps the parts in the order userImg, userBg, workImg. Each image is
        // attached only when its path passes isValidString, so a rejected path leaves that part
        // out instead of sending an empty file.
        val sfm = LinkedHashMap<String, File>()
        if(isValidString(userImg)){
            sfm["userImg"] = File(userImg)
        }
        if(isValidString(userBg)){
            sfm["userBg"] = File(userBg)
        }
        if(isValidString(workImg)){
            sfm["workImg"] = File(workImg)
        }
        UserApi.updateInfo(kvm, sfm, updateUserInfoCallback, null)
    }

    /**
     * 上传头像
     * @param userImg 头像地址
     */
    fun uploadAvatar(userImg: String){
        // Sends no other fields, just the avatar file. The path is not checked here, unlike in
        // updateUserInfo. The result goes to UpdateUserInfoCallback like any profile edit.
        val params = HashMap<String, Any>()
        val sfm = HashMap<String, File>()
        sfm["userImg"] = File(userImg)
        UserApi.updateInfo(params, sfm, updateUserInfoCallback, null)
    }

    /** 更新用户信息 */
    fun applyUserInfo(map: Map<String, Any?>?){
        // A null map leaves currentUser unchanged and posts no event.
        if(map == null){
            return
        }
        // The id is read before and after the merge. When it changes, as after a login, the
        // currentUser object itself is stored in users under the new id, so a lookup in users
        // returns that same instance rather than a copy. The entry under the old id is left in
        // place.
        val oUserId = currentUser.userId
        currentUser.fromMap(map)
        var newUserId = currentUser.userId
        if(oUserId != newUserId){
            users[newUserId] = currentUser
        }

        // Posted with code 0 and no payload; listeners re-read currentUser.
        MessageBus.postMessage(EventCodes.UPDATE_USER_INFO, 0, "", null)
    }

    /** 更新用户主数据 */
    fun applyUserMain(map: Map<String, Any?>?){
        if( map == null){
            return
        }
        // Merged into the existing userMain object, so holders of that reference see the new
        // values; USER_MAIN is then posted with code 0.
        userMain.fromMap(map)
        MessageBus.postMessage(EventCodes.USER_MAIN, 0, "", null)
    }

    /** 接口字段更新用户信息对象 */
    fun updateUser(map: Map<String, Any?>?): UserData?{

        // Only a numeric userId is accepted. A null map, a missing id or a non-numeric id returns
        // null without touching any cache. Example: a JSON value 42.0 becomes 42L through toLong.
        val userId = map?.get("userId") as? Number
        if(userId != null){
            val userId = userId!!.toLong()
            // Data for the signed-in user is merged into currentUser through applyUserInfo. That
            // path posts UPDATE_USER_INFO instead of USER_INFO.
            if( currentUser.userId == userId ){
                applyUserInfo(map)
                return currentUser
            }else{
                // Other users are cached once per id. The first sighting builds a UserData from
                // the map, and later ones merge into that same object, so references handed out
                // earlier see the update.
                var user = users.get(userId)
                if(user == null){
                    user = UserData(map)
                    users.put(userId, user)
                }else{
                    user.fromMap(map)
                }

                // The cached object is sent under "userData", both for new entries and for updated
                // ones.
                MessageBus.postMessage(EventCodes.USER_INFO, 0, "", hashMapOf("userData" to user))
                return user
            }
        }
        return null
    }

    /**
     * All three values are sent as given. SendFeedbackCallback only relays the result code;
     * nothing is cached.
     */
    fun sendFeedback(content: String, contact: String, type: Int){
        val params = mutableMapOf<String, Any>()
        params["content"] = content
        params["contact"] = contact
        params["type"] = type
        UserApi.userFeedBack(params, sendFeedbackCallback, null)
    }
    /**
     * Fetches one feedback entry by id; FeedbackCallback stores it in feedbacks keyed by that id.
     */
    fun getFeedback(id: Long){
        val params = mutableMapOf<String, Any>()
        params["id"] = id
        UserApi.getUserFeedBack(params, feedbackCallback, null)
    }
    /** 获取学校列表 */
    fun searchSchools(id: Int, name: String, start: Int, limit: Int) {
        // id is sent only when positive, and name only when it passes isValidString, so id 0 with
        // a rejected name sends just start and limit. The params map is also passed as the
        // callback param, which lets SchoolsCallback echo id and name in its SCHOOLS event.
        val params = hashMapOf<String,Any>("start" to start, "limit" to limit )
        if(id > 0){
            params["id"] = id
        }
        if(isValidString(name)){
            params["name"] = name
        }
        UserApi.getSchools(params, schoolsCallback, params)
    }
    /** 收藏 */
    fun getCollections(type: Int, start: Int, limit: Int){
        // A negative type leaves the filter out. CollectionsCallback then reads type back as -1
        // and files every item type.
        val params = hashMapOf<String,Any>("start" to start, "limit" to limit )
        if(type >= 0){
            params["type"] = type
        }
        UserApi.getUserCollection(params,collectionsCallback, params)
    }
    /**
     * A null userId sends an empty map. UserInfoCallback decides from the returned userId whether
     * the data belongs to the current user.
     */
    fun getUserInfo(userId: Long?){
        val params = mutableMapOf<String, Any>()
        if(userId != null){
            params["userId"] = userId
        }

        UserApi.getUserInfo(params, userInfoCallback, null)
    }

    /**
     * Always sends an empty map; UserMainCallback merges the result into userMain.
     */
    fun fetchUserMain(){
         val params = mutableMapOf<String, Any>()
        UserApi.getUserMain(params, userMainCallback, null)
    }

    /**
     * The type filter works as in getCollections. OrdersCallback only stores items of type 2.
     */
    fun getOrders(type: Int, start: Int, limit: Int){
        val params = hashMapOf<String,Any>("start" to start, "limit" to limit )
        if(type >= 0){
            params["type"] = type
        }
        UserApi.getUserOrder(params,ordersCallback, params)
    }
    /**
     * All six values are sent unchanged, and images goes as a single string exactly as passed.
     * ReportCallback posts REPORT with the parsed ReportData.
     */
    fun report(target: Int, reportId: Long, dailyId: Long, type: Int, text: String, images: String){
        val params = mutableMapOf<String, Any>()
        params["target"] = target
        params["reportId"] = reportId
        params["dailyId"] = dailyId
        params["type"] = type
        params["text"] = text
        params["images"] = images
        UserApi.report(params,reportCallback, null)
    }

    /**
     * 添加关注回调：
     * 1.更新被关注用户对象
     * 2.更新当前用户信息
     */
    object FollowCallback : ApiClient.ResponseCallback {
        /**
         * Codes 12008 and 12007 only show the toast asking to cancel the block first. Code 0
         * updates both users. Any other code is ignored, and this callback posts no event of its
         * own.
         */
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            when(body.code){
                12008, 12007 -> {
                    AppContext.get().showToast(ResourceUtils.getString2(R.string.cancel_block_before_follow))
                }
                0->{
                    val map = body.content as? Map<String, Any?>
                    if(map != null){
                        // The follow entry names the other user in followId. Copying it into
                        // userId lets updateUser treat the map as user data. The map is changed in
                        // place, so the response content now carries both keys.
                        val follow = map["follow"] as? MutableMap<String, Any?>
                        if(follow != null){
                            if(follow["followId"] != null){
                                follow["userId"] = follow["followId"]
                                updateUser(follow)
                            }
                        }
                        // A missing userInfo gives null, which applyUserInfo ignores. This is a
                        // hard cast, so a value that is not a map throws ClassCastException.
                        applyUserInfo(map["userInfo"] as Map<String, Any?>?)
                    }
                }
                else -> {

                }
            }
        }
    }

    object FansCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            // userId and userName are read back from the request param map and echoed in the FANS
            // event, so a listener can tell whose list arrived. Missing values become -1 and an
            // empty string.
            val userId = (param?.get("userId") as? Number)?.toLong() ?: -1
            var userName = param?.get("userName") as? String
            if(userName == null){
                userName = ""
            }
            val list = ArrayList<Long>()
            var code = body.code
            var message = body.message
            // With code 0, each fan map goes through updateUser, and entries without a numeric
            // userId return null and are left out of fanIds. If content is not a map, the event
            // code becomes -1 with an empty message. Any other code posts the server code and
            // message with an empty list.
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val fans = content["fans"] as? List<*>
                        fans?.let {
                            for(index in it.indices){
                                // Elements are cast without checking, so an element that is not a
                                // map throws ClassCastException and FANS is never posted for this
                                // response.
                                val fan = it[index] as Map<String, Any?>
                                updateUser(fan)?.let {
                                    list.add(it.userId)
                                }
                            }
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onGetFans json解析失败:"+body.bizContent)
                    }
                }
                else->{}
            }
            // Posted for success, error and parse failure alike, so a listener waiting on FANS
            // always gets an answer unless a cast throws first.
            MessageBus.postMessage(EventCodes.FANS, code, message, hashMapOf("userId" to userId, "userName" to userName, "fanIds" to list))
        }

    }

    /**
     * Follows the same flow as FansCallback, but reads the follows array. Only entries with a
     * followId are used, and that id is copied into userId before updateUser, so followIds lists
     * the followed users.
     */
    object FollowsCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            val userId = (param?.get("userId") as? Number)?.toLong() ?: -1
            var userName = param?.get("userName") as? String
            if(userName == null){
                userName = ""
            }
            val list = ArrayList<Long>()
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val follows = content["follows"] as? List<*>
                        follows?.let {
                            for(index in it.indices){
                                val follow = it[index] as MutableMap<String, Any?>
                                if(follow["followId"] != null){
                                    follow["userId"] = follow["followId"]
                                    updateUser(follow)?.let {
                                        list.add(it.userId)
                                    }
                                }
                            }
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "oonGetFollows json解析失败:"+body.bizContent)
                    }
                }
                else->{}
            }
            MessageBus.postMessage(EventCodes.FOLLOWS, code, message, hashMapOf("userId" to userId, "userName" to userName, "followIds" to list))
        }

    }

    /**
     * Same flow as FollowsCallback for the blocks array, keyed by followId. Unlike fans and
     * follows, only userName and blockIds are echoed, with no userId.
     */
    object BlocksCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            var userName = param?.get("userName") as? String
            if(userName == null){
                userName = ""
            }
            val list = ArrayList<Long>()
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val blocks = content["blocks"] as? List<*>
                        blocks?.let {
                            for(index in it.indices){
                                val follow = it[index] as MutableMap<String, Any?>
                                if(follow["followId"] != null){
                                    follow["userId"] = follow["followId"]
                                    updateUser(follow)?.let {
                                        list.add(it.userId)
                                    }
                                }
                            }
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onGetBlocks json解析失败:"+body.bizContent)
                    }
                }
                else->{}
            }
            MessageBus.postMessage(EventCodes.BLOCKS, code, message, hashMapOf("userName" to userName, "blockIds" to list))
        }

    }

    object SchoolsCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            // id and name come from the searchSchools params map. Values that were not sent become
            // -1 and an empty string.
            val id = (param?.get("id") as? Number)?.toInt() ?: -1
            var name = param?.get("name") as? String
            if(name == null){
                name = ""
            }
            val list = ArrayList<Int>()
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val schools = content["schools"] as? List<*>
                        schools?.let {
                            for(index in it.indices){
                                // Schools with a non-positive id are skipped. Others are cached in
                                // schools by id, replacing any earlier entry, and their ids are
                                // collected in response order. Example: ids 3, 0, 7 give ids [3,
                                // 7].
                                val school = SchoolData(it[index] as Map<String, Any?>)
                                if(school.id > 0){
                                    list.add(school.id)
                                    UserController.schools.put(school.id, school)
                                }
                            }
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onGetSchools json解析失败:"+body.bizContent)
                    }
                }
                else->{}
            }
            MessageBus.postMessage(EventCodes.SCHOOLS, code, message, hashMapOf("id" to id, "name" to name, "ids" to list))
        }

    }

    /**
     * Caches the single school returned under "school" and reports its id. The id stays -1 when
     * the school's id is not positive or when the content cannot be parsed.
     */
    object UploadSchoolCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            var id = -1
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val school = SchoolData(content["school"] as? Map<String, Any?>)
                        if(school.id > 0){
                            id = school.id
                            schools.put(school.id, school)
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "oonUploadSchool json解析失败:"+body.bizContent)
                    }
                }
                else->{}
            }
            MessageBus.postMessage(EventCodes.UPLOAD_SCHOOL, code, message,hashMapOf("id" to id))
        }

    }

    /**
     * Only forwards the server code and message; nothing is parsed or cached.
     */
    object SendFeedbackCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            var code = body.code
            var message = body.message
            MessageBus.postMessage(EventCodes.SEND_FEEDBACK, code, message, null)
        }

    }


    object FeedbackCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            // id stays -1 unless the parsed feedback has a positive id. In that case it is stored
            // in feedbacks, replacing any entry with the same id, and reported in the event.
            var id = -1L
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content as? Map<String, Any?>
                    if(content != null){
                        val info = content["info"] as? Map<String, Any?>
                        val feedback = FeedbackData(info)
                        if(feedback.id > 0){
                            feedbacks.put(feedback.id, feedback)
                            id = feedback.id
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "oonGetFeedBack json解析失败:"+body.bizContent)
                    }

                }
                else->{}
            }
            MessageBus.postMessage(EventCodes.FEEDBACK, code, message, hashMapOf("id" to id))
        }

    }

    /**
     * No event is posted directly. Listeners learn of the result through the UPDATE_USER_INFO or
     * USER_INFO event that updateUser raises. Error codes, a non-map content and a missing
     * userInfo are silently ignored.
     */
    object UserInfoCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            when(body.code){
                0->{
                    val content = body.content as? Map<String, Any?>
                    if(content != null){
                        val info = content["userInfo"] as? MutableMap<String, Any?>
                        if(info != null){
                            // When isConcern is absent, the three relation flags are set to 0
                            // before merging, so the map given to updateUser always carries them.
                            // Example: {userId: 5} becomes {userId: 5, isBlock: 0, isConcern: 0,
                            // isMutualConcern: 0}.
                            if(!info.containsKey("isConcern")){
                                info["isBlock"] = 0
                                info["isConcern"] = 0
                                info["isMutualConcern"] = 0
                            }
                            updateUser(info)
                            // Certification is applied only when the response is for the signed-in
                            // user; otherwise certification is left as it was. For that user, a
                            // missing certification clears the LiveData to null.
                            val userId = (info["userId"] as? Number)?.toLong() ?: -1
                            if(userId == currentUser.userId){
                                val certification = content["certification"] as? Map<String, Any?>

                                if(certification != null){
                                    UserController.certification.value = UserCertification(certification)
                                }else{
                                    UserController.certification.value = null
                                }
                            }
                        }
                    }else{

                    }
                }
                else->{

                }
            }
        }
    }

    object CollectionsCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            // type comes back from the request params; -1 means getCollections sent no type
            // filter.
            val type = (param?.get("type") as? Number)?.toInt() ?: -1
            var size = 0
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val collections = content["collections"] as? List<*>
                        if(collections != null) {
                            for (index in collections.indices) {
                                // Each element is cast without checking, so an element that is not
                                // a map throws. Entries without a numeric type or a content map
                                // are skipped.
                                val collection = collections[index] as Map<String, Any?>
                                val cType = collection["type"] as? Number
                                if(cType == null){
                                    continue
                                }
                                val itemType = cType!!.toInt()
                                val con = collection["content"] as? Map<String, Any?>
                                if( con == null){
                                    continue
                                }

                                var id: Long? = null
                                var unionId: String? = null
                                // Only item types 0, 1 and 2 are parsed with
                                // DailyCache.parseFeedItem. Other types, or a null parse result,
                                // leave id or unionId null and the entry is skipped.
                                when(itemType){
                                    0, 1, 2->{
                                        val item = DailyCache.parseFeedItem(con)
                                        if(item == null){
                                            continue
                                        }else{
                                            id = item.id
                                            unionId = item.unionId
                                        }
                                    }
                                    else->{ }
                                }

                                if(id == null || unionId == null){
                                    continue
                                }

                                when{
                                    // Items with a non-positive id are ignored. With no filter,
                                    // size counts new unionIds, and the id also goes to postIds,
                                    // videoIds or articleIds for type 0, 1 or 2. With a filter,
                                    // only items of that type are added and size counts new ids.
                                    // Example: an unfiltered page with a new post 9 and an
                                    // already-saved video gives size 1.
                                    id <= 0->{}
                                    (type == -1)->{
                                        if( !unionIds.contains(unionId) ){
                                            unionIds.add(unionId)
                                            size++
                                        }
                                        if(itemType == 0 && !postIds.contains(id)){
                                            postIds.add(id)
                                        }else if(itemType == 1 && !videoIds.contains(id)){
                                            videoIds.add(id)
                                        }else if(itemType == 2 && !articleIds.contains(id)){
                                            articleIds.add(id)
                                        }
                                    }
                                    (type == 0 && itemType == type)->{
                                        if( !postIds.contains(id)){
                                            postIds.add(id)
                                            size++
                                        }
                                    }
                                    (type == 1 && itemType == type )->{
                                        if( !videoIds.contains(id)){
                                            videoIds.add(id)
                                            size++
                                        }
                                    }
                                    (type == 2 && itemType == type )->{
                                        if( !articleIds.contains(id)){
                                            articleIds.add(id)
                                            size++
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onGetUserCollection json解析失败:"+body.bizContent)
                    }
                }
                else->{
                }
            }
            // size counts only newly added entries, not the page length, so 0 can mean a page of
            // duplicates as well as an empty page. type is echoed back for the listener.
            MessageBus.postMessage(EventCodes.COLLECTIONS, code, message, hashMapOf("size" to size, "type" to type ))
        }
    }

    /**
     * Mirrors CollectionsCallback for the orders array, but only item type 2 is parsed, so every
     * stored id goes to orderIds. With no filter, size counts new orderUnionIds; with type 2 it
     * counts new orderIds; any other filter adds nothing and reports size 0.
     */
    object OrdersCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            val type = (param?.get("type") as? Number)?.toInt() ?: -1
            var size = 0
            var code = body.code
            var message = body.message
            when(body.code){
                0->{
                    val content = body.content
                    if(content is Map<*, *>){
                        val collections = content["orders"] as? List<*>
                        if(collections != null) {
                            for (index in collections.indices) {
                                val collection = collections[index] as Map<String, Any?>
                                val cType = collection["type"] as? Number
                                if(cType == null){
                                    continue
                                }
                                val itemType = cType!!.toInt()
                                val con = collection["content"] as? Map<String, Any?>
                                if( con == null){
                                    continue
                                }

                                var id: Long? = null
                                var unionId: String? = null
                                when(itemType){
                                    2->{
                                        val item = DailyCache.parseFeedItem(con)
                                        if(item == null){
                                            continue
                                        }else{
                                            id = item.id
                                            unionId = item.unionId
                                        }
                                    }
                                    else->{ }
                                }

                                if(id == null || unionId == null){
                                    continue
                                }

                                when{
                                    id <= 0->{}
                                    (type == -1)->{
                                        if( !orderUnionIds.contains(unionId) ){
                                            orderUnionIds.add(unionId)
                                            size++
                                        }
                                        if(itemType == 2 && !orderIds.contains(id)){
                                            orderIds.add(id)
                                        }
                                    }
                                    (type == 2 && itemType == type )->{
                                        if( !orderIds.contains(id)){
                                            orderIds.add(id)
                                            size++
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onGetUserOrder json解析失败:"+body.bizContent)
                    }
                }
                else->{
                }
            }
            MessageBus.postMessage(EventCodes.ORDERS, code, message, hashMapOf("size" to size, "type" to type))
        }
    }

    object ReportCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            var code = body.code
            var message = body.message
            // report stays null unless the code is 0 and content holds a "report" map. REPORT is
            // posted either way, with the server code, or with -1 and an empty message when
            // content is not a map.
            var report: ReportData? = null
            when(body.code){
                0->{
                    val content = body.content as? Map<String, Any?>
                    if(content != null){
                        val rd = content["report"] as? Map<String, Any?>
                        if(rd != null){
                            report = ReportData(rd)
                        }
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onReport json解析失败:"+body.bizContent)
                    }
                }
                else->{

                }
            }
            MessageBus.postMessage(EventCodes.REPORT, code, message, hashMapOf("report" to report))
        }
    }

    object UserMainCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {

            // Only code 0 with a map content is applied. applyUserMain posts USER_MAIN, so a
            // missing userMain value results in no event at all.
            when(body.code){
                0->{
                    val content = body.content as? Map<String, Any?>
                    if(content != null){
                        applyUserMain(content["userMain"] as? Map<String, Any?>)
                    }
                }

                else->{

                }
            }
        }
    }

    object UpdateUserInfoCallback : ApiClient.ResponseCallback{
        override fun onResponse(body: ApiResponse, param: MutableMap<String, Any?>?) {
            var code = body.code
            var message = body.message
            // On success, certification is replaced from the response, or set to null when absent,
            // before applyUserInfo merges userInfo into currentUser.
            when(body.code){
                0->{
                    val content = body.content as? Map<String, Any?>
                    if(content != null){
                        val certification = content["certification"] as? Map<String, Any?>
                        if(certification != null){
                            UserController.certification.value = UserCertification(certification)
                        }else{
                            UserController.certification.value = null
                        }
                        // applyUserInfo already posts UPDATE_USER_INFO
                        applyUserInfo(content["userInfo"] as? Map<String, Any?>)
                        // Returning here keeps UPDATE_USER_INFO from being posted twice on
                        // success. When userInfo is missing, applyUserInfo returns without
                        // posting, so the success path then sends no event.
                        return
                    }else{
                        code = -1
                        message = ""
                        Logger.error(UserController.simpleName, "onUpdateUserInfo json解析失败:"+body.bizContent)
                    }
                }

                else->{

                }
            }
            // Reached on error codes and on a non-map content. It posts UPDATE_USER_INFO with the
            // server code and message, or with -1 and an empty message after a parse failure.
            MessageBus.postMessage(EventCodes.UPDATE_USER_INFO, code, message, null)
        }
    }
}
