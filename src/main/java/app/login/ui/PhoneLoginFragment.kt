/*
 * Runs a phone login screen with two panels, one for a password and one for an SMS code, and
 * passes the visible panel's input to AccountManager.login after the fields and the network are
 * checked. Asking for a code takes two steps. The get-code tap calls
 * AccountManager.sendPhoneCheck, and the REGISTER_RESULT event that comes back through
 * receiveEvent either stops there or starts the countdown and sends the SMS. Login and SMS
 * outcomes also arrive only as events, so the loading indicator shown on a tap is hidden in
 * receiveEvent. Both area codes are reloaded from AccountManager when the view is bound, when it
 * is shown again and on AREA_CODE_CHANGED.
 */
package app.login.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import app.R
import app.account.AccountManager
import app.config.EventCodes
import app.databinding.AbstractEditProfileBinding
import app.message.Message
import app.brivaria.AreaListFragment
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.NetworkUtils
import app.util2.PhoneUtil
import app.util2.ResourceUtils
import app.util2.SmsCountDownTimer
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.activity.MainActivity
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

class PhoneLoginFragment : BindingFragment<AbstractEditProfileBinding>() {

    /**
     * Holds only 1 or 2. 1 is the password panel and 2 is the SMS-code panel, and the same number
     * is passed to AccountManager.login as its type.
     */
    private var loginType: Int = 1
    /**
     * Number taken from the code panel at the last accepted get-code tap. REGISTER_RESULT sends
     * the SMS to it and SMS_SENT masks it in the toast, so it must be set before sendPhoneCheck is
     * called.
     */
    private var phone = ""
    /**
     * Area code used by password login.
     */
    private var areaCode = ""
    /**
     * Area code used by code login and by the SMS requests. Every assignment in this class gives
     * it the same value as areaCode.
     */
    private var codeAreaCode = ""

    /**
     * Built on first use, after the binding exists. It counts down 60 seconds in 1-second steps on
     * the get-code button.
     */
    private val codeTimer: Lazy<SmsCountDownTimer> = lazy {
        SmsCountDownTimer(mBinding.codeGetRoot.viewGetCode, 60 * 1000L, 1000L, mContext)
    }

    override fun getLayoutId(): Int = R.layout.fragment_login_tel

