/*
 * Guides an expert to fill in their profile on a PC: the page shows a link to copy and a button
 * that scans a QR code, whose content authorizes the PC login. When the current user has
 * firstLogin == 1, onBindingReady starts a one-thread scheduler that re-fetches user info every 3
 * seconds. receiveEvent handles the refreshEvent messages that follow and, once firstLogin is no
 * longer 1, stops polling and offers to leave. The header item starts a single manual refresh,
 * tracked by awaitingLogin, and handleBack picks which earlier fragment to return to.
 */
package app.ui.expert

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.R
import app.account.UserController
import app.account.AccountManager
import app.config.ServerConfig
import app.databinding.EditFormBinding2
import app.dialog.DialogBuilder
import app.message.Message
import app.base.ApiClient
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.LoadingUtil
import app.util2.PermissionUtil
import app.util2.ResourceUtils
import app.util2.SpanUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import app.result.ActivityResultFragment
import app.config.EventCodes
import app.expert.profile.ExpertProfileFragment
import app.expert.profile.FragmentInitGuideOne
import app.expert.profile.IdentityFragment

import com.ixtetec.framework.view.UIHead
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 专家端资料填写
 */
class ExpertProfilePage : BindingFragment<EditFormBinding2>() {

    /**
     * Set only in onBindingReady, from firstLogin == 1. It turns on polling, selects the polling
     * branch in receiveEvent, and keeps the post-authorization dialog from leaving the page while
     * the profile is still pending.
     */
    private var needsProfile = false

    /**
     * The pool is built on first access through executor. onDestroy reads executor too, so a page
     * that never polled creates the pool there only to shut it down.
     */
    private val executorLazy = lazy { ScheduledThreadPoolExecutor(1) }

    // 若引导页在栈中则返回到引导页，否则正常返回
    override fun handleBack() {
        // Fragments are found by their class name used as the tag, so a match needs them to have
        // been added under exactly that tag; the first guide page wins over the identity page,
        // which wins over the profile fragment.
        val name = FragmentInitGuideOne::class.java.name
        val name1 = IdentityFragment::class.java.name
        val name2 = ExpertProfileFragment::class.java.name
        if (mContext.supportFragmentManager.findFragmentByTag(name) != null) {
            popFragment(true, name)
        } else if (mContext.supportFragmentManager.findFragmentByTag(name1) != null) {
            popFragment(true, name1)
        } else if (mContext.supportFragmentManager.findFragmentByTag(name2) != null) {
            popFragment(true, name2)
        } else {
            navigateBack()
        }
    }

    /**
     * Shutting the pool down stops the fixed-rate task, so getUserInfo is no longer called after
     * the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    val executor: ScheduledThreadPoolExecutor
        get() {
            return executorLazy.value
        }

    /**
     * Only refreshEvent is handled. A pending manual refresh takes precedence over the polling
     * branch, so the first refresh after a header click is treated as its reply even if polling
     * produced it.
     */
    override fun receiveEvent(message: Message?) {
        if (message?.type == EventCodes.refreshEvent) {
            if (awaitingLogin) {
                awaitingLogin = false
                LoadingUtil.dismiss()
                val userData = UserController.instance.currentUser
                // A user whose profile is still unfinished stays on the page with a reminder; any
                // other value of firstLogin leaves through handleBack.
                if (userData.firstLogin == 1) {
                    DialogBuilder.newCancelableDialog(mContext)
                            .setMessage("请先在PC端或者返回完善专家资料")
                            .show()
                } else {
                    handleBack()
                }
            } else if (needsProfile) {
                val userData = UserController.instance.currentUser
                if (userData.firstLogin != 1) {
                    // Shut down before the dialog so no further scheduled refreshes run once
                    // completion is seen.
                    executor.shutdown()
                    DialogBuilder.newCancelableDialog(mContext)
                            .setMessage("PC端专家资料填写完成！")
                            .setListener(object : DialogBuilder.OnDialogActionListener {
                                override fun onConfirm() {
                                    handleBack()
                                }
                            })
                            .show()
                }
            }
        }
    }

