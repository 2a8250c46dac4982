/*
 * Wraps a ToolbarBaseBinding and hands its toolbarInclude to a LiveDetailSection, which is built
 * once on first access and rebound whenever updateLiveData receives new PlatformLiveData.
 */
package app.live.order

import app.R
import app.base.BaseViewController
import app.databinding.ToolbarBaseBinding
import app.ui.base.BaseFragment
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity

class LiveInfoBar(context: BaseActivity<*>, owner: BaseFragment, binding: ToolbarBaseBinding?, mLiveData: PlatformLiveData) :
    BaseViewController<ToolbarBaseBinding>(
        context, owner, binding
    ) {
    private val lazyInfoHolder = lazy {
        LiveDetailSection(
            mContext, mOwner,
            mBinding.toolbarInclude, liveData
        )
    }
    var liveData: PlatformLiveData
    override fun getLayoutId(): Int {
        return R.layout.ui_platform_live_page_details
    }

    val infoHolder: LiveDetailSection
        get() = lazyInfoHolder.value

    fun updateLiveData(liveData: PlatformLiveData) {
        this.liveData = liveData
        infoHolder.bindLiveData(this.liveData)
    }

    init {
        // liveData must be set before infoHolder is touched, because the lazy block reads it when
        // it first builds the section.
        this.liveData = mLiveData
        infoHolder
    }
}
