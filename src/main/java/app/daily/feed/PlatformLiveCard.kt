/*
 * Renders one platform live-stream entry in a feed list and hands a shared video player in and out
 * of it. The base item binds the view, then bindData wires debounced buttons and calls updateView.
 * updateView also runs again whenever the observer registered at construction receives new data
 * for this item's id. Collection and like taps go straight to PlatformLiveManager, while comment,
 * flower, play and end of playback are reported through PlatformLiveCallback. A player attached by
 * bindVideoPlayer stays referenced until onViewDetached removes it, and while it is attached a
 * card click opens LiveRoomFragment with that player.
 */
package app.daily.feed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.R
import app.account.DailyCache
import app.account.PlatformLiveManager
import app.base.BaseModel
import app.databinding.OrderDetailBinding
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
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.framework.base.BaseActivity
import com.ixtetec.view.fragment.common.UIVideoPlayer

class PlatformLiveCard(
    context: BaseActivity<*>,
    owner: BaseFragment,
    vm: EventViewModel,
    data: PlatformLiveData,
    private val mListener: PlatformLiveCallback
) : LiveDataItem<PlatformLiveData, OrderDetailBinding>(
    context, owner, vm, data
) {

    /**
     * Receives the taps the card does not handle itself: onActionClick for comment, flower and the
     * end of playback, and onPlayClick for the play control.
     */
    interface PlatformLiveCallback {
        fun onActionClick(card: PlatformLiveCard)
        fun onPlayClick(card: PlatformLiveCard)
    }

    // 视频播放器
    private var mVideoPlayer: UIVideoPlayer? = null

    /**
     * URL last passed to ImageLoader, so updateView reloads the cover only when the chosen URL
     * changes.
     */
    private var lastImageUrl = ""

    /**
     * A null item blocks the click. With a player bound, the player is handed to a new
     * LiveRoomFragment pushed on the owner and the click is blocked; without one, false is
     * returned and nothing is opened here.
     */
    override fun isClickBlocked(): Boolean {
        if (mData == null) {
            return true
        }

        val player = mVideoPlayer
        if (player != null) {
            val fragment = LiveRoomFragment.newInstance(mData.id)
            fragment.attachPlayer(player)
            mOwner.pushFragment(fragment)
        }

        return mVideoPlayer != null
    }

    init {
        // 监听直播数据变化
        val likedObserver = object : BaseModel.ObserverWrapper<PlatformLiveData>(data.javaClass, data.id) {
            override fun onChanged(data: PlatformLiveData?) {
                if (data == null) {
                    return
                }

                mData = data
                updateView()
            }
        }
        observers.add(likedObserver)
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val holder = super.createViewHolder(parent, viewType)
        (holder.binding as? OrderDetailBinding)?.apply {
            // Sizes the video area to 16:9 of the screen's smaller side minus 34dp, e.g. a 960 px
            // width gives a 540 px height.
            val width = ScreenUtils.screenMinSize - ScreenUtils.dpToPx(34f)
            this.rrlVideo.layoutParams.height = width * 9 / 16
        }
        return holder
    }

    /**
     * 当关联界面脱离时
     */
    override fun onViewDetached() {
        super.onViewDetached()

        // Takes the player's root view out of this cell, deactivates the player and drops the
        // reference, so a recycled cell does not keep driving it.
        mVideoPlayer?.apply {
            ViewUtils2.removeFromParent(rootView)
            active = false
        }
        mVideoPlayer = null
    }

    override fun bindData(holder: ItemViewHolder, position: Int) {
        super.bindData(holder, position)

        // Uses the manager's current copy of this live item, if it has one, instead of the data
        // given at construction.
        PlatformLiveManager.instance.getLive(mData.id)?.apply {
            mData = this
        }

        mBinding.flCollection.setOnClickListener( object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                // Sends the opposite of the current state: 1 becomes 0 and any other value becomes
                // 1. The like button below uses the same rule.
                PlatformLiveManager.instance.requestCollection(mData.id, if (mData.isCollection == 1) 0 else 1)
            }
        })

        mBinding.flGood.setOnClickListener( object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                PlatformLiveManager.instance.requestGood(mData.id, if (mData.isGood == 1) 0 else 1)
            }
        })

        mBinding.flComment.setOnClickListener( object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                mListener.onActionClick(this@PlatformLiveCard)
            }
        })

        mBinding.flFlower.setOnClickListener( object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                mListener.onActionClick(this@PlatformLiveCard)
            }
        })

        mBinding.tvCtrl.visibility = View.INVISIBLE

        mBinding.tvCtrl.setOnClickListener( object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                mListener.onPlayClick(this@PlatformLiveCard)
            }
        })

        updateView()
    }

    /**
     * 绑定视频播放器
     */
    fun bindVideoPlayer(videoPlayer: UIVideoPlayer) {
        // Stored before the binding check, so the card keeps the player even when it has no view
        // yet.
        mVideoPlayer = videoPlayer

        // A view can have only one parent, so the player's root is detached from any previous cell
        // before addView below.
        ViewUtils2.removeFromParent(videoPlayer.rootView)
        val binding = mBinding ?: return
        // 设置大小
        val width = binding.rrlVideo.width
        // Uses the measured width of the video area, so before layout both values are 0.
        val height = binding.rrlVideo.width * 9 / 16
        videoPlayer.setVideoSize(width, height)
        // 设置封面图片
        try {
            // drawToBitmap throws IllegalStateException when the image view is not laid out; the
            // cover is then left unchanged.
            videoPlayer.coverBitmap = binding.ivImage.drawToBitmap(Bitmap.Config.RGB_565)
        } catch (_: IllegalStateException) {
        }
        // 设置视频文件
        videoPlayer.dailyData = mData

        videoPlayer.active = true
        videoPlayer.visibilityState = View.VISIBLE

        videoPlayer.playEndListener = object : UIVideoPlayer.PlayEndListener {
            override fun onFinished() {
                // Stores the player again so that a later card click still routes through it, then
                // reports the end of playback to the listener.
                mVideoPlayer = videoPlayer
                mListener.onActionClick(this@PlatformLiveCard)
            }
        }
        videoPlayer.resumePlayback()
        binding.rrlVideo.addView(videoPlayer.rootView)
    }

    /**
     * 更新界面
     */
    protected fun updateView() {

        if (mBinding == null) {
            return
        }

        // While isBinding is false the title is set, and a DailyCache fetch is requested when the
        // item's status has not been fetched yet.
        if(!isBinding) {
            if(!mData.isGetStatus) {
                DailyCache.instance.requestDailyById(mData.type, mData.id)
            }
            mBinding.tvTitle.setText(mData.title)
        }


        // Server time in seconds, the same unit as startTime and endTime, which are multiplied by
        // 1000 only for formatting.
        val now =  TimeUtils.getServerTime() / 1000
        var imageUrl = ""


        // Up to and including endTime the live image is used; after it, the recorded image if it
        // is a valid string, otherwise the live image.
        if (now <= mData.endTime) imageUrl = mData.image

        else if(StringUtils.isValidString(mData.recordImage)){
            imageUrl = mData.recordImage
        }
        else {
            imageUrl = mData.image
        }


        // contentImage is rebuilt to hold only the chosen URL.
        mData.contentImage.clear()
        mData.contentImage.add(imageUrl)

        if(mData.contentImage.isEmpty() || mData.contentImage.first() != lastImageUrl) {

            lastImageUrl = mData.contentImage.first() as String

            ImageLoader.loadImage(mBinding.ivImage,lastImageUrl)
        }

        // Before startTime the text says not started, before endTime it says live, and otherwise
        // it says ended. When now equals endTime the text already says ended, while the image rule
        // above still picks the live image.
        mBinding.tvState.setText(
            if (now < mData.startTime) "直播未开始"
        else if (now < mData.endTime) "直播中"
        else "直播已结束")
        // Start is shown as date plus hour and minute, end as hour and minute only, joined by a
        // tilde.
        mBinding.tvTime.setText(
            String.format(
                "%s~%s",
                TimeUtils.formatTimeDefault("yyyy-MM-dd HH:mm", mData.startTime * 1000L),
                TimeUtils.formatTimeDefault("HH:mm", mData.endTime * 1000L)
            )
        )

        // Before the start only the booking count and button show. Afterwards the interaction
        // buttons show, and the play count shows only when isShowReadNum is 1.
        if(now < mData.startTime){
            mBinding.flOrderNum.visibility = View.VISIBLE
            mBinding.flOrder.visibility = View.VISIBLE

            mBinding.flGood.visibility = View.INVISIBLE
            mBinding.flCollection.visibility = View.INVISIBLE
            mBinding.flComment.visibility = View.INVISIBLE
            mBinding.flFlower.visibility = View.INVISIBLE
            mBinding.tvReadNum.visibility = View.INVISIBLE
        }
        else{
            mBinding.flOrderNum.visibility = View.INVISIBLE
            mBinding.flOrder.visibility = View.INVISIBLE

            mBinding.flGood.visibility = View.VISIBLE
            mBinding.flCollection.visibility = View.VISIBLE
            mBinding.flComment.visibility = View.VISIBLE
            mBinding.flFlower.visibility = View.VISIBLE
            if(mData.isShowReadNum==1){
                mBinding.tvReadNum.visibility = View.VISIBLE
            }
            else{
                mBinding.tvReadNum.visibility = View.INVISIBLE
            }
        }


        if (mData.isShowReadNum == 1) {
            // Counts of 10000 and up are shown in units of ten thousand with one decimal, e.g.
            // 12345 becomes 1.2w. Smaller counts are shown as they are, and every counter below
            // follows the same rule.
            if (mData.readNum1 >= 10000) {
                mBinding.tvReadNum.text = String.format("%.1fw 次播放", mData.readNum1 / 10000f)
            } else {
                mBinding.tvReadNum.text = String.format("${mData.readNum1} 次播放")
            }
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

        if (mData.flowerNum >= 10000) {
            mBinding.tvFlowerNum.text = String.format("%.1fw", mData.flowerNum / 10000f)
        } else {
            mBinding.tvFlowerNum.text = String.format(mData.flowerNum.toString())
        }

        if (mData.orderNum >= 10000) {
            mBinding.tvOrderNum.text = String.format("%.1fw人已预约", mData.orderNum / 10000f)
        } else {
            mBinding.tvOrderNum.text = String.format("${mData.orderNum}人已预约")
        }

        // Any isOrder other than 1 offers booking, and 1 offers cancelling.
        if (mData.isOrder != 1) {
            mBinding.tvOrder.text = "去预约"
        } else {
            mBinding.tvOrder.text = "取消预约"
        }

        // Selected state marks an active like or collection, using the same value-1 rule as the
        // toggle requests.
        mBinding.flGood.isSelected = mData.isGood == 1

        mBinding.flCollection.isSelected = mData.isCollection == 1
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_homepage_platform_live_cell
    }

}
