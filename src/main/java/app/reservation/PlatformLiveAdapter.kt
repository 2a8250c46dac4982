/*
 * Binds one live-stream record to a list card: cover image, start time, live state, play, like and
 * favourite counts. It also hosts a shared video player while the card is on screen. An observer
 * registered in init swaps in a changed record with the same class and id and redraws through
 * refreshViews. bindData first takes the latest cached copy, then wires the click handlers.
 * attachVideoPlayer moves a player into the card's video frame, onViewDetached takes it out again,
 * and isClickBlocked passes an attached player on to a newly pushed room fragment.
 */
package app.reservation

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.R
import app.account.DailyCache
import app.account.PlatformLiveManager
import app.base.BaseModel
import app.databinding.ProfileCardBinding
import app.download.ImageLoader
import app.live.order.LiveRoomFragment
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LiveDataItem
import app.ui.base.BaseFragment
import app.ui.listener.DebouncedClickListener
import app.util2.ScreenUtils
import app.util2.StringUtils
import app.util2.TimeUtils
import app.util2.ViewUtils2
import app.viewmodel.EventViewModel
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.fragment.common.UIVideoPlayer

/**
 * 直播列表数据绑定适配器
 */
class PlatformLiveAdapter(
    activity: BaseActivity<*>,
    fragment: BaseFragment,
    viewModel: EventViewModel,
    data: PlatformLiveData,
    private val listener: Listener
) : LiveDataItem<PlatformLiveData, ProfileCardBinding>(activity, fragment, viewModel, data) {
    /**
     * 关联的视频播放控件
     */
    var videoPlayer: UIVideoPlayer? = null

    /**
     * URL last passed to ImageLoader; refreshViews reloads the image only when the cover URL
     * differs from it, so repeated refreshes do not reload the same picture.
     */
    var lastImageUrl = ""

    override fun getLayoutRes(): Int =
        R.layout.ui_order_platform_live_cell

    interface Listener {
        fun onVideoClose(adapter: PlatformLiveAdapter)
        fun onControlClick(adapter: PlatformLiveAdapter)
    }

    init {
        // Observer keyed by the record's class and id; a null update is ignored and leaves the
        // current data in place.
        observers.add(object : BaseModel.ObserverWrapper<PlatformLiveData>(
            data.javaClass,
            data.id
        ) {
            override fun onChanged(data: PlatformLiveData?) {
                if (data == null) return
                this@PlatformLiveAdapter.data = data
                refreshViews()
            }
        })
    }

    /**
     * Null data blocks the click. With a player attached, it opens the live room with that player
     * handed over and returns true; without one it returns false.
     */
    override fun isClickBlocked(): Boolean {
        if (data == null) return true

        videoPlayer?.also { player ->
            fragment.pushFragment(
                LiveRoomFragment
                    .newInstance(data.id)
                    .apply {
                        attachPlayer(player)
                    }
            )
        }
        return videoPlayer != null
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ItemViewHolder {
        val viewHolder = super.createViewHolder(parent, viewType)
        val cardBinding = viewHolder.binding
        if (cardBinding is ProfileCardBinding) {
            // Video area height is 9/16 of the smaller screen side minus 34dp, e.g. 1080 px at
            // density 3: 1080 − 102 = 978, and 978 * 9 / 16 = 550 px in integer maths.
            val cardSize = ScreenUtils.screenMinSize - ScreenUtils.dpToPx(34f)
            cardBinding.rrlVideo.layoutParams.height = cardSize * 9 / 16
        }
        return viewHolder
    }

    override fun onViewDetached() {
        super.onViewDetached()

        // Takes the player out of a card that leaves the screen and deactivates it, so a recycled
        // card does not keep showing it.
        videoPlayer?.also {
            ViewUtils2.removeFromParent(it.rootView)
            it.setActive(false)
            videoPlayer = null
        }
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)

        // 使用缓存中的最新数据
        val newData = PlatformLiveManager.instance.getLive(data.id)
        // Keeps the adapter's own record when the manager has no cached entry for this id.
        this.data = newData ?: data

        binding!!.flCollection.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Toggle request: sends 0 when the flag is currently 1, otherwise 1.
                PlatformLiveManager.instance.requestCollection(
                    data.id,
                    if (data.isCollection == 1) 0 else 1
                )
            }
        })
        binding!!.flGood.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                PlatformLiveManager.instance.requestGood(
                    data.id,
                    if (data.isGood == 1) 0 else 1
                )
            }
        })
        // The control label is hidden again on every bind.
        binding!!.tvCtrl.visibility = View.INVISIBLE
        binding!!.tvCtrl.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                listener.onControlClick(this@PlatformLiveAdapter)
            }
        })
        refreshViews()
    }

    fun attachVideoPlayer(
        player: UIVideoPlayer
    ) {
        videoPlayer = player
        // A view can have only one parent, so the player is detached before addView below adds it
        // to this card.
        ViewUtils2.removeFromParent(player.rootView)
        binding?.also {
            // Uses the frame's current width, which is 0 if the card has not been laid out yet.
            player.setVideoSize(
                it.rrlVideo.width,
                it.rrlVideo.width * 9 / 16
            )
            // drawToBitmap throws IllegalStateException for a view that is not laid out; the cover
            // bitmap is then skipped and attaching continues.
            try {
                player.setCoverBitmap(
                    it.ivImage.drawToBitmap(Bitmap.Config.RGB_565)
                )
            } catch (e: IllegalStateException) { }
            // Throws ClassCastException unless the record is a DailyData.
            player.setDailyData(data as DailyData)
            player.setActive(true)
            player.setVisibilityState(View.VISIBLE)
            player.setPlayEndListener(object : UIVideoPlayer.PlayEndListener {
                override fun onFinished() {
                    // Re-stores the player before notifying, so the listener sees this adapter
                    // still holding it.
                    videoPlayer = player
                    listener.onVideoClose(this@PlatformLiveAdapter)
                }
            })
            player.resumePlayback()
            it.rrlVideo.addView(player.rootView)
        }
    }

    fun refreshViews() {
        binding?.also {
            // The title and the detail request are applied only when isBinding is false.
            if (!isBinding) {
                if (!data.isGetStatus) {
                    DailyCache.instance.requestDailyById(
                        data.type,
                        data.id
                    )
                }

                it.tvTitle.text = data.title
            }

            // Server time converted from milliseconds to seconds, the unit of startTime and
            // endTime (startTime is multiplied by 1000 for formatting).
            val timeNow = TimeUtils.getServerTime() / 1000

            // 正在直播显示直播大图
            val coverUrl = if (timeNow <= data.endTime)
                data.image
            else if (StringUtils.isValidString(data.recordImage))
                data.recordImage
            else
                data.image

            // The list is rebuilt to hold only the chosen cover URL, which is then compared with
            // lastImageUrl.
            data.contentImage.clear()
            data.contentImage.add(coverUrl)

            if (data.contentImage.isNotEmpty() && data.contentImage.first() != lastImageUrl) {
                lastImageUrl = data.contentImage.first()
                ImageLoader
                    .loadImage(it.ivImage, lastImageUrl)
            }

            it.tvDate.text = TimeUtils.formatTimeDefault(
                "直播时间：MM/dd HH:mm",
                data.startTime * 1000L
            )

            if (data.isShowReadNum == 1) {
                // Counts of 10000 or more are shown in units of ten thousand with one decimal,
                // e.g. 12345 gives "1.2w 次播放".
                if (data.readNum1 >= 10000) {
                    it.tvReadNum.text = String.format(
                        "%.1fw 次播放",
                        data.readNum1 / 10000.0f
                    )
                } else {
                    it.tvReadNum.text = String.format(
                        "${data.readNum1} 次播放"
                    )
                }
            }

            // At exactly endTime this shows the ended state, while the cover choice above still
            // uses data.image because it tests <= endTime.
            it.tvState.text = if (timeNow < data.startTime)
                "直播未开始"
            else if (timeNow < data.endTime)
                "直播中"
            else
                "直播已结束"


            // Before the start only the order button shows. Afterwards like and favourite show,
            // and the play count shows only when isShowReadNum is 1.
            if (timeNow < data.startTime) {
                it.flOrder.visibility = View.VISIBLE
                it.flGood.visibility = View.INVISIBLE
                it.flCollection.visibility = View.INVISIBLE
                it.tvReadNum.visibility = View.INVISIBLE
            } else {
                it.flOrder.visibility = View.INVISIBLE
                it.flGood.visibility = View.VISIBLE
                it.flCollection.visibility = View.VISIBLE

                if (data.isShowReadNum == 1) {
                    it.tvReadNum.visibility = View.VISIBLE
                } else {
                    it.tvReadNum.visibility = View.INVISIBLE
                }
            }

            // Same ten-thousand rule, e.g. 25000 likes give "2.5w", 9999 stays "9999".
            if (data.goodNum >= 10000) {
                it.tvGoodNum.text = String.format(
                    "%.1fw",
                    data.goodNum / 10000.0f
                )
            } else {
                it.tvGoodNum.text = String.format(
                    data.goodNum.toString()
                )
            }

            if (data.collectionNum >= 10000) {
                it.tvCollectionNum.text = String.format(
                    "%.1fw",
                    data.collectionNum / 10000.0f
                )
            } else {
                it.tvCollectionNum.text = String.format(
                    data.collectionNum.toString()
                )
            }

            // Selected state follows flags equal to 1; any other value shows as unselected.
            it.flGood.isSelected = data.isGood == 1
            it.flCollection.isSelected = data.isCollection == 1
        }
    }
}
