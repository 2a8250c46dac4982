/*
 * A list row that shows one daily video entry with its title, cover, counters and like and collect
 * state, and can host a video player passed in from outside. An observer registered at
 * construction replaces mData whenever an entry of the same class and id changes, then redraws
 * through updateViews. bindData first swaps in the cached copy from DailyCache, wires the four
 * click targets to cache requests or to mListener, then redraws. attachVideoPlayer puts a player
 * into the video area and starts it, onViewDetached releases it, and isClickBlocked hands an
 * attached player to the detail screen.
 */
package app.daily.list

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.main.page.daily.detail.video.DailyDetailFragment
import app.databinding.ProfileCardBinding4
import app.download.ImageLoader
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.ViewUtils2
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.fragment.common.UIVideoPlayer

class DailyVideoViewHolder(context: BaseActivity<*>, owner: BaseFragment, vm: EventViewModel, data: DailyData, private val mListener: OnVideoActionListener) : LiveDataItem<DailyData, ProfileCardBinding4>(context, owner, vm, data) {

    /**
     * Set by attachVideoPlayer and cleared by onViewDetached; isClickBlocked only opens the detail
     * screen while this is non-null.
     */
    var videoPlayer: UIVideoPlayer? = null

    init {
        // Keyed by the entry's class and id; a null update is ignored so the row keeps its last
        // data.
        observers.add(object : BaseModel.ObserverWrapper<DailyData>(mData.javaClass, mData.id) {
            override fun onChanged(v: DailyData?) {
                if (v == null) return
                mData = v
                updateViews()
            }
        })
    }

    override fun getLayoutRes(): Int = R.layout.ui_homepage_video_cell

    /**
     * With a player attached, opens the detail fragment for this entry, passing -1L as the second
     * argument and the live player, and returns true; without a player it opens nothing and
     * returns false.
     */
    override fun isClickBlocked(): Boolean {
        val d = mData ?: return true
        val player = videoPlayer
        if (player != null) {
            val video = d
            val f = DailyDetailFragment.newInstance(video.id, -1L)
            f.attachPlayer(player)
            mContext.addFragment(f)
        }
        return videoPlayer != null
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val holder = super.createViewHolder(parent, viewType)
        val b = holder.binding as? ProfileCardBinding4 ?: return holder
        // 16:9 video area across the screen width minus the side margins
        b.rrlVideo.layoutParams.height = (ScreenUtils.screenMinSize - ScreenUtils.dpToPx(34f)) * 9 / 16
        return holder
    }

    /**
     * A row leaving the screen drops the player it holds and deactivates it, so the row never keeps
     * a player it no longer shows.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        val p = videoPlayer
        if (p != null) {
            ViewUtils2.prepare(p.rootView)
            p.setActive(false)
            videoPlayer = null
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        val b = mBinding
        // Prefers the cached entry so counters and flags are current, falling back to the existing
        // data when the cache has none.
        mData = DailyCache.instance.findDaily(mData.id) ?: mData
        b.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Requests the opposite of the current flag: 1 becomes 0, and any other value
                // becomes 1; the local flag is not changed here.
                DailyCache.instance.requestCollectDaily(data.id, if (data.isCollection == 1) 0 else 1)
            }
        })
        b.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Same toggle as collect, with -1 passed for the two middle arguments.
                DailyCache.instance.requestGoodDaily(data.id, -1, -1, if (data.isGood == 1) 0 else 1)
            }
        })
        b.badgeImage.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mListener.onShareClick(this@DailyVideoViewHolder)
            }
        })
        b.frameTwo.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mListener.onItemClick(this@DailyVideoViewHolder)
            }
        })
        updateViews()
    }

    /**
     * The player is stored before the binding check, so onViewDetached can release it even when no
     * binding exists yet.
     */
    fun attachVideoPlayer(videoPlayer: UIVideoPlayer) {
        this.videoPlayer = videoPlayer
        ViewUtils2.prepare(videoPlayer.rootView)
        val b = mBinding ?: return
        // Height follows the row's current width at 16:9, for example width 978 gives 550.
        videoPlayer.setVideoSize(b.rrlVideo.width, b.rrlVideo.width * 9 / 16)
        try {
            // drawToBitmap throws IllegalStateException when the image is not laid out; it is
            // swallowed so playback still starts, just without a cover.
            videoPlayer.setCoverBitmap(b.avatarImage.drawToBitmap(Bitmap.Config.RGB_565))
        } catch (e: IllegalStateException) {
        }
        videoPlayer.setDailyData(mData)
        videoPlayer.setActive(true)
        videoPlayer.setVisibilityState(View.VISIBLE)
        videoPlayer.setPlayEndListener(object : UIVideoPlayer.PlayEndListener {
            override fun onFinished() {
                this@DailyVideoViewHolder.videoPlayer = videoPlayer
                mListener.onItemClick(this@DailyVideoViewHolder)
            }
        })
        videoPlayer.resumePlayback()
        // The player view is added to the video area only after it is configured and resumed.
        b.rrlVideo.addView(videoPlayer.rootView)
    }

    fun updateViews() {
        val b: ProfileCardBinding4 = mBinding ?: return
        // Title, cover and the detail request are skipped while isBinding is true; the date,
        // counters and flags below are always refreshed.
        if (!isBinding) {
            if (!mData.isGetStatus) {
                DailyCache.instance.requestDailyById(mData.type, mData.id)
            }

            b.tvTitle.text = mData.title
            val cim = mData.contentImage
            cim.firstOrNull()?.let { ImageLoader.loadImage(b.avatarImage, it) }
        }

        b.tvDate.text = mData.getMainCellDateText()

        // Counts from 10000 up are shown in units of ten thousand: 12345 becomes "1.2w 次播放", while
        // 9999 stays "9999 次播放".
        if (mData.readNum >= 10000) {
            b.tvReadNum.text = String.format("%.1fw 次播放", mData.readNum / 10000f)
        } else {
            b.tvReadNum.text = String.format(mData.readNum.toString() + " 次播放")
        }
        // Example: 3725 seconds shows 01:02:05, and 125 seconds shows 02:05.
        if (mData.contentVideoLen >= 3600) {
            b.tvTimeLen.text = String.format("%02d:%02d:%02d", mData.contentVideoLen / 3600, mData.contentVideoLen % 3600 / 60, mData.contentVideoLen % 60)
        } else {
            b.tvTimeLen.text = String.format("%02d:%02d", mData.contentVideoLen / 60, mData.contentVideoLen % 60)
        }

        if (mData.goodNum >= 10000) {
            b.tvGoodNum.text = String.format("%.1fw", mData.goodNum / 10000f)
        } else {
            b.tvGoodNum.text = String.format(mData.goodNum.toString())
        }
        if (mData.collectionNum >= 10000) {
            b.tvCollectionNum.text = String.format("%.1fw", mData.collectionNum / 10000f)
        } else {
            b.tvCollectionNum.text = String.format(mData.collectionNum.toString())
        }
        if (mData.commentNum >= 10000) {
            b.tvCommentNum.text = String.format("%.1fw", mData.commentNum / 10000f)
        } else {
            b.tvCommentNum.text = String.format(mData.commentNum.toString())
        }
        // Selection state is only on when the flag is exactly 1.
        b.flGood.isSelected = mData.isGood == 1
        b.flCollection.isSelected = mData.isCollection == 1
    }

    /**
     * Row actions are forwarded to the owner with the row itself, so it can reach the row's data
     * and player.
     */
    interface OnVideoActionListener {
        fun onItemClick(holder: DailyVideoViewHolder)
        fun onShareClick(holder: DailyVideoViewHolder)
    }
}
