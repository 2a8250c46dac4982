/*
 * Account management screen that shows whether the current user has a phone and a WeChat login
 * bound, and sends taps to the binding, password, cancellation and logout flows. refreshBindState
 * reads UserController's current user and sets texts, visibilities and the title; it runs once the
 * binding is ready, and again on each UPDATE_USER_INFO event with arg 0. WeChat binding takes two
 * steps: authorizeWeChat gets openid and unionid from AuthManager and calls
 * AccountManager.bindWeChat, and receiveEvent then reports the BIND_WX result. Logout asks for
 * confirmation first, calls AccountManager.logout, and posts LOGOUT on the MessageBus only when
 * the response code is 0.
 */
package app.account.password

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.R
import app.account.AccountManager
import app.account.UserController
import app.base.ApiClient
import app.config.EventCodes
import app.databinding.FrameHeadBinding
import app.dialog.DialogBuilder
import app.message.Message
import app.message.MessageBus
import app.social.AuthManager
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import com.ixtetec.framework.view.UIHead
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class AccountManageFragment : BindingFragment<FrameHeadBinding>() {

    private val headListener: UIHead.HeadListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {}

        override fun onItemClick(view: View?) {}
    }

    /**
     * One listener serves all five buttons and picks the action by comparing the tapped view with
     * the binding fields; a view that matches none of them does nothing.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (view == mBinding.tvBindPhone) {
                pushFragment(BindPhoneFragment())
            } else if (view == mBinding.tvBindWx) {
                authorizeWeChat()
            } else if (view == mBinding.tvEditPwd) {
                pushFragment(ChangePasswordFragment())
            } else if (view == mBinding.tvUpdateTel) {
                pushFragment(ChangePasswordFragment2())
            } else if (view == mBinding.tvLogout) {
                val userData = UserController.getInstance().currentUser
                // flag1 means a phone is bound. flag2 means WeChat is bound, which holds if either
                // wxId or unionId is valid, so a user with only a unionId still counts as bound.
                val flag1 = StringUtils.isValidString(userData.identifier)
                val flag2 =
                    StringUtils.isValidString(userData.wxId) || StringUtils.isValidString(
                        userData.unionId
                    )
                // The warning depends on the bindings: with neither bound, it says user data will
                // be lost after logout; with either bound, it says only that automatic login will
                // stop.
                val text: String =
                    if (!flag1 && !flag2) "您的账号暂未绑定，退出后用户数据将会丢失" else "退出后将无法自动登录账号"
                DialogBuilder.newDialog(mContext)
                    .setMessage(text)
                    .setListener(object : DialogBuilder.OnDialogActionListener {
                        override fun onConfirm() {
                            AccountManager.logout(object : ApiClient.ResponseCallback {
                                override fun onResponse(
                                    response: ApiClient.ApiResponse,
                                    data: Map<String, *>?
                                ) {
                                    // A non-zero code shows a failure toast and keeps the user on
                                    // this page. Code 0 posts LOGOUT with arg 0 and empty text,
                                    // and this fragment does nothing further itself.
                                    if (response.code != 0) {
                                        ToastUtils.showToast(mContext, "退出失败")
                                    } else {
                                        MessageBus.postMessage(EventCodes.LOGOUT, 0, "", null)
                                    }
                                }
                            })
                        }
                    }).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_account
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setTitle("账号管理与绑定")
        mBinding.headView.setListener(headListener)
        mBinding.tvBindPhone.setOnClickListener(clickListener)
        mBinding.tvBindWx.setOnClickListener(clickListener)
        mBinding.tvEditPwd.setOnClickListener(clickListener)
        mBinding.tvUpdateTel.setOnClickListener(clickListener)
        mBinding.tvLogout.setOnClickListener(clickListener)
        // The cancellation link is plain text followed by a red, clickable "cancel account" span
        // that opens CancelAccountPage.
        mBinding.tvCancelAccount.setText(
            SpanUtils.of("不想继续使用嗨科普了？")
                .append("注销账号")
                .setForegroundColor(ResourceUtils.getColor(R.color.color_red_incoming))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        pushFragment(CancelAccountPage())
                    }
                })
                .create()
        )
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod, so the link
        // would be inert without this line.
        mBinding.tvCancelAccount.setMovementMethod(LinkMovementMethod.getInstance())
        refreshBindState()
    }

    /**
     * The WeChat bind result arrives here as a BIND_WX event after bindWeChat. The loading
     * shown in authorizeWeChat is hidden for every outcome. Arg 0 means success, 11009 gets its
     * own message, then any server text, then a generic failure.
     */
    override fun receiveEvent(action: Message?) {
        if (action != null && action.getType() == EventCodes.BIND_WX) {
            LoadingUtil.hideLoading()
            if (action.getArg() == 0) {
                ToastUtils.showToast(mContext, "绑定成功")
            } else if (action.getArg() == 11009) {
                ToastUtils.showToast(mContext, "该微信号已绑定其它账号")
            } else if (StringUtils.isValidString(action.getText())) {
                ToastUtils.showToast(mContext, action.getText())
            } else {
                ToastUtils.showToast(mContext, "绑定失败")
            }
        } else if (action != null && action.getType() == EventCodes.UPDATE_USER_INFO) {
            if (action.getArg() == 0) {
                refreshBindState()
            }
        }
    }

    fun authorizeWeChat() {
        AuthManager.getInstance().loginWeixin(mContext, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {
            }

            override fun onComplete(
                platform: SHARE_MEDIA?,
                action: Int,
                data: Map<String, String>?
            ) {
                // Both ids come from AuthManager, not from the data map passed to onComplete. The
                // safe cast gives null for a missing or non-String value, and that leads to the
                // failure toast.
                val open_id = AuthManager.getInstance().getAuthValue("openid") as? String
                val union_id = AuthManager.getInstance().getAuthValue("unionid") as? String

                if (open_id != null && union_id != null) {
                    // The loading shown here is hidden in receiveEvent when the BIND_WX event
                    // arrives.
                    LoadingUtil.showLoading(mContext)
                    AccountManager.bindWeChat(open_id, union_id)
                } else {
                    ToastUtils.showToast(mContext, "绑定失败")
                }
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                ToastUtils.showToast(mContext, "绑定失败")
            }

            // A cancelled authorization returns silently, with no toast.
            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            }
        })
    }

    fun refreshBindState() {
        val userData = UserController.getInstance().currentUser
        val flag1 = StringUtils.isValidString(userData.identifier)
        // The mask below turns 13812345678 into 138****5678. An identifier without eleven
        // consecutive digits has no match and is shown unchanged.
        val flag2 =
            StringUtils.isValidString(userData.wxId) || StringUtils.isValidString(userData.unionId)
        // Mask the middle four digits of the phone number
        mBinding.tvPhone.setText(
            userData.identifier.replaceFirst(
                "(\\d{3})\\d{4}(\\d{4})".toRegex(),
                "$1****$2"
            )
        )
        mBinding.tvWx.setText(userData.wxName)
        // Password and phone-change entries are GONE without a bound phone, so they take no space
        // at all.
        mBinding.tvEditPwd.setVisibility(if (flag1) View.VISIBLE else View.GONE)
        mBinding.tvUpdateTel.setVisibility(if (flag1) View.VISIBLE else View.GONE)
        // The bind buttons and the bound labels switch with INVISIBLE, so they keep their layout
        // space. For each binding, the bind button and its label are never visible at the same
        // time.
        mBinding.tvBindWx.setVisibility(if (flag2) View.INVISIBLE else View.VISIBLE)
        mBinding.tvBindPhone.setVisibility(if (flag1) View.INVISIBLE else View.VISIBLE)
        mBinding.tvWxBind.setVisibility(if (flag2) View.VISIBLE else View.INVISIBLE)
        mBinding.tvPhoneBind.setVisibility(if (!flag1) View.INVISIBLE else View.VISIBLE)
        // The title covers all four combinations. For example, flag1 false and flag2 true gives
        // the WeChat-only text.
        if (flag1 && flag2) {
            mBinding.tvTitle.setText("当前账号已绑定手机和微信")
        } else if (flag1) {
            mBinding.tvTitle.setText("当前账号已绑定手机")
        } else if (flag2) {
            mBinding.tvTitle.setText("当前账号已绑定微信")
        } else {
            mBinding.tvTitle.setText("当前账号未绑定")
        }
    }
}
