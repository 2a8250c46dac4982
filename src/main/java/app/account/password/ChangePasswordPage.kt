/*
 * Verifies the current user by SMS code before account cancellation. Tapping the card view checks
 * the phone through AccountManager, starts a 60-second countdown and requests a code. Tapping the
 * hint text checks the typed code and asks AccountManager for a cancellation token with that code
 * and empty WeChat ids. receiveEvent reacts to two messages: a codeEvent reports the send outcome,
 * and a tokenEvent with arg 0 and a valid token pushes UnregisterFragment. The countdown timer is
 * shared by the send click and the failure branch that cancels it.
 */
package app.account.password

import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.account.UserController
import app.config.EventCodes
import app.databinding.EditDialogBinding
import app.message.Message
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ResourceUtils
import app.util2.SmsCountDownTimer
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

class ChangePasswordPage : BindingFragment<EditDialogBinding>() {

    /**
     * Created lazily on first use because it reads binding.cardView, so it must not be touched
     * before the binding exists; it runs 60000 ms in total with a 1000 ms tick.
     */
    private val countDownTimer: SmsCountDownTimer by lazy { SmsCountDownTimer(binding.cardView.viewGetCode, (1000 * 60).toLong(), 1000, activity) }

    override fun getLayoutId(): Int = R.layout.fragment_mine_account_cancel_tel

    override fun receiveEvent(msg: Message?) {
        when (msg?.getType()) {
            EventCodes.tokenEvent -> {
                val token = msg.getExtra("token") as? String ?: ""
                // A non-zero arg and a missing or invalid token both count as failure; the message
                // text is shown when valid, otherwise a fixed fallback.
                if (msg.arg != 0 || !StringUtils.isValidString(token)) {
                    if (StringUtils.isValidString(msg.text)) ToastUtils.showToast(activity, msg.text)
                    else ToastUtils.showToast(activity, "获取校验码失败")
                    return
                }
                val unregisterFragment = UnregisterFragment.newInstance(token)
                pushFragment(unregisterFragment)
            }
            EventCodes.codeEvent -> {
                if (msg.arg == 0) {
                    val prefix = ResourceUtils.getString2( R.string.sms_code_send_prefix)
                    val phone = UserController.instance.currentUser.identifier
                    // Masks the middle four digits of an 11-digit number, e.g. 13812345678 becomes
                    // 138****5678; an identifier that does not match the pattern is shown
                    // unchanged.
                    val maskedNumber = phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
                    ToastUtils.showToast(activity, "${prefix}${maskedNumber}")
                } else {
                    if (StringUtils.isValidString(msg.text)) ToastUtils.showToast(activity, msg.text)
                    // On a failed send the countdown is stopped, and the get-code view is
                    // relabelled and re-enabled so the user can request again.
                    countDownTimer.cancel()
                    binding.cardView.viewGetCode.setText(R.string.fragment_register_get_code)
                    binding.cardView.viewGetCode.isEnabled = true
                }
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        binding.headerView.setTitle("修改密码")

        binding.headerView.setListener(headListener)
        binding.hintText.setOnClickListener(clickListener)
        binding.cardView.root.setOnClickListener(clickListener)

        binding.actionText.text = UserController.instance.currentUser.identifier
            .replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
    }

    private val headListener: UIHead.HeadListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {
            HeadHelper.applyHead(this)
        }

        override fun onItemClick(view: View?) {
        }
    }

    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            when (view) {
                binding.hintText -> {
                    val validate = validateCodeInput()
                    if (!validate) {
                        return
                    }
                    AccountManager.getCancelAccountToken(binding.edCode.text.toString(), "", "")
                }
                binding.cardView.root -> {
                    // The countdown and SMS request run either when this call returns true at
                    // once, or later when the dialog callback reports true.
                    val result = AccountManager.verifyPhoneOrShowDialog(activity,
                        UserController.instance.currentUser.identifier, UserController.instance.currentUser.areaCode,
                        object : DialogUtil.ResultCallback<Boolean> {
                            override fun onResult(result: Boolean) {
                                if (result == true) {
                                    countDownTimer.start()
                                    AccountManager.sendSmsCode(UserController.instance.currentUser.identifier, UserController.instance.currentUser.areaCode)
                                }
                            }
                        })
                    if (result) {
                        countDownTimer.start()
                        AccountManager.sendSmsCode(UserController.instance.currentUser.identifier, UserController.instance.currentUser.areaCode)
                    }
                }
            }
        }
    }

    /**
     * @description 验证码输入是否合法
     */
    private fun validateCodeInput(): Boolean {
        // Only the length is checked: any 4-character input passes, and anything else shows a
        // toast and stops the token request.
        if (binding.edCode.text.toString().length != 4) {
            ToastUtils.showToast(activity, "验证码错误")
            return false
        }
        return true
    }
}
