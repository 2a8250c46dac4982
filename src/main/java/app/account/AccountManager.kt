/*
 * Each public call builds a parameter map and passes it, with one callback object, to a single API
 * method. Callbacks turn the reply into MessageBus events and, on code 0, into shared state. The
 * state kept here is the chosen area code and the set of numbers that passed the image code check.
 * The token lives in ApiClient and is loaded from preferences by init. receiveEvent drops that
 * state on LOGOUT or a non-zero LOGIN_STATE_CHANGED, and responseListener turns server codes 10001
 * and 10002 into such events.
 */
package app.account

import android.app.Activity
import app.api.AccountApi
import app.api.UserAuthApi
import app.base.ApiClient
import app.base.BaseController
import app.config.EventCodes
import app.message.Message
import app.message.MessageBus
import app.util2.AppContext
import app.util2.PrefsUtils
import app.util2.StringUtils
import com.ixtetec.data.PhoneNumVerifyData
import com.ixtetec.data.UserCertification
import com.ixtetec.view.dialog.DialogUtil

/**
 * Log-in, registration, SMS and image codes, phone/WeChat binding and account cancelling. Requests
 * go through UserAuthApi and AccountApi; each result is posted on MessageBus with the server code
 * as arg and its message as text. A log-in keeps the token (ApiClient) and the user (UserController).
 */
object AccountManager : BaseController() {

    // Callers also reach the manager as AccountManager.instance and AccountManager.getInstance()
    @get:JvmName("instance")
    val instance: AccountManager get() = this

    @JvmStatic
    fun getInstance(): AccountManager = this

    /** 当前选择的国家/地区区号 */
    private var areaCode = "+86"

    /** 已通过图形验证码校验的手机号，key为区号+手机号 */
    private val phoneVerifies = HashMap<String, PhoneNumVerifyData>()

    fun getCountryCode(): String = areaCode

    /**
     * The code is held only in memory and is not checked. Every new start begins at "+86".
     * Listeners get AREA_CODE_CHANGED with arg 0 and no payload, so they read the new value back
     * through getCountryCode().
     */
    fun setCountryCode(code: String) {
        areaCode = code
        MessageBus.postMessage(EventCodes.AREA_CODE_CHANGED, 0, "", null)
    }

    /**
     * Log-in state depends only on the token held by ApiClient, not on anything in UserController.
     */
    fun isLoggedIn(): Boolean = StringUtils.isValidString(ApiClient.getToken())

    /**
     * 登录结果：保存令牌、当前用户、认证信息和用户主数据
     */
    private fun applySession(body: ApiClient.ApiResponse) {
        // saveToken runs before content is checked, so it still runs when content is not a map and
        // the user data below is skipped.
        ApiClient.saveToken()
        val content = body.content as? Map<String, Any?> ?: return
        val certification = content["certification"] as? Map<String, Any?>
        // A reply without certification sets it to null, so an earlier user's certification does
        // not carry over.
        UserController.certification.value = if (certification != null) UserCertification(certification) else null
        UserController.applyUserInfo(content["userInfo"] as? Map<String, Any?>)
        UserController.applyUserMain(content["userMain"] as? Map<String, Any?>)
    }

