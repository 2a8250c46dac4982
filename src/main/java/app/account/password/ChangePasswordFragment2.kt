package app.account.password

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import app.R
import app.account.AccountManager
import app.account.UserController
import app.config.EventCodes
import app.databinding.BaseEditFormBinding
import app.dialog.DialogBuilder
import app.message.Message
import app.brivaria.AreaListFragment
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.PhoneUtil
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import app.util2.SmsCountDownTimer

import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

/**
 * Runs a three-step phone change driven by step. updateViews redraws the form for the current
 * step, and clickListener submits the form or requests a code through AccountManager. receiveEvent
 * reads the results, then moves step forward or shows a toast.
 */
class ChangePasswordFragment2 : BindingFragment<BaseEditFormBinding>() {
    
    // 1 = verify the original phone by SMS code, 2 = verify by phone and password, 3 = enter the new phone
    private var step: Int = 1
    /**
     * Number taken from the last submit or code request. The send-code success toast shows it masked.
     */
    private var phone: String = ""
    
    /**
     * Built on first use, which is the updateViews call at the end of onBindingReady, so mBinding
     * is ready by then. It counts 60000 ms in 1000 ms ticks (60 ticks) on the get-code view.
     */
    private val countDownTimer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(mBinding.lyGetCode.viewGetCode, 60000L, 1000L, mContext)
    }
    
    override fun getLayoutId(): Int = R.layout.fragment_mine_update_tel
    
    override fun onBindingReady(savedInstanceState: Bundle?) {
        // updateViews, called at the end of this method, replaces this title with the one for the
        // current step.
        mBinding.headView.setTitle("修改密码")
        mBinding.headView.setListener(headListener)
        
        // All three views share one listener, and onDebouncedClick tells them apart by identity
        // (===).
        mBinding.hintView.setOnClickListener(clickListener)
        mBinding.rowOne.setOnClickListener(clickListener)
        mBinding.lyGetCode.root.setOnClickListener(clickListener)
        
        // Show the phone number with its middle four digits masked
        mBinding.tvPhone.text = Regex("(\\d{3})\\d{4}(\\d{4})").replace(UserController.currentUser.identifier, "$1****$2")
        mBinding.tvAreaCode.text = AccountManager.getCountryCode()
        
        val text = SpanUtils.of("点击此处").append("手机号丢失/停用")
            .setForegroundColor(ResourceUtils.getColor2(R.color.fb))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    DialogBuilder.newDialog(mContext)
                        .setMessage("请输入原手机号和密码验证")
                        .setListener(object : DialogBuilder.OnDialogActionListener {
                            override fun onConfirm() {
                                step = 2
                                updateViews()
                            }
                        })
                        .show()
                }
            })
            .create()
        mBinding.tvLostPhone.text = text
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.tvLostPhone.movementMethod = LinkMovementMethod.getInstance()
        
        updateViews()
    }
    
    /**
     * Each call clears etPhone and resets the code button, so a countdown started in an earlier
     * step does not carry over. edCode and edPwd keep their text.
     */
    private fun updateViews() {
        mBinding.headView.setTitle(when (step) {
            1 -> "验证原手机号"
            2 -> "密码验证"
            else -> "更换手机号"
        })
        
        mBinding.flPhone.visibility = if (step == 1) View.VISIBLE else View.GONE
        mBinding.tvLostPhone.visibility = if (step == 1) View.VISIBLE else View.GONE
        mBinding.rlPhone.visibility = if (step == 2 || step == 3) View.VISIBLE else View.GONE
        mBinding.flPwd.visibility = if (step == 2) View.VISIBLE else View.GONE
        mBinding.flCode.visibility = if (step == 1 || step == 3) View.VISIBLE else View.GONE
        
        mBinding.etPhone.setText("")
        countDownTimer.cancel()
        mBinding.lyGetCode.viewGetCode.setText(R.string.send_verifycode)
        mBinding.lyGetCode.viewGetCode.isEnabled = true
    }
    
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            if (v === mBinding.hintView) {
                // Validation runs before phone is assigned, so a rejected submit leaves phone as
                // it was.
                if (!validateInput()) {
                    return
                }
                
                // In step 1 phone is set, but checkCurrentPhoneCode takes only the code.
                phone = if (step == 1) UserController.currentUser.identifier else mBinding.etPhone.text.toString()
                
                // receiveEvent hides this spinner on eventCheckPassword, eventModifyPhone or
                // eventVerifyCode. eventSendCode does not hide it.
                LoadingUtil.show(mContext)
                when (step) {
                    1 -> AccountManager.checkCurrentPhoneCode(mBinding.edCode.text.toString())
                    2 -> AccountManager.checkPhoneAndPassword(phone, AccountManager.getCountryCode(), mBinding.edPwd.text.toString())
                    else -> AccountManager.changePhone(phone, AccountManager.getCountryCode(), mBinding.edCode.text.toString())
                }
            } else if (v === mBinding.rowOne) {
                // tvAreaCode changes only when an eventAreaCode message arrives, which re-reads
                // AccountManager.getCountryCode().
                pushFragment(AreaListFragment())
            } else if (v === mBinding.lyGetCode.root) {
                // Step 1 sends the code to the account's number, step 3 to the new number typed.
                phone = if (step == 1) UserController.currentUser.identifier else mBinding.etPhone.text.toString()
                // Step 1 uses the area code stored on the current user. Other steps use
                // AccountManager's current country code, which the area picker row can change.
                val areaCode = if (step == 1) UserController.currentUser.areaCode else AccountManager.getCountryCode()
                // When this returns true, the timer starts and the code is sent at once. Otherwise
                // the callback does the same only when result is true. The timer always starts
                // before the request, so a failed send must reset the button in receiveEvent.
                if (AccountManager.verifyPhoneOrShowDialog(mContext, phone, areaCode,
                        object : DialogUtil.ResultCallback<Boolean> {
                            override fun onResult(result: Boolean) {
                                if (result) {
                                    countDownTimer.start()
                                    AccountManager.sendSmsCode(phone, areaCode)
                                }
                            }
                        })) {
                    countDownTimer.start()
                    AccountManager.sendSmsCode(phone, areaCode)
                }
            }
        }
    }
    
    /**
     * Checks run in order and stop at the first failure, showing one toast. Steps 1 and 3 need a
     * code of exactly 4 characters, steps 2 and 3 a phone that PhoneUtil accepts, and step 2 a
     * password of at least 6 characters. In step 3, code "123" fails before the phone is checked.
     */
    private fun validateInput(): Boolean {
        if (step == 1 || step == 3) {
            if (mBinding.edCode.text.toString().length != 4) {
                ToastUtils.showToast(mContext, "验证码错误")
                return false
            }
        }
        
        if (step == 2 || step == 3) {
            if (!PhoneUtil.isValidPhone(mBinding.etPhone.text.toString())) {
                ToastUtils.showToast(mContext, "请输入正确手机号码")
                return false
            }
        }
        
        if (step == 2) {
            if (mBinding.edPwd.text.toString().length < 6) {
                ToastUtils.showToast(mContext, "新密码至少六位")
                return false
            }
        }
        
        return true
    }
    
    private val headListener = object : UIHead.HeadListener {
        // Back leaves the fragment from any step. There is no return to the previous step.
        override fun onBack() {
            navigateBack()
        }
        
        override fun onClose() {}
        
        override fun onItemClick(v: View?) {}
    }
    
    /**
     * Each branch compares the event code against message?.type, so a null message matches none of
     * them.
     */
    override fun receiveEvent(message: Message?) {
        if (EventCodes.eventCheckPassword.equals(message?.type)) {
            LoadingUtil.hide()
            // arg 0 is success and moves to step 3. Any other arg, except 11004 which has its own
            // toast, shows the server text if StringUtils accepts it and a generic toast if not.
            if (message?.arg == 11004) {
                ToastUtils.showToast(mContext, "密码不正确")
            } else if (message?.arg == 0) {
                step = 3
                updateViews()
            } else {
                if (StringUtils.isValidString(message?.text)) {
                    ToastUtils.showToast(mContext, message?.text)
                } else {
                    ToastUtils.showToast(mContext, "验证失败")
                }
            }
        } else if (EventCodes.eventModifyPhone.equals(message?.type)) {
            LoadingUtil.hide()
            // Only 11006 also resets the code button, so a code can be requested again at once.
            // 11007 leaves the countdown running.
            if (message?.arg == 11006) {
                ToastUtils.showToast(mContext, "该手机号已被注册")
                countDownTimer.cancel()
                mBinding.lyGetCode.viewGetCode.setText(R.string.send_verifycode)
                mBinding.lyGetCode.viewGetCode.isEnabled = true
            } else if (message?.arg == 11007) {
                ToastUtils.showToast(mContext, "验证码错误")
            } else if (message?.arg == 0) {
                ToastUtils.showToast(mContext, "修改成功")
                // After a successful change the fragment closes instead of redrawing.
                navigateBack()
            } else {
                if (StringUtils.isValidString(message?.text)) {
                    ToastUtils.showToast(mContext, message?.text)
                } else {
                    ToastUtils.showToast(mContext, "修改失败")
                }
            }
        } else if (EventCodes.eventVerifyCode.equals(message?.type)) {
            LoadingUtil.hide()
            if (message?.arg == 11007) {
                ToastUtils.showToast(mContext, "验证码错误")
            } else if (message?.arg == 0) {
                // A correct step-1 code leads to step 3, the same step as a successful password
                // check.
                step = 3
                updateViews()
            } else {
                if (StringUtils.isValidString(message?.text)) {
                    ToastUtils.showToast(mContext, message?.text)
                } else {
                    ToastUtils.showToast(mContext, "验证失败")
                }
            }
        } else if (EventCodes.eventSendCode.equals(message?.type)) {
            if (message?.arg == 0) {
                // The number is masked as in onBindingReady, using the current phone. A code
                // request or submit in between overwrites phone, so this toast may name that newer
                // number.
                ToastUtils.showToast(mContext, ResourceUtils.getString2(R.string.verification_send) + Regex("(\\d{3})\\d{4}(\\d{4})").replace(phone, "$1****$2"))
            } else {
                if (StringUtils.isValidString(message?.text)) {
                    ToastUtils.showToast(mContext, message?.text)
                }
                // The button is reset on every failed send, even when no server text is shown.
                countDownTimer.cancel()
                mBinding.lyGetCode.viewGetCode.setText(R.string.send_verifycode)
                mBinding.lyGetCode.viewGetCode.isEnabled = true
            }
        } else if (EventCodes.eventAreaCode.equals(message?.type)) {
            mBinding.tvAreaCode.text = AccountManager.getCountryCode()
        }
    }
}
