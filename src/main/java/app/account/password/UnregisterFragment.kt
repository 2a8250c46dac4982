/*
 * Last step of account cancellation. The token moves from newInstance through the argument bundle
 * into the lazy mToken, and a tap on textView sends it to AccountManager.cancelAccount. The result
 * returns as a CANCEL_ACCOUNT event. On success, the shared LogoutCallback posts LOGOUT when the
 * dialog is confirmed.
 */
package app.account.password

import android.os.Bundle
import android.view.View
import app.R
import app.account.AccountManager
import app.account.UserController
import app.config.EventCodes
import app.databinding.HeadInfoBinding
import app.dialog.DialogBuilder
import app.message.Message
import app.message.MessageBus
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead

/**
 * Account cancellation screen. It shows the user name and sends the token passed in newInstance.
 * A CANCEL_ACCOUNT event with arg 0 shows a success dialog whose confirm logs out; any other shows
 * the server text, or a generic message, and the page stays put.
 */
class UnregisterFragment : BindingFragment<HeadInfoBinding>() {

    private val headListener: UIHead.HeadListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {}

        override fun onItemClick(view: View?) {}
    }

    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (view == mBinding.textView) {
                // A missing or empty token stops the request with an "invalid code" toast, and no
                // call is made.
                if (!StringUtils.isValidString(mToken)) {
                    ToastUtils.showToast(mContext, "验证码无效")
                    return
                }
                AccountManager.cancelAccount(mToken)
            }
        }
    }

    /**
     * The token is read once, on first access. Missing arguments or a missing "token" key both
     * give an empty string, which the click check rejects.
     */
    private val mToken: String by lazy {
        val arguments = arguments
        if (arguments != null) (arguments.getString("token") ?: "") else ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_account_cancel_confirm
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setTitle("注销账号")
        mBinding.headView.setListener(headListener)
        mBinding.textView.setOnClickListener(clickListener)
        mBinding.tvUserId.setText(UserController.getInstance().currentUser
            .userName)
    }

    override fun receiveEvent(message: Message?) {
        if (message != null && message.getType() == EventCodes.CANCEL_ACCOUNT) {
            if (message.arg != 0) {
                if (StringUtils.isValidString(message.text)) ToastUtils.showToast(mContext, message.text)
                else ToastUtils.showToast(mContext, "注销失败")
                return
            }
            // The success dialog carries LOGOUT as its id. Its confirm reaches LogoutCallback.
            DialogBuilder.newCancelableDialog(mContext)
                .setMessage("注销成功")
                .setDialogId(EventCodes.LOGOUT)
                .setListener(LogoutCallback)
                .show()
        }
    }

    companion object {
        fun newInstance(token: String): UnregisterFragment {
            val unregisterFragment = UnregisterFragment()
            val bundle = Bundle()
            bundle.putSerializable("token", token)
            unregisterFragment.setArguments(bundle)
            return unregisterFragment
        }

        /**
         * A single stateless object serves every dialog. Only onConfirm is overridden, and it
         * posts LOGOUT with arg 0 and empty text, the same message AccountManageFragment posts
         * after a successful logout.
         */
        object LogoutCallback : DialogBuilder.OnDialogActionListener {
            override fun onConfirm() {
                MessageBus.postMessage(EventCodes.LOGOUT, 0, "", null)
            }
        }
    }
}