    private object LoginCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // The session is applied only on code 0, but loginResult is posted in every case with
            // the server code as arg, so listeners tell success by arg 0.
            if (body.code == 0) applySession(body)
            MessageBus.postMessage(EventCodes.loginResult, body.code, body.message, null)
        }
    }

    private object SessionCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // A restored session reports through loginResult with arg 0, the same event a fresh
            // log-in sends.
            if (body.code == 0) {
                applySession(body)
                MessageBus.postMessage(EventCodes.loginResult, 0, body.message, null)
            } else {
                // The saved session is no longer valid: back to the welcome screen.
                MessageBus.postMessage(EventCodes.LOGIN_STATE_CHANGED, body.code, body.message, null)
            }
        }
    }

    /**
     * ApiClient's global listener: a refused token, or a log-in of the account on another device,
     * ends the log-in here.
     */
    @JvmField
    val responseListener: ApiClient.ResponseCallback = object : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // While no token is held, these codes post nothing.
            if (!isLoggedIn()) return
            if (body.code == 10002) {
                ApiClient.cancelAll()
                MessageBus.postMessage(EventCodes.OTHER_DEVICE_LOGIN, body.code, body.message, null)
            } else if (body.code == 10001) {
                // The arg here is 10001, which is non-zero, so receiveEvent ends the session.
                // OTHER_DEVICE_LOGIN is not a type receiveEvent acts on.
                MessageBus.postMessage(EventCodes.LOGIN_STATE_CHANGED, body.code, body.message, null)
            }
        }
    }

    private object RegisterCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // A successful registration is applied as a log-in straight away, yet it is reported
            // under REGISTER rather than loginResult.
            if (body.code == 0) applySession(body)
            MessageBus.postMessage(EventCodes.REGISTER, body.code, body.message, null)
        }
    }

    /**
     * 找回密码成功后用新密码登录
     */
    private object ResetPasswordCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            if (body.code != 0) {
                MessageBus.postMessage(EventCodes.loginResult, body.code, body.message, null)
                return
            }
            // data is the params map that resetForgottenPassword passes as its last argument. The
            // log-in uses type 1 (phone and password) with an empty unionId and token, so its
            // outcome arrives later as loginResult through LoginCallback.
            login(1, data!!["phone"] as String, data["pwd"] as String, "", data["areaCode"] as String, "")
        }
    }

    private object PhoneCheckCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // flag 1: the number is not registered
            val flag = ((body.content as? Map<*, *>)?.get("flag") as? Number)?.toInt() ?: 0
            MessageBus.postMessage(EventCodes.REGISTER_RESULT, body.code, body.message, mapOf("flag" to flag))
        }
    }

    private object VerifyImageCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // verifyCode is "" when absent. phoneNum is the area code followed by the phone, so
            // "+86" and "1234" give "+861234", the key format phoneVerifies uses.
            val verifyCode = (body.content as? Map<*, *>)?.get("verifyCode") as? String ?: ""
            MessageBus.postMessage(EventCodes.VERIFY_CODE_IMAGE, body.code, body.message,
                mapOf("phoneNum" to "${data?.get("areaCode")}${data?.get("phone")}", "verifyCode" to verifyCode))
        }
    }

    private object VerifyPhoneCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            val phoneNum = "${data?.get("areaCode")}${data?.get("phone")}"
            if (body.code == 0) {
                val verify = (body.content as? Map<*, *>)?.get("verify") as? Map<String, Any?>
                // Only a success stores an entry; a missing verify map stores empty data. The
                // entry stays until receiveEvent clears the map, so verifyPhoneOrShowDialog skips
                // the dialog for that number until then.
                phoneVerifies[phoneNum] = PhoneNumVerifyData(verify ?: mapOf())
            }
            MessageBus.postMessage(EventCodes.VERIFY_CODE_RESULT, body.code, body.message, mapOf("phoneNum" to phoneNum))
        }
    }

    /**
     * Answers that only carry a code and message, posted under the given event type.
     */
    private class ResultCallback(private val type: Int) : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            MessageBus.postMessage(type, body.code, body.message, null)
        }
    }

    /**
     * Account changes whose reply holds the updated current user.
     */
    private class UserInfoCallback(private val type: Int) : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            if (body.code == 0) {
                // Only the user info is replaced; userMain and the certification are left as they
                // were.
                UserController.applyUserInfo((body.content as? Map<*, *>)?.get("userInfo") as? Map<String, Any?>)
            }
            MessageBus.postMessage(type, body.code, body.message, null)
        }
    }

    private object CancelTokenCallback : ApiClient.ResponseCallback {
        override fun onResponse(body: ApiClient.ApiResponse, data: Map<String, Any>?) {
            // token is "" when the reply has none; a non-empty one is what cancelAccount takes.
            val token = (body.content as? Map<*, *>)?.get("token") as? String ?: ""
            MessageBus.postMessage(EventCodes.tokenEvent, body.code, body.message, mapOf("token" to token))
        }
    }

    /**
     * 登录
     * @param type 1:手机号+密码  2:手机号+短信验证码  3:微信
     * @param account 手机号或微信openId
     * @param pwd 密码或短信验证码
     */
    fun login(type: Int, account: String, pwd: String, unionId: String, areaCode: String, token: String) {
        // All six keys are always sent, with empty strings for the ones a type does not use.
        val params = hashMapOf<String, Any>("type" to type, "account" to account, "pwd" to pwd,
            "unionId" to unionId, "areaCode" to areaCode, "token" to token)
        UserAuthApi.userLogin(params, LoginCallback, null)
    }

    /**
     * 用保存的令牌恢复登录
     */
    fun loginWithSession() {
        if (!isLoggedIn()) {
            // Arg -1 is non-zero, so receiveEvent treats this as a lost log-in and clears the
            // per-user state.
            MessageBus.postMessage(EventCodes.LOGIN_STATE_CHANGED, -1, "", null)
            return
        }
        UserAuthApi.getToken(hashMapOf<String, Any>("token" to ApiClient.getToken()), SessionCallback, null)
    }

    fun register(phone: String, pwd: String, code: String, areaCode: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "pwd" to pwd, "code" to code, "areaCode" to areaCode)
        UserAuthApi.userReg(params, RegisterCallback, null)
    }

    /**
     * 短信验证码重置密码，成功后登录
     */
    fun resetForgottenPassword(phone: String, pwd: String, code: String, areaCode: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "pwd" to pwd, "code" to code, "areaCode" to areaCode)
        // The same params map goes as the last argument; ResetPasswordCallback reads phone, pwd
        // and areaCode back from its data.
        UserAuthApi.updateUserPwd(params, ResetPasswordCallback, params)
    }

    fun sendPhoneCheck(phone: String, areaCode: String) {
        UserAuthApi.checkUserTel(hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode), PhoneCheckCallback, null)
    }

    fun sendSmsCode(phone: String, areaCode: String) {
        UserAuthApi.sendSmsBiz(hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode),
            ResultCallback(EventCodes.SEND_SMS_CODE), null)
    }

    /**
     * A number that passed the image code check can be sent an SMS at once (true); otherwise the
     * image code dialog is shown and the callback hears whether it was passed.
     */
    fun verifyPhoneOrShowDialog(activity: Activity?, phone: String, areaCode: String,
                                callback: DialogUtil.ResultCallback<in Boolean>): Boolean {
        // The key is areaCode + phone, the same order VerifyPhoneCallback uses, so "+86" and
        // "1234" look up "+861234".
        if (phoneVerifies.containsKey(areaCode + phone)) return true
        // The wrapper lets a callback declared with in Boolean receive the Boolean result; a false
        // return tells the caller to wait for it.
        DialogUtil.showPhoneVerifyDialog(activity, phone, areaCode, DialogUtil.ResultCallback<Boolean> { callback.onResult(it) })
        return false
    }

    /** 获取图形验证码 */
    fun getImageCode(phone: String, areaCode: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode)
        UserAuthApi.getVerifyPhoneCode(params, VerifyImageCallback, params)
    }

    /** 校验图形验证码 */
    fun checkImageCode(phone: String, areaCode: String, code: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode, "code" to code)
        UserAuthApi.verifyPhone(params, VerifyPhoneCallback, params)
    }

    /** 扫码授权PC端登录 */
    fun authorizePcLogin(qrId: Long, refreshTime: Long, callback: ApiClient.ResponseCallback) {
        // The reply goes only to the caller's callback; nothing is posted on MessageBus.
        UserAuthApi.userAuth(hashMapOf<String, Any>("qrId" to qrId, "refreshTime" to refreshTime), callback, null)
    }

    /** 退出登录 */
    fun logout(callback: ApiClient.ResponseCallback) {
        // This call does not clear the session itself; the token and caches are dropped only when
        // a LOGOUT event reaches receiveEvent.
        AccountApi.accountLogout(null, callback, null)
    }

    /** 绑定微信 */
    fun bindWeChat(openId: String, unionId: String) {
        AccountApi.bindAccountWX(hashMapOf<String, Any>("openId" to openId, "unionId" to unionId),
            UserInfoCallback(EventCodes.BIND_WX), null)
    }

    /** 绑定手机号并设置密码 */
    fun bindPhone(phone: String, areaCode: String, pwd: String, code: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode, "pwd" to pwd, "code" to code)
        AccountApi.bindAccount(params, UserInfoCallback(EventCodes.BIND_PHONE), null)
    }

    /** 用原密码修改密码 */
    fun changePassword(pwd: String, oldPwd: String) {
        AccountApi.updateAccountPwd(hashMapOf<String, Any>("pwd" to pwd, "oldPwd" to oldPwd),
            UserInfoCallback(EventCodes.CHANGE_PASSWORD), null)
    }

    /** 用当前手机号的短信验证码修改密码 */
    fun resetPasswordByCode(pwd: String, code: String) {
        // Uses the same endpoint as changePassword, with code in place of oldPwd, and reports
        // under the same CHANGE_PASSWORD event.
        AccountApi.updateAccountPwd(hashMapOf<String, Any>("pwd" to pwd, "code" to code),
            UserInfoCallback(EventCodes.CHANGE_PASSWORD), null)
    }

    /** 更换手机号前：校验当前手机号的短信验证码 */
    fun checkCurrentPhoneCode(code: String) {
        AccountApi.checkAccountTel(hashMapOf<String, Any>("code" to code), ResultCallback(EventCodes.eventVerifyCode), null)
    }

    /** 更换手机号前：校验原手机号和密码 */
    fun checkPhoneAndPassword(phone: String, areaCode: String, pwd: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode, "pwd" to pwd)
        AccountApi.checkAccount(params, ResultCallback(EventCodes.eventCheckPassword), null)
    }

    /** 更换手机号 */
    fun changePhone(phone: String, areaCode: String, code: String) {
        val params = hashMapOf<String, Any>("phone" to phone, "areaCode" to areaCode, "code" to code)
        AccountApi.updateAccountTel(params, UserInfoCallback(EventCodes.eventModifyPhone), null)
    }

    /**
     * 注销前的校验：短信验证码，或微信的openId和unionId；结果带注销令牌
     */
    fun getCancelAccountToken(code: String, openId: String, unionId: String) {
        val params = hashMapOf<String, Any>()
        // When code passes StringUtils.isValidString, only code is sent; otherwise both WeChat ids
        // are sent, even if they are empty.
        if (StringUtils.isValidString(code)) {
            params["code"] = code
        } else {
            params["openId"] = openId
            params["unionId"] = unionId
        }
        AccountApi.getCancelAccountToken(params, CancelTokenCallback, null)
    }

    /** 注销账号 */
    fun cancelAccount(token: String) {
        AccountApi.cancelAccount(hashMapOf<String, Any>("token" to token), ResultCallback(EventCodes.CANCEL_ACCOUNT), null)
    }

    /**
     * LOGOUT, or a lost log-in (LOGIN_STATE_CHANGED with a non-zero arg), ends the session: the
     * token and the per-user caches are dropped.
     */
    override fun receiveEvent(message: Message?) {
        if (message == null) return
        // LOGOUT goes on, and so does LOGIN_STATE_CHANGED with arg -1 or 10001;
        // LOGIN_STATE_CHANGED with arg 0 and every other type return here.
        if (message.type != EventCodes.LOGOUT && (message.type != EventCodes.LOGIN_STATE_CHANGED || message.arg == 0)) return
        ApiClient.cancelAll()
        ApiClient.saveToken()
        // Verified numbers belong to the ended session, so the next user sees the image code
        // dialog again.
        phoneVerifies.clear()
        UserController.reportName()
        DailyCache.reportName()
        ChatManager.reportName()
        PlatformLiveManager.reportName()
    }

    /**
     * Runs once, when the object is first used, so the saved token is in place before isLoggedIn
     * or loginWithSession read it.
     */
    init {
        // 读取保存的登录令牌
        ApiClient.setToken(PrefsUtils.getString(AppContext.context, ApiClient.clientClassName, "TOKEN"))
    }
}
