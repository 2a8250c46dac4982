/*
 * Displays one daily video entry as a list row: its title, cover, date, counts and duration. The
 * row forwards taps to a VideoCellListener and can host an inline UIVideoPlayer that its fragment
 * hands over. The observer registered in init replaces mData whenever the cached entry changes and
 * then redraws. bindData refreshes the entry from DailyCache, installs click handlers and redraws.
 * bindPlayer moves the player's root view into rrlVideo and activates it, and onViewDetached takes
 * the player out again. While a player is held, a row tap hands it to a new detail page instead of
 * returning false.
 */
package app.daily.video

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.R
import app.account.DailyCache
import app.base.BaseModel
import app.main.page.daily.detail.video.DailyDetailFragment
import app.databinding.ProfileBaseBinding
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
import com.ixtetec.view.dialog.DialogUtil
import com.ixtetec.view.fragment.common.UIVideoPlayer

class VideoCell(
        context: BaseActivity<*>,
        owner: BaseFragment,
        vm: EventViewModel,
        data: DailyData,
        private val mListener: VideoCellListener): LiveDataItem<DailyData, ProfileBaseBinding>(context, owner, vm, data) {

    /**
     * Set by bindPlayer and by the play-end listener, and cleared in onViewDetached.
     */
    var videoPlayer: UIVideoPlayer? = null

    init {
        // Registered for this entry's class and id. Null updates are ignored, so the last known
        // data stays on screen.
        observers.add(object : BaseModel.ObserverWrapper<DailyData>(data.javaClass, data.id) {
            override fun onChanged(data: DailyData?) {
                if (data == null) {
                    return
                }
                this@VideoCell.mData = data
                updateViews()
            }
        })
    }

    override fun isClickBlocked(): Boolean {
        // Returns true when there is no data. When a player is bound, it pushes a video detail
        // page that receives the same player through attachPlayer and returns true. Otherwise it
        // returns false.
        val localData = mData ?: return true
        val c = videoPlayer
        if (c != null) {
            val detailFragment = DailyDetailFragment.newInstance(localData.id, -1).apply {
                attachPlayer(c)
            }
            fragment.pushFragment(detailFragment)
        }
        if (videoPlayer == null) {
            return false
        }
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_main_video_cell
    }

    override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder {
        val result = super.createViewHolder(group, viewType)
        val binding = result.binding
        if (binding is ProfileBaseBinding) {
            // The video area is 9/16 of the screen's smaller side, e.g. 1080 becomes 607.
            binding.rrlVideo.layoutParams.height = ScreenUtils.screenMinSize * 9 / 16
        }
        return result
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // A cell leaving the screen gives its player back: it is taken out and deactivated.
        videoPlayer?.apply {
            ViewUtils2.removeFromParent(rootView)
            videoPlayer?.setActive(false)
            videoPlayer = null
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)
        // Prefers the cache's current copy and falls back to the entry already held.
        mData = DailyCache.instance.findDaily(mData.id) ?: mData
        mBinding.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Sends the opposite of the current state: isCollection 1 requests 0, and any
                // other value requests 1.
                DailyCache.instance.requestCollectDaily(data.id,  if (data.isCollection == 1) 0 else 1)
            }
        })
        mBinding.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                DailyCache.instance.requestGoodDaily(data.id, -1, -1, if (data.isGood == 1) 0 else 1)
            }
        })
        mBinding.frameMiddle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mListener.onVideoClick(this@VideoCell)
            }
        })
        mBinding.arrowIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A tap on arrowIcon asks the fragment for the shared player, which comes back
                // through bindPlayer.
                mListener.onPlayerRequest(this@VideoCell)
            }
        })
        mBinding.badgeView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                DialogUtil.showDailyShareDialog(activity, mData, false, null)
            }
        })
        updateViews()
    }

    fun bindPlayer(videoPlayer: UIVideoPlayer) {
        this.videoPlayer = videoPlayer
        // Detaches the root view from its previous parent, which may be another cell. This is
        // needed because Android's addView rejects a view that already has a parent.
        ViewUtils2.removeFromParent(videoPlayer.rootView)

        // Without a binding, the player reference is still kept but nothing is shown.
        mBinding ?: return
        // Height is 9/16 of the current width, e.g. 720 gives 405. A view that is not yet laid out
        // has width 0.
        videoPlayer.setVideoSize(mBinding.rrlVideo.width, mBinding.rrlVideo.width * 9 / 16)
        try {
            // drawToBitmap throws IllegalStateException for a view that is not laid out. The cover
            // is then simply skipped.
            videoPlayer.setCoverBitmap(mBinding.ivImage.drawToBitmap(Bitmap.Config.RGB_565))
        } catch (e: IllegalStateException) {}
        videoPlayer.setDailyData(mData)
        videoPlayer.setActive(true)
        videoPlayer.setVisibilityState(View.VISIBLE)
        videoPlayer.setPlayEndListener(object : UIVideoPlayer.PlayEndListener {
            override fun onFinished() {
                // Restores the reference in case the view was detached meanwhile, then opens the
                // detail page.
                this@VideoCell.videoPlayer = videoPlayer
                mListener.onVideoClick(this@VideoCell)
            }
        })
        mBinding.rrlVideo.addView(videoPlayer.rootView)
    }

    fun updateViews() {
        if (mBinding == null) {
            return
        }

        // Only while isBinding is false are the title and image set and, if the status is not yet
        // fetched, a fresh copy requested. The counters below are updated either way.
        if (!isBinding) {
            if (!mData.isGetStatus) {
                DailyCache.instance.requestDailyById(mData.type, mData.id)
            }
            mBinding.tvTitle.text = mData.title
            mData.contentImage.firstOrNull()?.apply {
                ImageLoader.loadImage(mBinding.ivImage, this)
            }
        }
        mBinding.tvDate.text = mData.mainCellDateText
        // Counts of 10000 or more are shown in units of ten thousand with one decimal, e.g. 12345
        // becomes "1.2w 次播放". Smaller counts are shown as is.
        if (mData.readNum >= 10000) {
            mBinding.tvReadNum.text = String.format("%.1fw 次播放", (mData.readNum / 10000f))
        } else {
            mBinding.tvReadNum.text = String.format(mData.readNum.toString() + " 次播放")
        }
        // Seconds are formatted as h:m:s from one hour up, e.g. 3725 becomes 01:02:05. Below that
        // they show as m:s, e.g. 125 becomes 02:05.
        if (mData.contentVideoLen >= 3600) {
            mBinding.tvTimeLen.text = String.format("%02d:%02d:%02d", (mData.contentVideoLen / 3600),
                    (mData.contentVideoLen % 3600) / 60, mData.contentVideoLen % 60)
        } else {
            mBinding.tvTimeLen.text = String.format("%02d:%02d", (mData.contentVideoLen / 60),
                    mData.contentVideoLen % 60)
        }
        if (mData.goodNum >= 10000) {
            mBinding.tvGoodNum.text = String.format("%.1fw", mData.goodNum / 10000f)
        } else {
            mBinding.tvGoodNum.text = String.format(mData.goodNum.toString())
        }
        if (mData.collectionNum >= 10000) {
            mBinding.tvCollectionNum.text = String.format("%.1fw", mData.collectionNum / 10000f)
        } else {
            mBinding.tvCollectionNum.text = String.format(mData.collectionNum.toString())
        }
        if (mData.commentNum >= 10000) {
            mBinding.tvCommentNum.text = String.format("%.1fw", mData.commentNum / 10000f)
        } else {
            mBinding.tvCommentNum.text = String.format(mData.commentNum.toString())
        }
        // Selection state mirrors the flags: only the value 1 counts as liked or collected.
        mBinding.flGood.isSelected = mData.isGood == 1
        mBinding.flCollection.isSelected = mData.isCollection == 1
    }

    /**
     * onVideoClick is raised by the middle frame and by the end of playback. onPlayerRequest is
     * raised by arrowIcon.
     */
    interface VideoCellListener {
        fun onVideoClick(cell: VideoCell)
        fun onPlayerRequest(cell: VideoCell)
    }
}
