/*
 * Shows a share menu for one item identified by an id and a type taken from the arguments, with
 * WeChat sharing, poster generation and link copying. For the live type it first takes the live
 * data from PlatformLiveManager's cache and, on a miss, requests it; the answer comes back through
 * receiveEvent, which stores it only when the id matches. The WeChat and poster buttons need that
 * live data and show a loading toast until it exists, while copying the link only needs the id.
 */
package app.brivaria

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import app.account.PlatformLiveManager
import app.config.ServerConfig
import app.config.EventCodes
import app.message.Message
import app.social.ShareManager
import app.ui.HeadHelper
import app.ui.base.BindingFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ToastUtils
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.view.UIHead
import com.ixtetec.brivaria.R
import app.databinding.HeadTextsBinding

class ShareFragment : BindingFragment<HeadTextsBinding>() {

    /**
     * Lazily read from arguments; a missing bundle or key yields 0.
     */
    private val id: Long by lazy { arguments?.getLong("id", 0L) ?: 0L }

    /**
     * Missing arguments default to the activity type.
     */
    private val type: Int by lazy {
        arguments?.getInt("type", TYPE_ACTIVITY) ?: TYPE_ACTIVITY
    }

    override fun getLayoutId(): Int = R.layout.fragment_share

    private var liveData: PlatformLiveData? = null


    /**
     * Results for other ids are ignored, and so are all results when this screen is the activity
     * type.
     */
    override fun receiveEvent(message: Message?) {
        if (message?.type == EventCodes.LIVE_DATA_RESULT) {
            // 获取直播信息完成
            (message.getExtra("liveData") as? PlatformLiveData)?.let {
                if (type == LIVE_TYPE) {
                    if (it.id == id) {
                        liveData = it
                    }
                }
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        mBinding.headView.setTitle(if (type == TYPE_ACTIVITY) "活动分享" else "直播分享")

        mBinding.headView.setListener(object : UIHead.HeadListener {
            override fun onClose() {
                HeadHelper.applyHead(this)
            }

            override fun onItemClick(s: View?) {
            }

            override fun onBack() {
                navigateBack()
            }
        })

        if (type == TYPE_ACTIVITY) {
            mBinding.tvWxDesc.text = "让好友一起参加活动"
            mBinding.tvPicTitle.text = "生成活动海报"
            mBinding.tvLinkTitle.text = "复制活动链接"
        } else {
            mBinding.tvWxDesc.text = "让好友一起观看直播"
            mBinding.tvPicTitle.text = "生成直播海报"
            mBinding.tvLinkTitle.text = "复制直播链接"

            // 获取到直播信息
            liveData = PlatformLiveManager.getLive(id)
            // On a cache miss the request result arrives later through receiveEvent; until then
            // liveData stays null.
            if (liveData == null) {
                PlatformLiveManager.requestLive(id)
            }
        }

        mBinding.frameThree.setOnClickListener(clickListener)
        mBinding.frameTwo.setOnClickListener(clickListener)
        mBinding.frameOne.setOnClickListener(clickListener)
    }

    private val clickListener = object : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            when (v) {
                mBinding.frameThree -> {
                    // 分享直播
                    if (type == LIVE_TYPE) {
                        liveData?.let {
                            ShareManager.getInstance(mContext).shareWebPageToWeixin(
                                mContext,
                                ServerConfig.buildShareLiveUrl(this@ShareFragment.id),
                                it.shareTitle,
                                it.shareLogo,
                                it.shareNote,
                                null
                            )
                        } ?: ToastUtils.showToast(mContext, "数据加载中...")
                    }
                }
                mBinding.frameTwo -> {
                    // 生成海报
                    liveData?.let {
                        // Opens the poster with clock-in off, so it uses the live room layout and
                        // text.
                        val logoFragment = PosterFragment.newInstance(it, null, false)
                        pushFragment(logoFragment)
                    } ?: ToastUtils.showToast(mContext, "数据加载中...")
                }

                mBinding.frameOne -> {
                    // 复制链接
                    val clipboard: ClipboardManager? = mContext.getSystemService("clipboard") as? ClipboardManager
                    // The link is built with the live share URL from the id for either type.
                    val clip = ClipData.newPlainText(null, ServerConfig.buildShareLiveUrl(id))
                    clipboard?.setPrimaryClip(clip)

                    ToastUtils.showToast(mContext, "复制成功")
                }
            }
        }
    }

    companion object {

        /**
         * Titles and texts treat any value other than TYPE_ACTIVITY as live, but the WeChat button
         * and receiveEvent require exactly LIVE_TYPE.
         */
        val TYPE_ACTIVITY = 0
        val LIVE_TYPE = 1

        fun newInstance(id: Long, type: Int): ShareFragment {
            return ShareFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putInt("type", type)
                }
            }
        }
    }
}
