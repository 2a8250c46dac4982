/*
 * Shows a list of reservation items, turning each raw entry into a cell only when DailyCache
 * resolves it to PlatformLiveData; every other entry is dropped. Taps on cells go through the
 * parent fragment held in callback, which pushes a video detail, article detail or live room
 * screen. All live cells share one lazily created UIVideoPlayer: a cell's control click attaches
 * it, and it is switched off before navigation and on pause. callback must be set before the
 * player or any live cell is created, since both dereference it with !!.
 */
package app.reservation

import android.os.Bundle
import app.account.DailyCache
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment
import app.daily.list.DailyOneImageHolder
import app.daily.list.DailyThreeImageHolder
import app.daily.list.DailyVideoViewHolder
import app.daily.list.TopTitleCell
import app.live.order.LiveRoomFragment
import app.chat.session.LiveList
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.view.fragment.common.UIVideoPlayer

class ReservationItemFragment : ListFragment<LiveList, StatefulItemAdapter>() {

    /**
     * Host fragment that pushes new screens and is handed to the player and cells; as a plain
     * field it is not restored with state, so the owner must set it again.
     */
    var callback: BaseFragment? = null

    /**
     * Built on first access, which throws if callback is still null at that moment.
     */
    private val videoPlayer: UIVideoPlayer by lazy {
        UIVideoPlayer(mContext, callback!!, null)
    }

    /**
     * Type passed through newInstance; falls back to 2 when the arguments or the key are missing.
     */
    val contentType by lazy {
        arguments?.getInt(ARG_TYPE, 2) ?: 2
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    override fun onItemClick(cell: Item) {
        // Only these cell kinds carry data; any other cell ends the click without navigating.
        val data = when (cell) {
            is TopTitleCell -> {
                cell.data
            }

            is DailyVideoViewHolder -> {
                cell.data
            }

            is DailyThreeImageHolder -> {
                cell.data
            }

            is DailyOneImageHolder -> {
                cell.data
            }

            is PlatformLiveAdapter -> {
                cell.data
            }

            else -> {
                return
            }
        }
        // Stops playback before leaving; this also creates the player if no cell has used it yet.
        videoPlayer.active = false
        callback?.let {
            // Type 1 opens the video detail and type 0 the article detail; only data matching
            // neither reaches the live room check.
            if (data?.type == 1) {
                it.pushFragment(DailyDetailFragment.newInstance(data.id, -1L))
            } else if (data?.type == 0) {
                it.pushFragment(ArticleDetailFragment.newInstance(data.id, -1L))
            } else if (data is PlatformLiveData) {
                it.pushFragment(LiveRoomFragment.newInstance(data.id))
            }
        }
    }

    override fun handleBackKey(): Boolean {
        // Base handling wins; only when it declines does the player get a chance to leave
        // fullscreen.
        if (super.handleBackKey()) return true

        // 交给 Fragment 处理退出全屏
        return videoPlayer.exitFullscreenIfNeeded()
    }

    override fun onFirstResume() {
        // Rebuilds cells from current data before asking for a fresh load.
        reloadAdapter()
        viewModel.scheduleLoad()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.active = false
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
    }

    override fun createItems(data: MutableList<Any>): List<Item> {
        // Empty data returns at once without building a stream.
        if (data.isEmpty()) return emptyList()
        return Stream.of(data).map<Item> { item ->
            DailyCache.instance.findDaily(item)?.let {
                when {
                    // Only live data becomes a cell; other entries and those DailyCache cannot
                    // resolve map to null and are removed by the filter below.
                    it is PlatformLiveData -> {
                        PlatformLiveAdapter(
                            mContext,
                            callback!!,
                            viewModel,
                            it,
                            object : PlatformLiveAdapter.Listener {
                                override fun onVideoClose(cell: PlatformLiveAdapter) {
                                    val fragment = LiveRoomFragment.newInstance((cell.data as PlatformLiveData).id)
                                    // Opens the live room with the pending-notify flag set, unlike
                                    // a plain tap.
                                    fragment.setPendingNotify(true)
                                    callback?.pushFragment(fragment)
                                }

                                override fun onControlClick(cell: PlatformLiveAdapter) {
                                    // Hands the single shared player to the tapped cell.
                                    cell.attachVideoPlayer(videoPlayer)
                                }
                            },
                        )
                    }

                    else -> null
                }
            }
        }.filter { it != null }.collect(Collectors.toList())!!
    }

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * Stores type under ARG_TYPE so contentType can read it back after the fragment is
         * recreated.
         */
        fun newInstance(type: Int): ReservationItemFragment {
            val fragment = ReservationItemFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

    }
}
