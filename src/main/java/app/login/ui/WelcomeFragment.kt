/*
 * Shows the welcome screen, which offers WeChat login, phone login and registration, and holds
 * users to the user agreement and privacy policy. onBindingReady wires the buttons, builds the
 * agreement line with two clickable spans and opens the privacy dialog, which is shown again each
 * time the fragment becomes visible until the user accepts it. Every login entry first passes
 * checkAgreed, which reads the checkbox. A WeChat login hands the result to AccountManager, and
 * the result comes back as a loginResult event in receiveEvent, which then opens MainActivity or
 * shows the error.
 */
package app.login.ui

import android.os.Bundle
import android.text.Layout
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import app.R
import app.account.AccountManager
import app.account.AppDataManager
import app.config.EventCodes
import app.config.ServerConfig
import app.databinding.CheckRowBinding
import app.dialog.DialogBuilder
import app.message.Message
import app.message.MessageBus
import app.result.WebFragment
import app.social.AuthManager
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.activity.MainActivity
import com.ixtetec.framework.crash.CrashApplication
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class WelcomeFragment : BindingFragment<CheckRowBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_wel_main

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    /**
     * Re-showing the dialog here matters because its links dismiss it to open a web page. When the
     * user comes back and has still not agreed, the dialog appears again.
     */
    override fun onHiddenChanged(hidden:Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showPrivacyPolicy()
        }
    }

    /**
     * Events that arrive while this fragment is hidden are dropped. A nonzero arg means the login
     * failed, so the spinner shown by the WeChat flow is hidden and any server text is toasted. An
     * arg of zero means success, so the host is swapped for MainActivity and finished, which never
     * hides the spinner.
     */
    override fun receiveEvent(message:Message?) {
        if (isHidden) {
            return
        }
        val type = message?.getType()
        if (message != null && type == EventCodes.loginResult) {
            if (message.arg != 0) {
                LoadingUtil.hide()
                if (StringUtils.isValidString(message.text)) {
                    ToastUtils.showToast(hostActivity, message.text)
                }
            } else {
                hostActivity.startActivityWithFade(MainActivity::class.java)
                hostActivity.finish()
            }
        }
    }

    /**
     * The listener fields are assigned in the constructor, whatever their place in the class body,
     * so they are already set when this method attaches them.
     */
    override fun onBindingReady(savedInstanceState:Bundle?) {
        mBinding.rowLayout.setOnClickListener(wechatLoginClickListener)
        mBinding.labelText.setOnClickListener(registerClickListener)
        // 同意协议
        mBinding.welMainAgreementCheckBox.setOnCheckedChangeListener(agreementChangeListener)
        // The box starts checked only if privacy was agreed before and this is not a first login,
        // so new users must tick it themselves.
        mBinding.welMainAgreementCheckBox.isChecked = CrashApplication.isPrivacyAgreed() && !AppDataManager.isFirstLogin

        mBinding.valueText.setOnClickListener(loginClickListener)
        // 按固定位置把协议文本拆开，两个协议名称可点击
        val agreement: String = ResourceUtils.getString2(R.string.login_read_agreement)
        // The resource string is cut at fixed offsets: [0,11) is plain, [11,15) links to the user
        // agreement, [15,18) is plain, [18,22) links to the privacy policy and [22,end) is plain.
        // The length checks limit each cut to the text the string actually has.
        val builder: SpanUtils.Builder = SpanUtils.of(agreement.subSequence(0, if (agreement.length >= 11) 11 else agreement.length))
        if (agreement.length >= 15) {
            builder
                    .append(agreement.subSequence(11, 15))
                    .setForegroundColor(ResourceUtils.getColor2(R.color.layout_enquiry))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget:View) {
                            val result: WebFragment = WebFragment.newInstance(ServerConfig.agreementUrl,
                                    ResourceUtils.getString2(R.string.common_agreement))
                            pushFragment(result)
                        }
                    })
            builder.append(agreement.subSequence(15, if (agreement.length >= 18) 18 else agreement.length))
        }
        if (agreement.length >= 22) {
            builder
                    .append(agreement.subSequence(18, 22))
                    .setForegroundColor(ResourceUtils.getColor2(R.color.layout_enquiry))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget:View) {
                            val result: WebFragment = WebFragment.newInstance(ServerConfig.privacyPolicyUrl,
                                    ResourceUtils.getString2(R.string.common_privacy))
                            pushFragment(result)
                        }
                    })
            builder.append(agreement.subSequence(22, agreement.length))
        }
        mBinding.welMainAgreement.setText(builder.create())
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        mBinding.welMainAgreement.setMovementMethod(LinkMovementMethod.getInstance())

        showPrivacyPolicy()
    }

    /**
     * Despite its name, this listener opens PhoneLoginFragment. Like the other entries, it opens
     * nothing until the agreement box is checked.
     */
    private val registerClickListener = object:DebouncedClickListener() {
        override fun onDebouncedClick(button:View?) {
            if (!checkAgreed()) {
                return
            }
            pushFragment(PhoneLoginFragment())
        }
    }

    /**
     * Opens RegisterFragment in the mode selected by true.
     */
    private val loginClickListener = object:DebouncedClickListener() {
        override fun onDebouncedClick(button:View?) {
            if (!checkAgreed()) {
                return
            }
            pushFragment(RegisterFragment.newInstance(true))
        }
    }
    private val agreementChangeListener: CompoundButton.OnCheckedChangeListener = AgreementCheckListener

    private val wechatLoginClickListener = object:DebouncedClickListener() {
        override fun onDebouncedClick(button:View?) {
            if (!checkAgreed()) {
                return
            }
            AuthManager.getInstance().loginWeixin(hostActivity, object : UMAuthListener {
                public override fun onStart(platform:SHARE_MEDIA?) {
                }

                public override fun onComplete(
                        platform: SHARE_MEDIA?, action:Int,
                        data: Map<String, String>?
                ) {
                    // The ids come from AuthManager rather than from the callback's data map.
                    // openid and unionid are both required, while a missing access_token is sent
                    // as an empty string.
                    val openId: String? = AuthManager.getInstance().getAuthValue("openid") as? String
                    val unionId: String? = AuthManager.getInstance().getAuthValue("unionid") as? String
                    val token: String? = AuthManager.getInstance().getAuthValue("access_token") as? String
                    if (openId != null && unionId != null) {
                        LoadingUtil.show(hostActivity)
                        // The call only starts the login. Its outcome arrives later through
                        // receiveEvent, which is why the spinner is left showing here.
                        AccountManager.login(3, openId,
                                openId + "ixtetecPlatformLogin", unionId, "", token ?: "")
                    } else {
                        ToastUtils.showToast(hostActivity, ResourceUtils.getString2(R.string.err_login_failed))
                    }
                }

                public override fun onError(platform:SHARE_MEDIA?, action:Int, error:Throwable?) {
                    ToastUtils.showToast(hostActivity, ResourceUtils.getString2(R.string.err_login_failed))
                }

                public override fun onCancel(platform:SHARE_MEDIA?, action:Int) {
                }
            })
        }
    }

    /**
     * Returns true when the checkbox is ticked. Otherwise it shows a dismissable notice and
     * returns false, so the caller stops.
     */
    private fun checkAgreed():Boolean {
        if (mBinding.welMainAgreementCheckBox.isChecked) {
            return true
        }
        DialogBuilder.newCancelableDialog(hostActivity)
                .setMessage(ResourceUtils.getString2(R.string.welcome_deny))
                .show()
        return false
    }

    /**
     * Returns at once if the user has already agreed. The dialog cannot be cancelled, so the user
     * must either agree or exit through PrivacyDialogCallback.
     */
    private fun showPrivacyPolicy() {
        if (CrashApplication.isPrivacyAgreed()) {
            return
        }
        var cursor:Int
        // limit marks the end of the text already appended, and every later piece starts from it.
        // If the first name is not found, limit stays 0 and the second branch starts at the
        // beginning of the paragraph.
        var limit = 0
        val dialog: DialogBuilder = DialogBuilder.newDialog(hostActivity)
                .setDialogId(1)
                .setConfirmText("同意并继续")
                .setCancelText("退出")
                .setCancelable(false)
                .setMessageMovementMethod(LinkMovementMethod.getInstance())
                .setMessageGravity(Gravity.CENTER_VERTICAL)
                .setListener(PrivacyDialogCallback())

        val paragraph: String =
                "\n本个人信息保护指引将通过《用户协议》与《隐私政策》帮助你了解我们如何收集、处理个人信息。\n" +
                        "1.我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如网络设备硬件地址、日志信息，用于识别设备，进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                        "2.上述权限以及摄像头、麦克风、相册（存储）等权限均不会默认或强制开启收集信息。你有权拒绝开启，拒绝授权不会影响APP提供基本功能服务。"

        // In this paragraph, with the leading newline at index 0, "用户协议" starts at 14 and "隐私政策"
        // starts at 21.
        val agreementCursor:Int = paragraph.indexOf("用户协议", 0, false)
        val classifyCursor:Int = paragraph.indexOf("隐私政策", 0, false)

        val builder: SpanUtils.Builder = SpanUtils.of("隐私保护策略\n")
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setBold()

        // Appends [0,14) as plain text, then [14,18) as the agreement link. The +4 is the length
        // of the four-character name, so limit becomes 18.
        if (agreementCursor >= 0) {
            builder.append(paragraph.subSequence(0, agreementCursor))
            cursor = 0 + agreementCursor
            limit = cursor + 4
            builder
                    .append(paragraph.subSequence(cursor, limit))
                    .setForegroundColor(ResourceUtils.getColor2(R.color.layout_enquiry))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget:View) {
                            val result: WebFragment = WebFragment.newInstance(ServerConfig.agreementUrl,
                                    ResourceUtils.getString2(R.string.common_agreement))
                            pushFragment(result)
                            // The dialog is dismissed so the web page is visible. onHiddenChanged
                            // shows it again when this fragment returns.
                            dialog.dismiss()
                        }
                    })
        }

        if (classifyCursor >= 0) {
            // Appends the plain text between the names, [18,21), then the privacy link [21,25),
            // leaving limit at 25.
            builder.append(paragraph.subSequence(limit, classifyCursor))
            limit = classifyCursor + 4
            cursor = classifyCursor
            builder
                    .append(paragraph.subSequence(cursor, limit))
                    .setForegroundColor(ResourceUtils.getColor2(R.color.layout_enquiry))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget:View) {
                            val result: WebFragment = WebFragment.newInstance(ServerConfig.privacyPolicyUrl,
                                    ResourceUtils.getString2(R.string.common_privacy))
                            pushFragment(result)
                            dialog.dismiss()
                        }
                    })
        }
        // Appends the rest of the paragraph after the last link, from limit to the end.
        builder.append(paragraph.subSequence(limit, paragraph.length))
        dialog.setMessage(builder.create()).show()
    }

    private object AgreementCheckListener:CompoundButton.OnCheckedChangeListener{

        override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {

        }

    }

    /**
     * Confirming stores the agreement before posting loginStateChanged, so receivers already see
     * the agreed state, and then runs the version check. Refusing exits the whole app, because
     * nothing on this screen works without the agreement.
     */
    private class PrivacyDialogCallback:DialogBuilder.OnDialogActionListener{
        override fun onConfirm() {
            CrashApplication.setPrivacyAgreed(true)
            MessageBus.postMessage(EventCodes.loginStateChanged, 0, "", null)
            AppDataManager.checkApkVersion()
        }

        override fun onCancel() {
            CrashApplication.exitApp()
        }

    }
}
