/*
 * Singleton controller that requests system data through SysApi (STS credentials, the app version,
 * FAQ classifies and FAQs, a top activity) and keeps the results in memory. STS data and video
 * settings are also written to md5-named files under "sys". Each request hands SysApi a private
 * callback. The callbacks parse the `content` map, update shared fields such as faqClassifies and
 * faqsByClassify, and announce outcomes on MessageBus. STS data passes through onStsReceived,
 * which feeds OssManager or, on a bad status, schedules a retry on the single-thread executor.
 */
package app.account

import android.util.SparseArray
import app.api.SysApi
import app.base.ApiClient
import app.base.BaseController
import app.config.EventCodes
import app.constants.StatusCodes
import app.message.Message
import app.message.MessageBus
import app.oss.OssManager
import app.util2.AppContext
import app.util2.AppUtil
import app.util2.FileUtils
import app.util2.Logger
import app.util2.PrefsUtils
import app.util2.StringUtils
import com.ixtetec.data.ActivityData
import com.ixtetec.data.AliyunStsData
import com.ixtetec.data.ApkVersionData
import com.ixtetec.data.FAQClassifyData
import com.ixtetec.data.FAQData
import com.ixtetec.data.VideoSetting
import java.io.File
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * As an object, its init block runs on first access and already reads AppContext.context,
 * preferences and files, and schedules tasks.
 */
object AppDataManager : BaseController() {

    // Callers also reach the manager as AppDataManager.instance and AppDataManager.getInstance()
    @get:JvmName("instance")
    val instance: AppDataManager get() = this

    /**
     * Java-style accessor that returns the same object as instance.
     */
    @JvmStatic
    fun getInstance(): AppDataManager = this

    /**
     * STS令牌是否可用
     *
     */
    private var stsReady = false

    /**
     * 收集热门推荐活动请求状态
     *
     */
    private var activityRequesting = false

    /**
     * 是否已发起版本检查
     *
     */
    private var faqRequesting = false

    /**
     * 上次请求STS的时间
     */
    private var lastRefreshTime = 0L

    /**
     * A single worker thread, created on the first read of executor. The periodic refresh, retries
     * and the health check all run on it, so fetchStsToken can run both here and on the caller's
     * thread.
     */
    private val executorLazy: ScheduledThreadPoolExecutor by lazy { ScheduledThreadPoolExecutor(1) }

    val executor: ScheduledThreadPoolExecutor
        get() {

            return executorLazy
        }

    /**
     * Starts from an empty map. onResume and saveVideoSetting copy values into this same instance
     * rather than replacing it.
     */
    val videoSetting = VideoSetting(mapOf<String, Any?>())

    /**
     * 收集的FAQ问题分类列表
     *
     */
    val faqClassifies = mutableListOf<FAQClassifyData>()

    /**
     * key为问题分类id，value为当前分类下的问题列表
     *
     */
    val faqsByClassify = SparseArray<MutableList<FAQData>>()

    /**
     * 收集的热门推荐活动
     *
     */
    private val activityData = ActivityData(mapOf<String, Any?>())
    /**
     * Holds the last STS data accepted by onStsReceived, which copies it in only when StatusCode
     * is 200.
     */
    private val aliyunSts = AliyunStsData(mapOf<String, Any?>())

    val sysKey: String = "*dfao===pa"

    /**
     * True is both the field default and the fallback passed to PrefsUtils.getBoolean in init, so
     * a fresh install reads as first login.
     */
    var isFirstLogin: Boolean = true
        get() {
            return field
        }
        set(isFirstLogin) {
            field = isFirstLogin
            // Every assignment writes the flag back to "SysSharedPreferences" under
            // "isAppFirstLogin", including the one made in init.
            PrefsUtils.putBoolean(
                AppContext.context,
                "SysSharedPreferences",
                "isAppFirstLogin",
                isFirstLogin
            )
        }