    /**
     * Set by the header item click and cleared by the next refreshEvent in receiveEvent.
     */
    private var awaitingLogin = false

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setTitle("PC 端专家资料填写")
        val textBuilder = SpanUtils.of("")
                .setForegroundColor(ResourceUtils.getColor(R.color.color_red))
                .create()
        mBinding.headView.setTexts(arrayListOf<CharSequence>(textBuilder), arrayListOf(1))
        mBinding.headView.setListener(headListener)
        mBinding.titleText.setOnClickListener(clickListener)
        mBinding.subtitleText.setOnClickListener(clickListener)
        mBinding.inputText.setText(ServerConfig.editExpertUrl)
        // Polling starts after a 3 second delay and then repeats every 3 seconds, so a page opened
        // at t=0 calls getUserInfo at t=3, 6, 9 and so on until the executor is shut down.
        needsProfile = UserController.instance.currentUser.firstLogin == 1
        if (needsProfile) {
            val scheduler = executor
            scheduler.scheduleAtFixedRate(ClearSessionTask, 3, 3, TimeUnit.SECONDS)
        }
    }

    private val headListener = object : UIHead.HeadListener {
        // No result comes back from this call with null; the refreshed user arrives later as a
        // refreshEvent handled in receiveEvent, which hides the loading indicator.
        override fun onItemClick(view: View?) {
            awaitingLogin = true
            LoadingUtil.show(mContext)
            UserController.instance.getUserInfo(null)
        }

        override fun onBack() {
            // The header back button navigates back directly, without handleBack's search for the
            // guide fragments.
            navigateBack()
        }

        override fun onClose() {}
    }

    private val clickListener = object : DebouncedClickListener() {
        // One debounced listener serves both actions, told apart by comparing the clicked view
        // with the bound views.
        override fun onDebouncedClick(view: View?) {
            if (view == mBinding.titleText) { // copy link
                val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE)
                // getSystemService returns Any?, so the type check guards the cast; the toast is
                // shown whether or not the copy happened.
                if (clipboard is ClipboardManager) {
                    val clip = ClipData.newPlainText(null, ServerConfig.editExpertUrl)
                    clipboard.setPrimaryClip(clip)
                }
                ToastUtils.showToast(mContext, "")
            } else if (view == mBinding.subtitleText) { // open camera
                PermissionUtil.requestPermissions(mContext, object : PermissionUtil.PermissionCallback {
                    override fun onResult(isGranted: BooleanArray) {
                        // Every requested permission must be granted; the first false in the array
                        // shows a toast and aborts the scan.
                        for (item in isGranted) {
                            if (!item) {
                                ToastUtils.showToast(mContext, "请开启相机和读写权限")
                                return
                            }
                        }
                        // 跳转到扫描界面扫码
                        val intent = Intent(mContext, CaptureActivity::class.java)
                        val config = ZxingConfig()
                        // The scanner beeps and vibrates on a successful read; the config travels
                        // to CaptureActivity as the zxingConfig extra.
                        config.setPlayBeep(true)
                        config.setShake(true)
                        intent.putExtra("zxingConfig", config)
                        ActivityResultFragment.start(mContext, intent, object : ActivityResultFragment.ResultCallback {
                            override fun onResult(resultCode: Int, data: Intent?) {
                                // 0 is Activity.RESULT_CANCELED, so a cancelled scan does nothing
                                // and any other code is read as a scan result.
                                if (resultCode != 0) { // has gotten a result
                                    // Each decoding step bails out with a toast: a missing
                                    // codedContent extra, text that fails the startsWith check, or
                                    // JSON that does not parse to a map. Text that passes has the
                                    // prefix removed and is run through StringUtils.xor before
                                    // parsing.
                                    val result = data?.extras?.getString("codedContent") ?: run {
                                        ToastUtils.showToast(mContext, "")
                                        return
                                    }
                                    val content = if (!result.startsWith("")) {
                                        null
                                    } else {
                                        val value = result.replace("", "")
                                        StringUtils.xor(value, "")
                                    }
                                    val json = content ?: run {
                                        ToastUtils.showToast(mContext, "")
                                        return
                                    }
                                    val userInfo = StringUtils.parseJson(json) as? Map<String, Any> ?: run {
                                        ToastUtils.showToast(mContext, "")
                                        return
                                    }
                                    // Both values must be Numbers; a missing or non-numeric one
                                    // returns silently, with no toast. toLong() accepts any Number
                                    // subtype the parser produced and drops fractions, so 1.9
                                    // becomes 1.
                                    val qrId = userInfo[""] as? Number ?: return
                                    val refreshTime = userInfo["refreshTime"] as? Number ?: return
                                    AccountManager.authorizePcLogin(qrId.toLong(), refreshTime.toLong(), object : ApiClient.ResponseCallback {
                                        override fun onResponse(body: ApiClient.ApiResponse, result: Map<String, Any>?) {
                                            // Any nonzero code is a failure, and the server's
                                            // message is shown as is.
                                            if (body.code != 0) {
                                                ToastUtils.showToast(mContext, body.message)
                                                return
                                            }
                                            DialogBuilder.newPlainCancelableDialog(mContext)
                                                    .setMessage("授权完成，请在PC端填写资料")
                                                    .setListener(object : DialogBuilder.OnDialogActionListener {
                                                        override fun onConfirm() {
                                                            // While the profile is still pending the page stays
                                                            // open so polling can notice completion; otherwise
                                                            // confirming leaves through handleBack.
                                                            if (!needsProfile) {
                                                                handleBack()
                                                            }
                                                        }
                                                    })
                                                    .show()
                                        }
                                    })
                                }
                            }
                        })
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_info
    }

    /**
     * The only instance is scheduled on executor by onBindingReady and runs on the pool thread.
     * Each run re-fetches user info, and the refreshEvent that follows drives the polling branch
     * of receiveEvent.
     */
    object ClearSessionTask : Runnable {
        override fun run() {
            // 定时刷新用户信息
            UserController.instance.getUserInfo(null)
        }
    }
}
