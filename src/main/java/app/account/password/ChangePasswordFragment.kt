/*
 * Drives a password-change screen that works in one of two modes: confirm with the old password
 * (mode 1) or with an SMS code sent to the current user's phone (mode 2). A single debounced click
 * listener routes the submit button, the two mode tabs and the get-code button by comparing view
 * identity. Submitting validates the fields, shows a loading indicator and calls AccountManager.
 * The result comes back as an event in receiveEvent, which hides the loading indicator and shows a
 * toast. The SMS countdown timer is shared between the click handler, which starts it, and
 * receiveEvent, which cancels it when sending fails.
 */
package app.account.password

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import app.R
import app.account.AccountManager
import app.account.UserController
import app.config.EventCodes
import app.databinding.RegisterFormBinding
import app.message.Message
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.ResourceUtils
import app.util2.ScreenUtils
import app.util2.SmsCountDownTimer
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead
import com.ixtetec.view.dialog.DialogUtil

class ChangePasswordFragment: BindingFragment<RegisterFormBinding>() {
    // 1: verify with the old password, 2: verify with an SMS code
    private var mode = 1

    /**
     * Lazy, so it is built only after the binding exists. It ticks each second for 60 seconds on
     * the get-code view. Because it is one instance, the cancel in receiveEvent stops the same
     * timer the click started.
     */
    private val countDownTimer by lazy {
        SmsCountDownTimer(mBinding.lyGetCode.viewGetCode, 60 * 1000L, 1000L, mContext)
    }

    /**
     * Back leaves the screen. onClose passes this listener object itself to HeadHelper.applyHead.
     */
    private val headListener: UIHead.HeadListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {
            HeadHelper.applyHead(this)
        }