    /**
     * 置顶活动数据收集接口回调
     *
     */
    private val onGetActivityInfoListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            // Set on every response, whatever its code; only reportName puts it back to false.
            activityRequesting = true
            if (data.code == 0) {
                val map = data.content as? Map<*, *>
                // Only the first entry of "activities" is used. A missing key, an empty list or a
                // non-map entry gives null, and nothing changes.
                val firstMap = (map?.get("activities") as? List<*>)?.firstOrNull() as Map<String?, Any?>?
                if (firstMap != null) {
                    val ad = ActivityData(firstMap)
                    // An id of 0 or below counts as no activity, so activityData keeps its
                    // previous values.
                    if (ad.id > 0) {
                        // 收集成功
                        updateActivity(ad)
                    }
                }
            }
        }
    }

    /**
     * 版本检查接口回调
     *
     */
    private val onCheckApkVersionListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            if (data.code == 0) {
                val map = data.content as? Map<*, *>
                val versionData = map?.get("version") as? Map<String?, Any?>
                if (versionData != null) {
                    val ad = ApkVersionData(versionData)
                    // Posts only when the server's versionId is above the installed versionCode.
                    // For example, 12 against an installed 11 posts NEW_APK_VERSION, while 11
                    // against 11 does nothing.
                    if (ad.id > 0 && ad.versionId > AppUtil.versionCode(AppContext.context)) {
                        // 新版本
                        val extra = HashMap<String?, Any?>()
                        extra["version"] = ad
                        // Listeners find the ApkVersionData under the "version" extra key.
                        MessageBus.postMessage(EventCodes.NEW_APK_VERSION, 0, "", extra as MutableMap<String?, Any?>?)
                    }
                }
            }
        }
    }

    /**
     * 获取STS Token 接口回调
     *
     */
    private val onGetAliyunStsListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            if (data.code == 0) {
                val map = data.content as? Map<*, *>
                val stsData = map?.get("token") as? Map<String?, Any?>
                if (stsData != null) {
                    // A non-zero code or a missing "token" map is dropped without a retry, and
                    // lastRefreshTime still blocks new fetches for 10 seconds.
                    onStsReceived(AliyunStsData(stsData))
                }
            }
        }
    }

    /**
     * 获取问题分类接口回调
     *
     */
    private val onGetFAQClassifyInfoListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            var msg = data.message
            var code: Int = data.code
            if (code == 0) {
                val map = data.content as? Map<*, *>
                val classifies = map?.get("faqClassifies") as? List<Map<String?, Any?>>
                if (classifies != null) {
                    // The list is cleared only when a "faqClassifies" list arrives, so a failed
                    // response leaves the previous classifies in place.
                    faqClassifies.clear()
                    for (i in classifies) {
                        val data = FAQClassifyData(i)
                        // Entries with id 0 or below are skipped.
                        if (data.id <= 0) continue
                        faqClassifies.add(data)
                    }
                } else {
                    Logger.log(simpleName, "onGetFAQClassifyInfo json解析失败:" + data.bizContent)
                    // A success code whose content lacks the list is reported as -1 with an empty
                    // message.
                    code = -1 //json解析失败
                    msg = ""
                }
            }

            // Posted for every response, carrying the server's own code and message when the
            // server failed.
            MessageBus.postMessage(EventCodes.FAQ_CLASSIFIES_RESULT, code, msg, null)
        }
    }

    /**
     * 获取问题接口回调
     *
     */
    private val onGetFAQInfoListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            var msg = data.message
            var code: Int = data.code
            var size = 0
            // The classify ids given to fetchFaqs come back through subscriberData and are echoed
            // in the result, so listeners can match it to their request.
            val classify = subscriberData?.get("classifies") as? List<*> ?: listOf<Any>()
            if (data.code == 0) {
                val map = data.content as? Map<*, *>
                val faqs = map?.get("faqs") as? List<Map<String?, Any?>>

                if (faqs != null) {
                    for (i in faqs) {
                        val fd = FAQData(i)
                        if (fd.id <= 0) continue
                        // Each FAQ is filed under its own classify id, not the requested one. Only
                        // reportName clears these lists, so successive pages with start/limit
                        // accumulate.
                        var list = faqsByClassify.get(fd.classify)
                        if (list == null) {
                            list = ArrayList()
                            faqsByClassify.put(fd.classify, list)
                        }
                        list.add(fd)
                        // size counts stored FAQs only. For example, 10 entries of which two have
                        // id 0 report size 8.
                        size++
                    }
                } else {
                    Logger.log(simpleName, "onGetFAQInfo json解析失败:" + data.bizContent)
                    msg = ""
                    code = -1
                }
            }
            MessageBus.postMessage(EventCodes.FAQ_INFO_RESULT, code, msg,
                mapOf("size" to size, "classify" to classify))
        }
    }

    /**
     * 标记好问题接口回调
     *
     */
    private val onGoodFAQListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            var msg = data.message
            var code: Int = data.code
            // This empty placeholder is what gets posted when the request fails, so the "data"
            // extra is never null.
            var fdt: FAQData = FAQData(mapOf<String?, Any?>())
            if (data.code == 0) {
                val map = data.content as? Map<String?, Any?>
                val faqData = map?.get("faq") as? Map<String?, Any?>
                if (faqData != null) {
                    fdt = FAQData(faqData)
                    if (fdt.id > 0) {
                        val list = faqsByClassify.get(fdt.classify)
                        if (list != null) {
                            // Updates the cached FAQ with the same id in place. If its classify
                            // was never fetched, only the posted data carries the new values.
                            for (f in list) {
                                if (f.id == fdt.id) {
                                    f.goodNum = fdt.goodNum
                                    f.isGood = fdt.isGood
                                }
                            }
                        }
                    }
                } else {
                    Logger.log(simpleName, "onGoodFAQ json解析失败:" + data.bizContent)
                    code = -1 //json解析失败
                    msg = ""
                }
            }
            MessageBus.postMessage(EventCodes.FAQ_GOOD_RESULT, code, msg, mapOf("data" to fdt))
        }
    }

    /**
     * 更新阅读量接口回调
     *
     */
    private val onUpdateFAQListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(data: ApiClient.ApiResponse, subscriberData: Map<String?, Any?>?) {
            if (data.code == 0) {
                val map = data.content as? Map<*, *>
                val faqData = map?.get("faq") as? Map<String?, Any?>
                if (faqData != null) {
                    // goodNum and isGood from the response are copied onto the cached FAQ. No
                    // message is posted, so the UI sees the change only by rereading
                    // faqsByClassify.
                    val fdt = FAQData(faqData)
                    if (fdt.id > 0) {
                        val list = faqsByClassify.get(fdt.classify)
                        if (list != null) {
                            for (f in list) {
                                if (f.id == fdt.id) {
                                    f.goodNum = fdt.goodNum
                                    f.isGood = fdt.isGood
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the FAQ caches and the activity flag. STS state, videoSetting, faqRequesting and the
     * scheduled tasks are kept.
     */
    override fun reportName() {
        super.reportName()
        activityRequesting = false
        faqClassifies.clear()
        faqsByClassify.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reads the file that saveVideoSetting writes. If there is none, videoSetting keeps its
        // current values.
        val settings = FileUtils.readText(
            AppContext.context,
            "sys",
            StringUtils.md5(AppDataManager::class.java.name + ".mVideoSetting")
        )
        if (settings != null) {
            videoSetting.fromJsonString(settings)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun updateActivity(ad: ActivityData) {
        // Copies into the existing activityData instead of replacing it, then notifies listeners.
        activityData.fromOther(ad)

        // 发送更新命令
        MessageBus.postMessage(EventCodes.ACTIVITY_UPDATED, 0, "", null)
    }

    /**
     * 获取STS Token，10秒内不重复请求
     *
     */
    fun fetchStsToken() {
        // Throttle: with the last request at t=0, a call at t=9 000 ms returns early and one at
        // t=10 000 ms goes out. onStsReceived zeroes lastRefreshTime on failure so that its retry
        // is not blocked.
        if (System.currentTimeMillis() - lastRefreshTime < 10000) {
            return
        }
        lastRefreshTime = System.currentTimeMillis()
        SysApi.getAliyunSts(null, onGetAliyunStsListener, null)
    }

    /**
     * 检测新版本
     *
     */
    fun checkApkVersion() {
        // faqRequesting is only ever set to true, so the version check runs at most once per
        // process.
        if (faqRequesting) return
        faqRequesting = true
        SysApi.getAppVersion(
            mapOf<String?, Any?>("source" to 0 // 来源是android
                , "type" to 1 // android普通手机
            ),
            onCheckApkVersionListener,
            null
        )
    }

    fun fetchFaqClassifies() {
        SysApi.getFAQClassifies(null, onGetFAQClassifyInfoListener, null)
    }

    fun fetchFaqs(classifies: List<Int>, start: Int, limit: Int) {
        // The same map is sent as parameters and as subscriberData, so the callback can read
        // "classifies" back.
        val sub: MutableMap<String?, Any?> = mutableMapOf("start" to start, "limit" to limit, "classifies" to classifies)
        SysApi.getFAQInfo(sub, onGetFAQInfoListener, sub)
    }

    fun markFaqGood(faqId: Int, markValue: Int) {
        // markValue is sent as "isGood"; onGoodFAQListener applies the result and posts
        // FAQ_GOOD_RESULT.
        SysApi.goodFAQInfo(mapOf("id" to faqId, "isGood" to markValue), onGoodFAQListener, null)
    }

    fun updateFaq(faqId: Int) {
        SysApi.readFAQInfo(mapOf("id" to faqId), onUpdateFAQListener, null)
    }

    /**
     * Returns a constant; HealthCheckTask calls it once, five seconds after init, and ignores the
     * value.
     */
    fun healthCheck(): String {
        return "ok"
    }

    fun onStsReceived(asData: AliyunStsData) {
        // Any StatusCode other than 200, including one from cached data, marks STS not ready,
        // clears the throttle and retries after 3 seconds on the executor.
        if (asData.StatusCode != 200) {
            stsReady = false
            lastRefreshTime = 0
            executor.schedule(RetryFetchTask, 3, TimeUnit.SECONDS)
            return
        }
        stsReady = true

        // The order is: cache the data, initialise OssManager with the new keys, then persist
        // toString() so init can restore it on the next start.
        aliyunSts.fromOther(asData)
        OssManager.getInstance().init(
            AppContext.context,
            asData.AccessKeyId,
            asData.AccessKeySecret,
            asData.SecurityToken
        )
        // The file name is the md5 of the class name plus ".mAliyunStaData", the same key init
        // reads.
        FileUtils.saveText(
            AppContext.context,
            "sys",
            StringUtils.md5(AppDataManager::class.java.name + ".mAliyunStaData"),
            asData.toString()
        )
    }

    fun saveVideoSetting(setting: VideoSetting) {
        // Copies into memory first, then saves under the md5 name that onResume reads, then posts
        // VIDEO_SETTING_CHANGED.
        videoSetting.fromOther(setting)
        FileUtils.saveText(
            AppContext.context,
            "sys",
            StringUtils.md5(AppDataManager::class.java.name + ".mVideoSetting"),
            setting.toString()
        )

        // Post message to notify settings changed
        MessageBus.postMessage(EventCodes.VIDEO_SETTING_CHANGED, 0, "", null)
    }

    /**
     * Dispatches on msg.type; any other type is ignored.
     */
    override fun receiveEvent(msg: Message?) {
        when (msg?.type) {
            StatusCodes.CODE_MINUS_THREE -> {
                // Fetches only when logged in, arg is 1 and no valid STS is held.
                if (AccountManager.isLoggedIn() && msg?.arg == 1 && !stsReady) {
                    fetchStsToken()
                }
            }

            StatusCodes.CODE_MINUS_FOUR -> {
                msg?.getExtra("manufacturer")
                // Needs "MODEL", "MANUFACTURER" and a String "fileName"; if any is missing it
                // returns without uploading. The upload passes no callback.
                val model = msg?.getExtra("MODEL")
                if (model != null) {
                    val manufacturer = msg?.getExtra("MANUFACTURER") ?: return
                    val sub: MutableMap<String?, Any?> = mutableMapOf("model" to model, "manufacturer" to manufacturer)

                    val path = msg?.getExtra("fileName") as? String ?: return
                    val tmpFile = File(path)
                    SysApi.uploadCrash(sub, mapOf("crash" to tmpFile), null, null)
                }
            }

            StatusCodes.CODE_MINUS_FIVE -> {
                // Forces the not-ready state before fetching, though the fetch may still be
                // skipped by the 10-second throttle.
                stsReady = false
                fetchStsToken()
            }
        }
    }


    /**
     * Scheduled by init every 1800 seconds, with the first run 1800 seconds after init.
     */
    private object PeriodicFetchTask : Runnable {
        override fun run() {
            fetchStsToken()
        }
    }

    /**
     * Scheduled by onStsReceived 3 seconds after a non-200 status.
     */
    private object RetryFetchTask : Runnable {
        override fun run() {
            fetchStsToken()
        }
    }

    private object HealthCheckTask : Runnable {
        override fun run() {
            healthCheck()
        }
    }

    init {
        // 读取是否首次登录
        isFirstLogin = PrefsUtils.getBoolean(
            AppContext.context,
            "SysSharedPreferences", "isAppFirstLogin",
            isFirstLogin
        )

        // 读取STS信息并更新OSS令牌
        val staText = FileUtils.readText(
            AppContext.context,
            "sys",
            StringUtils.md5(AppDataManager::class.java.name + ".mAliyunStaData")
        )
        // Cached STS goes through onStsReceived like a live response, so OSS is initialised at
        // startup, or a retry is scheduled if the cached status is not 200.
        if (staText != null) {
            onStsReceived(AliyunStsData(staText));
        }

        // 定时拉取STS（每30分钟）
        executor.scheduleAtFixedRate(PeriodicFetchTask, 1800, 1800, TimeUnit.SECONDS)

        // 5秒后执行一次健康检查
        executor.schedule(HealthCheckTask, 5, TimeUnit.SECONDS)
    }
}
