/*
 * Collects a verification code and a password for a phone number passed in the arguments, then
 * either registers or resets a forgotten password, depending on the isRegister flag. A code is
 * requested as soon as the binding is ready, and again on each button tap, which starts a
 * 60-second countdown on that button. Results come back as messages to receiveEvent. SEND_CODE
 * failures cancel the countdown and re-enable the button. REGISTER or LOGIN results hide the
 * loading indicator shown at submit and, on success, open the main activity. Arguments must be set
 * through newInstance so the lazy fields find matching keys.
 */
package app.login.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.R
import app.account.AccountManager
import app.config.EventCodes
import app.databinding.SmsBindBinding
import app.message.Message
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.PhoneUtil
import app.util2.ResourceUtils
import app.util2.SmsCountDownTimer
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.activity.MainActivity
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

class RegisterTelFragment : BindingFragment<SmsBindBinding>() {

    /**
     * A 60 s countdown with 1 s ticks, bound to the get-code button; it is lazy so mBinding and
     * mContext exist when it is first started.
     */
    private val countdown by lazy { SmsCountDownTimer(mBinding.welRegisterTelNextCodeGet.viewGetCode, 60_000L, 1_000L, mContext) }

    /**
     * If the argument is missing or not a Boolean, the screen falls back to registration mode.
     */
    private val isRegister by lazy {
        arguments?.get(IS_REGISTER) as? Boolean ?: true
    }

    private val num by lazy {
        arguments?.get(NUM) as? String ?: ""
    }

    private val areaCode by lazy {
        arguments?.get(AREA_CODE) as? String ?: "+86"
    }

    override fun receiveEvent(message: Message?) {
        // Events that arrive while the fragment is hidden are dropped, not queued, so nothing
        // replays them when it is shown.
        if (isHidden) {
            return
        }

        message ?: return

        // A message with a null type is ignored entirely.
        when (message.type ?: return) {
            EventCodes.SEND_CODE -> {
                // A nonzero arg means failure; the button is restored at once so another code can
                // be requested without waiting out the countdown.
                if (message.arg != 0) {
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, message.text)
                    }
                    countdown.cancel()
                    mBinding.welRegisterTelNextCodeGet.viewGetCode.apply {
                        setText(R.string.get_verify_code)
                        isEnabled = true
                    }
                    mBinding.welRegisterTelNextDesc.visibility = View.INVISIBLE
                } else {
                    mBinding.welRegisterTelNextDesc.visibility = View.VISIBLE
                    val holder = ResourceUtils.getString(R.string.verify_code_holder)
                    // Mask the middle four digits of the phone number
                    val tel = num.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
                    ToastUtils.showToast(mContext, "$holder$tel")
                }
            }

