/*
 * Drives one video card in a list of daily posts. It sizes the video area, wires taps to the
 * collect, like and open-detail actions, and fills the texts and counts from the held DailyData.
 * The constructor binds the listeners and then calls refreshViews, and bindData swaps the data and
 * redraws. Like and collect taps only send requests through DailyCache and leave the views
 * unchanged. The views change only when refreshViews runs again, either from bindData or from a
 * DAILY_DATA_UPDATE event whose id matches mData.id.
 */
package app.live.order

import android.view.View
import app.R
import app.account.DailyCache
import app.base.BaseViewController
import app.config.EventCodes
import app.main.page.daily.detail.video.DailyDetailFragment
import app.databinding.ProfileCardBinding4
import app.download.ImageLoader
import app.message.Message
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity

class DailyVideoItem(
    context: BaseActivity<*>,
    owner: BaseFragment,
    binding: ProfileCardBinding4?,
    private var mData: DailyData
) : BaseViewController<ProfileCardBinding4>(context, owner, binding) {

    override fun getLayoutId(): Int {
        return R.layout.ui_homepage_video_cell
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    init {
        // The height keeps a 16:9 ratio against the screen's shorter side minus 34dp. With
        // screenMinSize 1080 and dpToPx(34f) giving 102, (1080 - 102) * 9 / 16 is 550 in integer
        // math.
        mBinding.rrlVideo.layoutParams.height = (ScreenUtils.screenMinSize -
                ScreenUtils.dpToPx(34f)) * 9 / 16
        mBinding.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Sends the opposite of the current flag: an isCollection of 1 requests 0, and any
                // other value requests 1. The like button below follows the same rule with isGood.
                DailyCache
                    .requestCollectDaily(mData.id, if (mData.isCollection == 1) 0 else 1)
            }
        })
        mBinding.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                DailyCache
                    .requestGoodDaily(mData.id, -1L, -1L, if (mData.isGood == 1) 0 else 1)
            }
        })
        mBinding.badgeImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The badge and the root open the same detail page; frameTwo passes -2L instead of
                // -1L as the second argument.
                mOwner.pushFragment(DailyDetailFragment.newInstance(mData.id, -1L))
            }
        })
        mBinding.frameTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mOwner.pushFragment(DailyDetailFragment.newInstance(mData.id, -2L))
            }
        })
        mBinding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mOwner.pushFragment(DailyDetailFragment.newInstance(mData.id, -1L))
            }
        })
        refreshViews()
    }

    fun bindData(data: DailyData) {
        mData = data
        refreshViews()
    }

    fun refreshViews() {
        if (mBinding == null) return
        // Data not yet marked with isGetStatus triggers a fetch by type and id, but the views are
        // still filled from the current fields right away.
        if (!mData.isGetStatus) {
            DailyCache.requestDailyById(mData.type, mData.id)
        }
        mBinding.tvTitle.text = mData.title
        mData.contentImage.firstOrNull()?.let {
            ImageLoader.loadImage(
                mBinding.avatarImage, it
            )
        }
        mBinding.tvDate.text = mData.mainCellDateText
        // Counts of 10000 or more are shown in units of ten thousand with one decimal, so 12345
        // becomes 1.2w. The like, collect and comment counts below follow the same rule.
        if (mData.readNum >= 10000) {
            mBinding.tvReadNum.text = String.format("%.1fw 次播放", mData.readNum / 10000f);
        } else {
            mBinding.tvReadNum.text = String.format(mData.readNum.toString() + " 次播放");
        }
        // contentVideoLen is split as seconds, so 3725 gives 01:02:05. Lengths under an hour drop
        // the hour part, so 125 gives 02:05.
        if (mData.contentVideoLen >= 3600) {
            mBinding.tvTimeLen.text = String.format(
                "%02d:%02d:%02d", mData.contentVideoLen / 3600,
                mData.contentVideoLen % 3600 / 60,
                mData.contentVideoLen % 60
            )
        } else {
            mBinding.tvTimeLen.text = String.format(
                "%02d:%02d", mData.contentVideoLen / 60,
                mData.contentVideoLen % 60
            )
        }
        if (mData.goodNum >= 10000) {
            mBinding.tvGoodNum.text = String.format("%.1fw", mData.goodNum / 10000f);
        } else {
            mBinding.tvGoodNum.text = String.format(mData.goodNum.toString());
        }

        if (mData.collectionNum >= 10000) {
            mBinding.tvCollectionNum.text = String.format("%.1fw", mData.collectionNum / 10000f);
        } else {
            mBinding.tvCollectionNum.text = String.format(mData.collectionNum.toString());
        }
        if (mData.commentNum >= 10000) {
            mBinding.tvCommentNum.text = String.format("%.1fw", mData.commentNum / 10000f);
        } else {
            mBinding.tvCommentNum.text = String.format(mData.commentNum.toString());
        }
        mBinding.flGood.isSelected = mData.isGood == 1
        mBinding.flCollection.isSelected = mData.isCollection == 1
    }

    override fun receiveEvent(message: Message?) {
        if (message == null) return
        if (message.type == EventCodes.DAILY_DATA_UPDATE) {
            // Only the id of the event's DailyData is checked. The redraw reads the held mData,
            // which this method does not replace.
            val data = message.getExtra("dailyData") as? DailyData
            if (data == null || data.id != mData.id) {
                return
            }
            refreshViews()
        }
    }
}