    /**
     * Wires every click listener, then copies the current country code into both fields and both
     * labels and shows the panel for loginType 1.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.welLoginTelSelpwd.setOnClickListener(switchModeClick)
        mBinding.welLoginTelSelcode.setOnClickListener(switchModeClick)
        mBinding.phoneRow.setOnClickListener(registerClick)
        mBinding.avatarRow.setOnClickListener(registerClick)
        mBinding.agreeBox.setOnCheckedChangeListener(passwordVisibilityListener)
        mBinding.codeGetRoot.viewGetCode.setOnClickListener(getCodeClick)
        mBinding.subtitleView.setOnClickListener(loginClick)
        mBinding.tagView.setOnClickListener(registerModeClick)
        mBinding.titleView.setOnClickListener(accountLoginClick)
        mBinding.headView.setListener(headListener)

        areaCode = AccountManager.getCountryCode()
        codeAreaCode = AccountManager.getCountryCode()
        mBinding.welLoginTelCodeAreacodeTitle.text = AccountManager.getCountryCode()
        mBinding.welLoginTelPwdAreacodeTitle.text = AccountManager.getCountryCode()
        updateViews()
    }

    private val getCodeClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // An empty or invalid number stops here with a toast, before phone is overwritten.
            if (mBinding.welLoginTelCodePhoneEdit.text.toString() == "") {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNoNull))
                return
            }
            if (!PhoneUtil.isValidPhone(mBinding.welLoginTelCodePhoneEdit.text.toString())) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNumberError))
                return
            }
            phone = mBinding.welLoginTelCodePhoneEdit.text.toString()
            AccountManager.sendPhoneCheck(phone, codeAreaCode)
        }
    }

    private val switchModeClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            loginType = if (loginType == 1) 2 else 1
            updateViews()
            // Only the password panel's number is carried over to the code panel, and only when it
            // is not empty; nothing is copied the other way.
            if (mBinding.welLoginTelPwdPhoneEdit.text.toString() != "") {
                mBinding.welLoginTelCodePhoneEdit.setText(mBinding.welLoginTelPwdPhoneEdit.text.toString())
            }
        }
    }

    private val loginClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // validateInput runs first, so the network toast only appears once the input is
            // complete.
            if (!validateInput() || !checkNetwork()) {
                return
            }
            if (loginType == 1) {
                LoadingUtil.show(mContext)
                val phone = mBinding.welLoginTelPwdPhoneEdit.text.toString()
                val password = mBinding.welLoginTelPwdEdit.text.toString()
                // The loading indicator stays up until receiveEvent handles LOGIN_SUCCESS.
                AccountManager.login(1, phone, password, "", areaCode, "")
            } else {
                LoadingUtil.show(mContext)
                val phone = mBinding.welLoginTelCodePhoneEdit.text.toString()
                val pwd = mBinding.welLoginTelCodeEdit.text.toString()
                AccountManager.login(2, phone, pwd, "", codeAreaCode, "")
            }
        }
    }

    private fun checkNetwork(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.CanNotConnectToInternet))
            return false
        }
        return true
    }

    /**
     * Checks only the visible panel's fields, in this order: phone not empty, secret not empty,
     * secret length, then phone format. It stops at the first failure with its toast. For example,
     * in code mode "123" fails the four-character check, and in password mode "12345" fails the
     * six-character minimum.
     */
    private fun validateInput(): Boolean {
        var message = ""
        var phone = ""
        if (loginType == 1) {
            phone = mBinding.welLoginTelPwdPhoneEdit.text.toString()
            message = mBinding.welLoginTelPwdEdit.text.toString()
            if (phone == "") {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNoNull))
                return false
            }
            if (message == "") {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.EnterPassword))
                return false
            }
            if (message.length < 6) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PasswordTooShort))
                return false
            }
        } else {
            phone = mBinding.welLoginTelCodePhoneEdit.text.toString()
            message = mBinding.welLoginTelCodeEdit.text.toString()
            if (phone == "") {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNoNull))
                return false
            }
            if (message == "") {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.sms_code_empty))
                return false
            }
            if (message.length != 4) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneAuthCodeError))
                return false
            }
        }
        if (!PhoneUtil.isValidPhone(phone)) {
            ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNumberError))
            return false
        }
        return true
    }

    /**
     * Events that arrive while the fragment is hidden are dropped, so onHiddenChanged reloads the
     * area codes when it reappears.
     */
    override fun receiveEvent(message: Message?) {
        if (isHidden) {
            return
        }
        if (message == null) {
            return
        }
        when (message.type) {
            EventCodes.LOGIN_SUCCESS -> {
                // A nonzero arg hides the loading indicator and shows any server text. Zero opens
                // MainActivity and finishes the host activity.
                if (message.arg != 0) {
                    LoadingUtil.hide()
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, message.text)
                    }
                } else {
                    mContext.startActivityWithFade(MainActivity::class.java)
                    mContext.finish()
                }
            }
            EventCodes.AREA_CODE_CHANGED -> {
                areaCode = AccountManager.getCountryCode()
                codeAreaCode = AccountManager.getCountryCode()
                mBinding.welLoginTelCodeAreacodeTitle.text = AccountManager.getCountryCode()
                mBinding.welLoginTelPwdAreacodeTitle.text = AccountManager.getCountryCode()
            }
            EventCodes.SMS_SENT -> {
                // Zero means the code was sent. For example, 13812345678 is shown as 138****5678,
                // while a number with fewer than eleven digits is shown as typed.
                if (message.arg == 0) {
                    // Show the number with its middle four digits masked
                    ToastUtils.showToast(mContext,
                        ResourceUtils.getString(R.string.sys_auth_code) +
                        phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2"))
                } else {
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, message.text)
                    }
                    // On failure the countdown is stopped and the button is restored, so the user
                    // can ask again.
                    codeTimer.value.cancel()
                    mBinding.codeGetRoot.viewGetCode.setText(R.string.sys_sendcode)
                    mBinding.codeGetRoot.viewGetCode.isEnabled = true
                }
            }
            EventCodes.REGISTER_RESULT -> {
                LoadingUtil.hide()
                if (message.arg != 0) {
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.network_error))
                    }
                    return
                }
                // An extra flag of 1 ends the request with a tip, and no SMS is sent.
                if (message.getExtra("flag") == 1) {
                    ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.phone_unregistered_tip))
                    return
                }
                // If verifyPhoneOrShowDialog returns true, the timer starts and the code is sent
                // at once. Otherwise the callback does the same, but only when the dialog result
                // is true.
                if (AccountManager.verifyPhoneOrShowDialog(mContext, phone, codeAreaCode, object : DialogUtil.ResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (result) {
                            codeTimer.value.start()
                            AccountManager.sendSmsCode(phone, codeAreaCode)
                        }
                    }
                })) {
                    codeTimer.value.start()
                    AccountManager.sendSmsCode(phone, codeAreaCode)
                }
            }
        }
    }

    /**
     * The selector for the active mode is disabled, so a tap can only switch to the other mode.
     */
    private fun updateViews() {
        mBinding.welLoginTelPwdRoot.visibility = if (loginType == 1) View.VISIBLE else View.GONE
        mBinding.welLoginTelCodeRoot.visibility = if (loginType == 2) View.VISIBLE else View.GONE
        mBinding.welLoginTelSelcode.isEnabled = loginType == 1
        mBinding.welLoginTelSelpwd.isEnabled = loginType == 2
    }

    /**
     * Bound to both phoneRow and avatarRow. Either tap opens the area list.
     */
    private val registerClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pushFragment(AreaListFragment())
        }
    }

    /**
     * Switches the password field between visible and hidden text. setSelection puts the cursor
     * after the last character after each change.
     */
    private val passwordVisibilityListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                mBinding.welLoginTelPwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                mBinding.welLoginTelPwdEdit.setSelection(mBinding.welLoginTelPwdEdit.text.toString().length)
            } else {
                mBinding.welLoginTelPwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                mBinding.welLoginTelPwdEdit.setSelection(mBinding.welLoginTelPwdEdit.text.toString().length)
            }
        }
    }

    private val headListener = object : UIHead.HeadListener {
        override fun onItemClick(v: View?) {}
        override fun onBack() {
            navigateBack()
        }
        override fun onClose() {
            HeadHelper.applyHead(this)
        }
    }

    /**
     * Opens RegisterFragment with isRegister false.
     */
    private val accountLoginClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pushFragment(RegisterFragment.Companion.newInstance(false))
        }
    }

    /**
     * Opens RegisterFragment with isRegister true.
     */
    private val registerModeClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pushFragment(RegisterFragment.Companion.newInstance(true))
        }
    }

    /**
     * Reloads both area codes when shown again, picking up changes that receiveEvent ignored while
     * the fragment was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            areaCode = AccountManager.getCountryCode()
            codeAreaCode = AccountManager.getCountryCode()
            mBinding.welLoginTelCodeAreacodeTitle.text = AccountManager.getCountryCode()
            mBinding.welLoginTelPwdAreacodeTitle.text = AccountManager.getCountryCode()
        }
    }
}
