/*
 * Builds the settings list of five rows and sends every click through one debounced listener to a
 * fragment or an action. On binding it fills the account summary from the current user and sizes
 * two external cache directories on an IO thread, showing the total on the main thread. The cache
 * row asks for confirmation, deletes both directories off the main thread, then clears the size
 * label. Each refreshEvent re-runs the account summary, but only once firstResumed is true.
 */
package app.ui.settings

import android.os.Bundle
import android.view.View

import app.R
import app.account.UserController
import app.account.password.AccountManageFragment
import app.config.EventCodes
import app.config.ServerConfig
import app.dialog.DialogBuilder
import app.faq.cell.FeedbackFragment
import app.message.Message
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.FileUtils
import app.util2.LoadingUtil
import app.util2.ResourceUtils
import app.util2.RxSchedulers
import app.util2.ToastUtils
import app.util2.StringUtils
import app.result.WebFragment
import app.databinding.HeaderTabsBinding

import com.ixtetec.framework.view.UIHead

import io.reactivex.Observable

/**
 * 设置
 */
class SettingsPage : BindingFragment<HeaderTabsBinding>() {

    override fun receiveEvent(message: Message?) {
        // Events are ignored while firstResumed is false; onBindingReady has already filled the
        // summary once by then.
        if (!firstResumed) return
        if (message?.type == EventCodes.refreshEvent) {
            refreshAccountStatus()
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // 头部
        mBinding.headerView.setTitle("设置")
        mBinding.headerView.setListener(headListener)

        // 1. 账号与安全
        mBinding.lyAccount.tvTitle.text = "账号与安全"
        mBinding.lyAccount.root.setOnClickListener(clickListener)

        // 2. 清除缓存
        mBinding.lyClearCache.tvTitle.text = "清除缓存"
        mBinding.lyClearCache.root.setOnClickListener(clickListener)

        // 3. 帮助与反馈
        mBinding.lyFeedback.tvTitle.text = "帮助与反馈"
        mBinding.lyFeedback.root.setOnClickListener(clickListener)

        // 4. 用户服务协议
        mBinding.lyAgreement.tvTitle.text = "用户服务协议"
        mBinding.lyAgreement.root.setOnClickListener(clickListener)

        // 5. 关于
        mBinding.lyAbout.tvTitle.text = "关于"
        mBinding.lyAbout.root.setOnClickListener(clickListener)
        mBinding.lyAbout.lyLine.visibility = View.INVISIBLE

        // Init
        refreshAccountStatus()

        // The sizes of temp and tdCache are summed on the IO thread and shown on the main thread;
        // 2 MB plus 3 MB shows as a formatted 5 MB. A zero total leaves the label untouched. The
        // emitter sends one value and never completes.
        Observable.create<Long> { emitter ->
            val size1 = FileUtils.getExternalDirSize(mContext, "temp")
            val size2 = FileUtils.getExternalDirSize(mContext, "tdCache")
            emitter.onNext(size1 + size2)
        }.compose(RxSchedulers.ioToAndroidMain()).subscribe { size ->
            if (size > 0) {
                mBinding.lyClearCache.content.text = FileUtils.formatFileSize(size)
            }
        }
    }

    private val headListener = object : UIHead.HeadListener {
        override fun onBack() {
            navigateBack()
        }

        override fun onClose() {
        }

        override fun onItemClick(view: View?) {
        }
    }

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (view == mBinding.lyAccount.root) { // 1. 账号与安全
                // The account screen goes through pushFragment, while the other rows add their
                // page through the activity.
                pushFragment(AccountManageFragment())
            } else if (view == mBinding.lyClearCache.root) { // 2. 清除缓存
                DialogBuilder.newDialog(mContext)
                        .setMessage("是否清空所有缓存？")
                        .setListener(object : DialogBuilder.OnDialogActionListener {
                            override fun onConfirm() {
                                LoadingUtil.show(mContext)
                                // Deletion runs on IO. The emitted 0L is only a signal and the
                                // subscriber ignores it, then clears the label, hides the loading
                                // indicator and shows the success toast on the main thread.
                                Observable.create<Long> { emitter ->
                                    FileUtils.deleteExternalDir(mContext, "temp")
                                    FileUtils.deleteExternalDir(mContext, "tdCache")
                                    emitter.onNext(0L)
                                }.compose(RxSchedulers.ioToAndroidMain()).subscribe { size ->
                                    mBinding.lyClearCache.content.text = ""
                                    LoadingUtil.dismiss()
                                    ToastUtils.showToast(mContext, "清除缓存成功")
                                }
                            }
                        })
                        .show()
            } else if (view == mBinding.lyFeedback.root) { // 3. 帮助与反馈
                activity.addFragment(FeedbackFragment())
            } else if (view == mBinding.lyAgreement.root) { // 4. 用户服务协议
                val fragment = WebFragment.newInstance(ServerConfig.agreementUrl, ResourceUtils.getString(R.string.sp_topic_2))
                activity.addFragment(fragment)
            } else if (view == mBinding.lyAbout.root) { // 5. 关于
                // The About row opens AgreementPage, which shows the version and the agreement and
                // policy links.
                val fragment = AgreementPage()
                activity.addFragment(fragment)
            }
        }
    }

    /**
     * The phone counts as bound when identifier passes StringUtils.isValidString. The other
     * binding counts when either wxId or unionId passes, so identifier and unionId set with wxId
     * empty gives the "both bound" text. Each of the four outcomes (both, phone only, the other
     * only, neither) sets its own label. The method reads only currentUser, so it always reflects
     * the latest refreshed user.
     */
    fun refreshAccountStatus() {
        val userData = UserController.instance.currentUser
        val phoneValid = StringUtils.isValidString(userData.identifier)
        val wechatValid = StringUtils.isValidString(userData.wxId) || StringUtils.isValidString(userData.unionId)
        if (phoneValid && wechatValid) {
            mBinding.lyAccount.content.text = "已绑定手机和微信"
        } else if (phoneValid) {
            mBinding.lyAccount.content.text = ""
        } else if (wechatValid) {
            mBinding.lyAccount.content.text = ""
        } else {
            mBinding.lyAccount.content.text = ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_setting
    }
}
