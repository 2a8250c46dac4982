/*
 * Builds the About screen: a header whose back button navigates back, a version label shaped by
 * DebugFlags.debugLevel, and two rows that open the login agreement and the privacy policy. Both
 * rows share one debounced listener that tells them apart by the clicked root view. Each opens a
 * WebFragment with a server URL and a title from string resources.
 */
package app.ui.settings

import android.os.Bundle
import android.view.View

import app.R
import app.config.ServerConfig
import app.constants.DebugFlags
import app.result.WebFragment
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.AppUtil
import app.util2.ResourceUtils
import app.databinding.SettingsBinding

import com.ixtetec.framework.view.UIHead

/**
 * Shows the app version and the agreement and privacy policy items
 * Clicking each item will show its webpage
 */
class AgreementPage : BindingFragment<SettingsBinding>() {

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // 头部
        mBinding.headerView.setTitle("关于")
        mBinding.headerView.setListener(headListener)

        // 版本号
        val version = AppUtil.getVersionName(mContext)
        // Levels 1 and 0 each append their own suffix to the version name; any other level shows
        // the bare version name.
        val debugLevel = DebugFlags.debugLevel
        if (debugLevel == 1) {
            mBinding.tvVersion.text = version + ""
        } else if (debugLevel == 0) {
            mBinding.tvVersion.text = version + ""
        } else {
            mBinding.tvVersion.text = version
        }

        // 登录协议
        mBinding.lyAgreement.tvTitle.text = "登录协议"
        mBinding.lyAgreement.root.setOnClickListener(clickListener)

        // 隐私政策
        mBinding.lyPolicy.tvTitle.text = "隐私政策"
        mBinding.lyPolicy.root.setOnClickListener(clickListener)
        // The policy row is the last one, so its divider is hidden. INVISIBLE, unlike GONE, keeps
        // the divider's space, so this row stays the same height as the one above.
        mBinding.lyPolicy.lyLine.visibility = View.INVISIBLE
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
            if (view == mBinding.lyAgreement.root) { // 登录协议
                // The page is added through the hosting activity, not through pushFragment, and
                // stacks on top of this screen.
                val fragment = WebFragment.newInstance(ServerConfig.agreementUrl, ResourceUtils.getString(R.string.sp_topic_2))
                activity.addFragment(fragment)
            } else if (view == mBinding.lyPolicy.root) { // 隐私政策
                val fragment = WebFragment.newInstance(ServerConfig.privacyPolicyUrl, ResourceUtils.getString(R.string.sp_topic_3))
                activity.addFragment(fragment)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_about
    }
}
