/*
 * Starts account cancellation by choosing how the current user must verify. Tapping the content
 * text reads the current user from UserController. It pushes the SMS-code page when a phone
 * identifier is set, and the WeChat authorization page when only a wxId or unionId is set.
 * Otherwise it shows a toast asking the user to bind one of them first.
 */
package app.account.password

import android.os.Bundle
import android.view.View
import app.account.UserController
import app.databinding.HeadTextBinding2
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.data.UserData
import com.ixtetec.framework.view.UIHead

/**
 *
 *      注销账号
 *
 */
class CancelAccountPage : BindingFragment<HeadTextBinding2>() {

    override fun getLayoutId(): Int = R.layout.fragment_mine_account_cancel_tips

    /**
     * Runs once the binding exists; both listeners are fields initialised with the fragment, so
     * they are already built when attached here.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("注销账号")
        binding.titleBar.setListener(headListener)
        binding.contentText.setOnClickListener(clickListener)
    }

    private val headListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {
            HeadHelper.applyHead(this)
        }

        override fun onItemClick(view: View?) {
        }
    }

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            when (view) {
                binding.contentText -> {
                    val userData: UserData = UserController.instance.currentUser
                    val isPhoneBind: Boolean = StringUtils.isValidString(userData.identifier)
                    val isWechatBind: Boolean = (StringUtils.isValidString(userData.wxId) || StringUtils.isValidString(
                        userData.unionId))
                    // Phone is tested first, so a user with both a phone identifier and a wxId
                    // goes to ChangePasswordPage, never WechatAuthPage.
                    when {
                        isPhoneBind -> {
                            pushFragment(ChangePasswordPage())
                        }
                        isWechatBind -> {
                            pushFragment(WechatAuthPage())
                        }
                        else -> {
                            ToastUtils.showToast(activity, "请先绑定手机或者微信再注销账号")
                        }
                    }
                }
            }
        }
    }


}