            EventCodes.REGISTER -> {
                // Only the result that matches the current mode is acted on.
                if (!isRegister) {
                    return
                }

                LoadingUtil.hideLoading()

                if (message.arg != 0) {
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, message.text)
                    }
                    // For error arg 11006, the fragment also navigates back after showing the
                    // error text.
                    if (message.arg == 11006) {
                        navigateBack()
                    }
                } else {
                    // On success the main activity is started with a fade and the hosting activity
                    // finishes, so back does not return to this flow.
                    mContext.startActivityWithFade(MainActivity::class.java)
                    mContext.finish()
                }
            }

            EventCodes.LOGIN -> {
                if (isRegister) {
                    return
                }

                LoadingUtil.hideLoading()

                if (message.arg != 0) {
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, message.text)
                    }
                } else {
                    mContext.startActivityWithFade(MainActivity::class.java)
                    mContext.finish()
                }
            }
        }
    }

    private val uiHeadCallback = object : UIHead.HeadListener {
        override fun onClose() {
            // Here this is the listener object, not the fragment, so the listener is what is
            // passed to HeadHelper.
            HeadHelper.applyHead(this)
        }

        override fun onBack() {
            navigateBack()
            hideKeyboard(mBinding.header)
        }

        override fun onItemClick(v: View?) {
        }
    }

    private val codeClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // The check uses the num argument, not any input field; an invalid number shows a
            // toast and sends no code.
            if (!PhoneUtil.isValidPhone(num)) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.phone_num_format_error))
                return
            }
            sendVerifyCode()
            hideKeyboard(v)
        }
    }

    private fun sendVerifyCode() {
        // If the call returns true, the countdown starts and the code is sent at once; otherwise
        // both happen only if the dialog callback later reports true.
        if (AccountManager.verifyPhoneOrShowDialog(mContext, num, areaCode, object : DialogUtil.ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (result == true) {
                        countdown.start()
                        AccountManager.sendSmsCode(num, areaCode)
                    }
                }
            })) {
            countdown.start()
            AccountManager.sendSmsCode(num, areaCode)
        }
    }

    private val submitClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            val pwd = mBinding.welRegisterTelNextPwdEdit.text.toString()
            val pwdAgain = mBinding.welRegisterTelNextPwd2Edit.text.toString()
            val code = mBinding.welRegisterTelNextCodeEdit.text.toString()
            // Checks run in order, and the first failure shows its toast and stops: the code must
            // be exactly 4 characters, both password fields must match, and the length must be 6
            // to 20 inclusive (for example, a matching 5-character password is rejected).
            if (code.length != 4) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.sms_code_error))
                return
            }
            if (pwd != pwdAgain) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.pwd_not_equal))
                return
            }
            if (pwd.length < 6 || pwd.length > 20) {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.password_length_error))
                return
            }
            // This indicator is hidden in receiveEvent when the REGISTER or LOGIN result arrives.
            LoadingUtil.showLoading(mContext)
            if (isRegister) {
                AccountManager.register(num, pwd, code, areaCode)
            } else {
                // A reset uses the same number, password, code and area code as registration.
                AccountManager.resetForgottenPassword(num, pwd, code, areaCode)
            }
            hideKeyboard(v)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = object  : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Making the touched view focusable and focused draws focus away from the edit fields
            // before the keyboard is hidden.
            v?.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                hideKeyboard(v)
            }
            // Returning false leaves the touch unconsumed, so other handlers still receive it.
            return false
        }
    }

    /**
     * Returns true only if the input method service exists, the view is non-null with a window
     * token (that is, attached), and the hide request succeeds.
     */
    fun hideKeyboard(view: View?): Boolean {
        val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (inputManager != null && view != null) {
            val token = view.windowToken
            return if (token != null) inputManager.hideSoftInputFromWindow(token, 0) else false
        }
        return false
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        rootView.setOnTouchListener(touchListener)
        mBinding.header.setListener(uiHeadCallback)
        mBinding.welRegisterTelNextCodeGet.viewGetCode.setOnClickListener(codeClickListener)
        mBinding.welRegisterTelNextRegister.setOnClickListener(submitClickListener)
        // Focus starts on the code field.
        mBinding.welRegisterTelNextCodeEdit.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        mBinding.header.setLineHidden(true)
        mBinding.header.setTitle(ResourceUtils.getString(R.string.get_verify_code))
        mBinding.welRegisterTelNextTitle.text = num

        mBinding.welRegisterTelNextDesc.visibility = View.INVISIBLE
        mBinding.welRegisterTelNextRegister.text = ResourceUtils.getString(if (isRegister) R.string.register else R.string.login_text)

        // A code is requested as soon as the screen is shown, so the countdown starts without a
        // tap.
        sendVerifyCode()
    }

    override fun getLayoutId(): Int = R.layout.fragment_register_tel

    companion object {
        private const val IS_REGISTER = "isRegister"
        private const val NUM = "num"
        private const val AREA_CODE = "areaCode"
        /**
         * Stores the arguments under the same keys the lazy properties read.
         */
        fun newInstance(isRegister: Boolean, num: String, areaCode: String): RegisterTelFragment = RegisterTelFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_REGISTER, isRegister)
                putString(NUM, num)
                putString(AREA_CODE, areaCode)
            }
        }
    }
}
