/*
 * Shows a tab whose web view loads the activity list URL on first resume, and opens a separate
 * page fragment for the history list when the right frame is tapped. The back key is offered first
 * to the base class and then used to step back through web history. Web view timers are paused
 * when the fragment pauses or is hidden, and resumed when it resumes or is shown again.
 */
package app.home.tabs

import android.os.Bundle
import app.R
import app.config.ServerConfig
import app.databinding.WebPanelBinding
import app.message.Message
import app.ui.base.BindingFragment
import app.util2.ScreenUtils
import app.result.WebFragment as WebPageFragment

class WebFragment : BindingFragment<WebPanelBinding>() {

    override fun receiveEvent(message: Message?) {
        if (!firstResumed) {
        }
    }

    /**
     * Returns true when the press was consumed, either by the base class or by moving the web view
     * back one page; false lets the caller handle it.
     */
    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) {
            return true
        }

        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            return true
        }

        return false
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.flHead.run {
            layoutParams.height = ScreenUtils.statusBarHeight + ScreenUtils.dpToPx(53f)
        }
        mBinding.webView.init(mContext, this)

        mBinding.rightFrame.setOnClickListener {
            pushFragment(WebPageFragment.newInstance(ServerConfig.historyActivityListUrl, "参赛历史"))
        }
    }

    override fun onFirstResume() {
        // Timers are resumed before the first load because onPause or onHiddenChanged may already
        // have paused them.
        mBinding.webView.resumeTimers()
        mBinding.webView.loadUrl(ServerConfig.allActivityListUrl)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mBinding.webView.resumeTimers()
        } else {
            // pauseTimers and resumeTimers act on every web view in the process, not just this
            // one.
            mBinding.webView.pauseTimers()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.resumeTimers()
    }

    // The head height is adjusted for the status bar in onBindingReady
    fun fitsStatusBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_main_activity
}
