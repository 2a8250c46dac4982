/*
 * Shows one phone field for either registration or password recovery, chosen by the isRegister
 * argument. The argument sets the title and decides the branch taken on results. A get-code tap
 * validates the number and calls AccountManager.sendPhoneCheck. The REGISTER_RESULT event then
 * either moves on to RegisterTelFragment with the number and area code, or shows a dialog pointing
 * to the other flow. The area code label follows AccountManager's country code on binding, on
 * AREA_CODE_CHANGED and when the fragment is shown again.
 */
package app.login.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.account.AccountManager
import app.config.EventCodes
import app.databinding.EditProfileBinding
import app.dialog.DialogBuilder
import app.dialog.DialogUtils
import app.message.Message
import app.brivaria.AreaListFragment
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.PhoneUtil
import app.util2.ResourceUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead

class RegisterFragment : BindingFragment<EditProfileBinding>() {
    companion object {
        /**
         * The mode is passed through the fragment's arguments Bundle, which the platform keeps
         * when the fragment is recreated.
         */
        fun newInstance(isRegister: Boolean): RegisterFragment {
            return RegisterFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isRegister", isRegister)
                }
            }
        }
    }

    /**
     * Falls back to register mode when the argument is missing or is not a Boolean.
     */
    private val isRegister: Lazy<Boolean> = lazy {
        arguments?.get("isRegister") as? Boolean ?: true
    }
    /**
     * Number from the last get-code tap, later passed on to RegisterTelFragment.
     */
    private var phone = ""
    private var areaCode = ""

    override fun getLayoutId(): Int = R.layout.fragment_register_tel_next

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.avatarView.setListener(headListener)
        mBinding.hintText.setOnClickListener(getCodeClick)
        mBinding.containerLayout.setOnClickListener(nextStepClick)
        // A touch on the root view pulls focus off the phone field and hides the keyboard.
        rootView.setOnTouchListener(focusTouchListener)
        mBinding.welRegisterTelEdit.isFocusable = true
        mBinding.welRegisterTelEdit.isFocusableInTouchMode = true
        mBinding.welRegisterTelEdit.requestFocus()
        areaCode = AccountManager.getCountryCode()
        mBinding.welRegisterTelAreacodeTitle.text = areaCode
        mBinding.avatarView.setLineHidden(true)
        if (isRegister.value) {
            mBinding.avatarView.setTitle(ResourceUtils.getString(R.string.sys_register))
        } else {
            mBinding.avatarView.setTitle(ResourceUtils.getString(R.string.sys_find_pwd))
        }
        // Toggles the soft keyboard after the phone field has requested focus.
        toggleKeyboard()
    }


    private val headListener = object : UIHead.HeadListener {
        override fun onItemClick(v: View?) {}
        override fun onBack() {
            navigateBack()
            hideKeyboard(mBinding.avatarView)
        }
        override fun onClose() {
            HeadHelper.applyHead(this)
        }
    }

    private val nextStepClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            pushFragment(AreaListFragment())
        }
    }

    private val getCodeClick = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // phone is stored before validation, so even a rejected entry replaces the previous
            // number.
            phone = mBinding.welRegisterTelEdit.text.toString()
            if (phone == "") {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNoNull))
                return
            }
            if (PhoneUtil.isValidPhone(phone)) {
                // The loading indicator is hidden when REGISTER_RESULT arrives.
                LoadingUtil.show(mContext)
                AccountManager.sendPhoneCheck(phone, areaCode)
            } else {
                ToastUtils.showToast(mContext, ResourceUtils.getString(R.string.PhoneNumberError))
            }
            // Runs for every outcome except an empty number, which returns above.
            hideKeyboard(v)
        }
    }

    /**
     * Returns false when there is no input method service, no view or no window token. Otherwise
     * it returns the result of hideSoftInputFromWindow.
     */
    fun hideKeyboard(view: View?): Boolean {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return imm?.let { view?.windowToken?.let { token ->
            it.hideSoftInputFromWindow(token, 0)
        } } ?: false
    }

    fun toggleKeyboard() {
        (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val focusTouchListener = object : View.OnTouchListener {
        // Returns false so the touch is not consumed.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            v.requestFocus()
            hideKeyboard(v)
            return false
        }
    }

    /**
     * Picks up country code changes that receiveEvent dropped while the fragment was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            areaCode = AccountManager.getCountryCode()
            mBinding.welRegisterTelAreacodeTitle.text = areaCode
        }
    }

    override fun receiveEvent(message: Message?) {
        if (isHidden) {
            return
        }
        if (message == null) {
            return
        }
        when (message.type) {
            EventCodes.AREA_CODE_CHANGED -> {
                areaCode = AccountManager.getCountryCode()
                mBinding.welRegisterTelAreacodeTitle.text = areaCode
            }
            EventCodes.REGISTER_RESULT -> {
                LoadingUtil.hide()
                if (message.arg != 0) {
                    if (StringUtils.isValidString(message.text)) {
                        ToastUtils.showToast(mContext, message.text)
                    }
                } else {
                    // An extra flag of 1 marks the number as not registered; any other value
                    // counts as registered.
                    val isPhoneRegistered = message.getExtra("flag") != 1
                    // Registering needs a free number, resetting the password a registered one
                    val canRegister = !isPhoneRegistered && isRegister.value
                    val canResetPassword = isPhoneRegistered && !isRegister.value
                    if (canRegister || canResetPassword) {
                        // For example, register mode with flag 1 proceeds, and so does
                        // find-password mode with any other flag.
                        pushFragment(RegisterTelFragment.newInstance(isRegister.value, phone, areaCode))
                    } else {
                        showConfirmDialog()
                    }
                }
            }
        }
    }

    /**
     * Shown when the number's state does not fit the mode. Confirming in register mode goes to
     * phone login; in find-password mode it opens a new RegisterFragment in register mode.
     */
    fun showConfirmDialog() {
        DialogBuilder.newDialog(mContext)
            .setMessage(ResourceUtils.getString(
                if (isRegister.value) R.string.phone_is_registered else R.string.phone_not_registered
            ))
            .setListener(object : DialogBuilder.OnDialogActionListener {
                override fun onConfirm() {
                    if (isRegister.value) {
                        pushFragment(PhoneLoginFragment())
                    } else {
                        pushFragment(newInstance(true))
                    }
                }
                override fun onCancel() {
                    DialogUtils.registerCallback(this)
                }
            })
            .show()
    }
}
