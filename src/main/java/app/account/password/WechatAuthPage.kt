/*
 * Verifies the current user through WeChat authorization before account cancellation. Tapping
 * mFrame starts WeChat login via AuthManager. On completion the openid and unionid read from
 * AuthManager are sent to AccountManager with an empty code to request a cancellation token.
 * receiveEvent pushes UnregisterFragment when a tokenEvent has arg 0 and a valid token. Otherwise
 * it shows the message text or a fallback toast.
 */
package app.account.password

import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.config.EventCodes
import app.databinding.BaseHeaderBinding
import app.message.Message
import app.social.AuthManager
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class WechatAuthPage : BindingFragment<BaseHeaderBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_mine_account_cancel_wx

    override fun receiveEvent(msg: Message?) {
        when (msg?.type) {
            EventCodes.tokenEvent -> {
                // A missing extra or a non-String value falls back to an empty string rather than
                // null.
                val token = msg.getExtra("token") as? String ?: ""
                if (msg.arg == 0 && StringUtils.isValidString(token)) {
                    val unregisterFragment = UnregisterFragment.newInstance(token)
                    pushFragment(unregisterFragment)
                } else {
                    if (StringUtils.isValidString(msg.text)) ToastUtils.showToast(activity, msg.text)
                    else ToastUtils.showToast(activity, "获取校验码失败")
                }
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        binding.mHead.setTitle("注销账号")
        binding.mHead.setListener(headListener)
        binding.mFrame.setOnClickListener(clickListener)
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
                binding.mFrame -> {
                    authorizeWechat()
                }
            }
        }
    }

    private fun authorizeWechat() {
        AuthManager.getInstance().loginWeixin(activity, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}
            // The map passed to onComplete is ignored; the ids are read back from AuthManager, and
            // as? turns a missing or non-String value into null.
            override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
                val weiXinOpenId = AuthManager.getInstance().getAuthValue("openid") as? String
                val weiXinUnionId = AuthManager.getInstance().getAuthValue("unionid") as? String
                // Both openid and unionid must be present. If either is missing, no cancel-token
                // request is sent.
                if (weiXinOpenId == null || weiXinUnionId == null) {
                    ToastUtils.showToast(activity, "微信授权失败")
                    return
                }
                // The code argument is empty here, the reverse of ChangePasswordPage, which sends
                // a code with empty WeChat ids.
                AccountManager.getCancelAccountToken("", weiXinOpenId, weiXinUnionId)
            }

            // Errors show a toast, while onStart and onCancel do nothing, so cancelling WeChat
            // authorization leaves the page unchanged with no feedback.
            override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                ToastUtils.showToast(activity, "微信授权失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {}
        })
    }
}