        override fun onItemClick(view: View?) {}
    }

    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // The loading shown here is hidden only when receiveEvent gets a CHANGE_PASSWORD
            // event.
            if (v === mBinding.titleView) {
                if (!validateInput()) {
                    return
                }
                LoadingUtil.showLoading(mContext)
                // Argument order differs by mode: new then old password in mode 1, new password
                // then code in mode 2.
                if (mode == 1) {
                    var newPassword = mBinding.edNewPwd.getText().toString()
                    var oldPassword = mBinding.edOldPwd.getText().toString()
                    AccountManager.changePassword(newPassword, oldPassword)
                } else {
                    var newPassword = mBinding.edNewPwd.getText().toString()
                    var sms = mBinding.edCode.getText().toString()
                    AccountManager.resetPasswordByCode(newPassword, sms)
                }
            } else if (v === mBinding.tvSelCode) {
                mode = 2
                updateModeViews()
            } else if (v === mBinding.tvSelPwd) {
                mode = 1
                updateModeViews()
            } else if (v === mBinding.lyGetCode.root) {
                var phone = UserController.currentUser.identifier
                var code = UserController.currentUser.areaCode
                if (AccountManager.verifyPhoneOrShowDialog(mContext, phone, code, object : DialogUtil.ResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        var hasCode = result
                        if (hasCode) {
                            countDownTimer.start()
                            var phone = UserController.currentUser.identifier
                            var code = UserController.currentUser.areaCode
                            AccountManager.sendSmsCode(phone, code)
                        }
                    }
                })) {
                    countDownTimer.start()
                    var phone = UserController.currentUser.identifier
                    var code = UserController.currentUser.areaCode
                    AccountManager.sendSmsCode(phone, code)
                }
            }
        }
    }

    /**
     * Checks the mode-specific field first, then the new password, and stops at the first failure
     * with a toast. Example: in mode 2 with code "123", it fails the length-4 check before the new
     * password is read.
     */
    private fun validateInput(): Boolean {
        if (mode == 1) {
            if (mBinding.edOldPwd.getText().toString().length < 6) {
                ToastUtils.showToast(mContext, "原密码至少六位")
                return false
            }
        } else {
            if (mBinding.edCode.getText().toString().length != 4) {
                ToastUtils.showToast(mContext, "验证码错误")
                return false
            }
        }
        var password = mBinding.edNewPwd.getText().toString()
        var rePassword = mBinding.edConfirmPwd.getText().toString()
        if (password.length < 6) {
            ToastUtils.showToast(mContext, "新密码至少六位")
            return false
        }
        if (!password.equals(rePassword)) {
            ToastUtils.showToast(mContext, "两次密码不一致")
            return false
        }

        return true
    }

    /**
     * Only the tab for the other mode stays enabled. The cursor slides to 0 for mode 1 and 1 for
     * mode 2.
     */
    private fun updateModeViews() {
        // Stopping any running slide first lets getCursorPos return the point where it stopped, so
        // the new slide continues from there instead of jumping.
        mBinding.cllRoot.clearAnimation()

        mBinding.flOldPwd.setVisibility(if ((mode == 1)) View.VISIBLE else View.GONE)
        mBinding.flPhone.setVisibility(if ((mode == 1)) View.GONE else View.VISIBLE)
        mBinding.flCode.setVisibility(if ((mode == 1)) View.GONE else View.VISIBLE)
        mBinding.tvSelCode.setEnabled(mode == 1)
        mBinding.tvSelPwd.setEnabled(mode != 1)

        var cursorLayout = mBinding.cllRoot
        val startWidth: Float = cursorLayout.getCursorPos()
        val endWidth = (if ((mode == 1)) 0f else 1f)
        val animation: Animation = object : Animation() {
            public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Linear interpolation: from 0.4 toward 1 at interpolatedTime 0.5 gives 0.7.
                var pos = startWidth + (endWidth - startWidth) * interpolatedTime
                mBinding.cllRoot.setCursorPos(pos)
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.setDuration(300)
        mBinding.cllRoot.startAnimation(animation)
    }

    /**
     * A null message matches neither branch and is ignored.
     */
    override fun receiveEvent(message: Message?) {
        if (message?.type == EventCodes.CHANGE_PASSWORD) {
            LoadingUtil.hideLoading()
            // Arg 0 means success and leaves the screen. Two specific codes get fixed toasts. Any
            // other value shows the message text if it is valid, else a generic failure toast.
            if (message.arg == 11004) {
                ToastUtils.showToast(mContext, "密码不正确")
            } else if (message.arg == 11007) {
                ToastUtils.showToast(mContext, "验证码错误")
            } else if (message.arg == 0) {
                ToastUtils.showToast(mContext, "修改成功")
                navigateBack()
            } else {
                if (StringUtils.isValidString(message.text)) {
                    ToastUtils.showToast(mContext, message.text)
                } else {
                    ToastUtils.showToast(mContext, "修改失败")
                }
            }
        } else if (message?.type == EventCodes.SEND_SMS_CODE) {
            // On failure the timer is cancelled and the button label and enabled state are
            // restored by hand, so the user can request a code again.
            if (message.arg == 0) {
                // The regex masks the middle four digits of the first run of 11 digits, e.g.
                // "13812345678" becomes "138****5678". An identifier without such a run is shown
                // unchanged.
                var sendText = ResourceUtils.getString2(R.string.sms_send) +
                        UserController.currentUser.identifier.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2");
                ToastUtils.showToast(mContext, sendText)
            } else {
                if (StringUtils.isValidString(message.text)) {
                    ToastUtils.showToast(mContext, message.text)
                }
                countDownTimer.cancel()
                mBinding.lyGetCode.viewGetCode.setText(R.string.get_sms_code)
                mBinding.lyGetCode.viewGetCode.setEnabled(true)
            }
        }
    }

    /**
     * All four clickable views share one listener. The final updateModeViews applies the initial
     * mode 1 layout and animates the cursor to position 0.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setTitle("修改密码")
        mBinding.headView.setListener(headListener)
        mBinding.titleView.setOnClickListener(clickListener)
        mBinding.tvSelCode.setOnClickListener(clickListener)
        mBinding.tvSelPwd.setOnClickListener(clickListener)
        mBinding.lyGetCode.root.setOnClickListener(clickListener)

        mBinding.cllRoot.setColor(ResourceUtils.getColor2(R.color.item_bg))
        mBinding.cllRoot.setCursorWidth(ScreenUtils.dpToPx(100f))
        mBinding.cllRoot.setRadius(ScreenUtils.dpToPx(15f))
        mBinding.cllRoot.setHeight(ScreenUtils.dpToPx(30f))

        mBinding.tvPhone.setText(UserController.currentUser.identifier.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2"))
        updateModeViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_edit_pwd
    }
}
