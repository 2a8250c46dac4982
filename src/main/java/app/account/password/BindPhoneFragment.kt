/*
 * Phone binding form: the user enters a number, requests an SMS code, types the code and a new
 * password twice, and submits. The phone field holds the number from the last code request, and
 * submit sends that value rather than whatever the text box holds now. receiveEvent handles three
 * events: SEND_SMS_CODE restarts or confirms the code button, BIND_PHONE closes the request with a
 * toast, and AREA_CODE_CHANGED updates the shown country code. The country code is always read
 * from AccountManager.getCountryCode and can be changed in AreaListFragment.
 */
package app.account.password

import android.os.Bundle
import android.view.View
import app.R
import app.account.AccountManager
import app.config.EventCodes
import app.databinding.SmsLoginBinding
import app.message.Message
import app.brivaria.AreaListFragment
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.PhoneUtil
import app.util2.ResourceUtils
import app.util2.SmsCountDownTimer
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

/**
 * Binds a phone number. Submit sends phone, country code, new password and SMS code through
 * AccountManager.bindPhone, and the outcome comes back as a BIND_PHONE event.
 */
class BindPhoneFragment : BindingFragment<SmsLoginBinding>() {

    /**
     * The countdown is created on first use, when it can reach viewGetCode. It runs for 60 seconds
     * and ticks once a second.
     */
    private val countDownTimer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(
            mBinding.lyGetCode.viewGetCode,
            60000L,
            1000L,
            mContext
        )
    }
    /**
     * Set only after the number passes PhoneUtil.isValidPhone in the get-code branch. An invalid
     * entry never overwrites it.
     */
    private var phone: String = ""

    private val headListener: UIHead.HeadListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {}

        override fun onItemClick(view: View?) {}
    }

    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            // A tap on tipText submits. After validateInput passes, the loading stays up until the
            // BIND_PHONE event.
            if (view == mBinding.tipText) {
                if (!validateInput()) {
                    return
                }
                LoadingUtil.showLoading(mContext)
                AccountManager.bindPhone(
                    phone,
                    AccountManager.getCountryCode(),
                    mBinding.edNewPwd.getText().toString(),
                    mBinding.edCode.getText().toString()
                )
            } else if (view == mBinding.submitContainer) {
                // A tap on submitContainer opens the area list. The result comes back as
                // AREA_CODE_CHANGED.
                pushFragment(AreaListFragment())
            } else if (view == mBinding.lyGetCode.root) {
                if (!PhoneUtil.isValidPhone(mBinding.etPhone.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入正确手机号码")
                    return
                }
                phone = mBinding.etPhone.getText().toString()
                // Returns true when the code can be sent right away; otherwise the dialog reports the choice
                if (AccountManager.verifyPhoneOrShowDialog(
                        mContext,
                        phone,
                        AccountManager.getCountryCode(),
                        object : DialogUtil.ResultCallback<Boolean> {
                            // This is the deferred path: the countdown starts and the code is sent
                            // only if the dialog reports true. A false result sends nothing.
                            override fun onResult(success: Boolean) {
                                if (success) {
                                    countDownTimer.start()
                                    AccountManager.sendSmsCode(
                                        phone,
                                        AccountManager.getCountryCode()
                                    )
                                }
                            }
                        })
                ) {
                    // This is the immediate path, taken when verifyPhoneOrShowDialog returns true,
                    // and it does the same work as the callback.
                    countDownTimer.start()
                    AccountManager.sendSmsCode(phone, AccountManager.getCountryCode())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_account_bind
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.header.setTitle("绑定账号")
        mBinding.header.setListener(headListener)
        mBinding.tipText.setOnClickListener(clickListener)
        mBinding.submitContainer.setOnClickListener(clickListener)
        mBinding.lyGetCode.root.setOnClickListener(clickListener)
        // Shows the current country code when the form opens. Later changes arrive through
        // receiveEvent.
        mBinding.tvAreaCode.setText(AccountManager.getCountryCode())
    }

    override fun receiveEvent(action: Message?) {
        if (action != null && action.getType() == EventCodes.BIND_PHONE) {
            LoadingUtil.hideLoading()
            // Loading is hidden for every BIND_PHONE outcome. The order is: 11006 gives "number
            // already registered", 11007 gives "wrong code", 0 gives success and leaves the page,
            // then any server text, then a generic failure.
            if (action.getArg() == 11006) {
                ToastUtils.showToast(mContext, "该手机号已被注册")
            } else if (action.getArg() == 11007) {
                ToastUtils.showToast(mContext, "验证码错误")
            } else if (action.getArg() == 0) {
                ToastUtils.showToast(mContext, "绑定成功")
                navigateBack()
            } else if (StringUtils.isValidString(action.getText())) {
                ToastUtils.showToast(mContext, action.getText())
            } else {
                ToastUtils.showToast(mContext, "绑定失败")
            }
        } else if (action != null && action.getType() == EventCodes.SEND_SMS_CODE) {
            if (action.getArg() == 0) {
                // The success toast appends the masked number to the hint. For example,
                // 13812345678 appears as 138****5678.
                val hint = ResourceUtils.getString(R.string.sms_login_phone_tip)
                // Mask the middle four digits of the phone number
                ToastUtils.showToast(
                    mContext,
                    hint + phone.replaceFirst("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
                )
            } else {
                if (StringUtils.isValidString(action.getText())) {
                    ToastUtils.showToast(mContext, action.getText())
                }
                // On failure the countdown stops, and the button gets its original text back and
                // is enabled again, so the user can request a new code at once.
                countDownTimer.cancel()
                mBinding.lyGetCode.viewGetCode.setText(R.string.sms_get_checkout)
                mBinding.lyGetCode.viewGetCode.setEnabled(true)
            }
        } else if (action != null && action.getType() == EventCodes.AREA_CODE_CHANGED) {
            mBinding.tvAreaCode.setText(AccountManager.getCountryCode())
        }
    }

    fun validateInput(): Boolean {
        // The checks run in order and stop at the first failure, which shows a toast: the code
        // must be exactly 4 characters, the password at least 6, and the confirmation must match.
        // For example, code "123" fails before the password is looked at, and password "abc12"
        // fails on length.
        if (mBinding.edCode.getText().toString().length != 4) {
            ToastUtils.showToast(mContext, "验证码错误")
            return false
        } else {
            val password: String = mBinding.edNewPwd.getText().toString()
            val passwordAgain: String = mBinding.edConfirmPwd.getText().toString()

            if (password.length < 6) {
                ToastUtils.showToast(mContext, "新密码至少六位")
                return false
            }
            if (password != passwordAgain) {
                ToastUtils.showToast(mContext, "两次密码不一致")
                return false
            }
        }
        return true
    }
}
