/*
 * Builds the rows of one favorites list and handles taps on them. Each loaded entry is looked up
 * in DailyCache and turned into an article, video or platform-live row, and taps push detail or
 * live-room fragments through the parent held in listener. Loading waits for the first resume,
 * after the adapter is rebuilt. One UIVideoPlayer is created on first use, lent to whichever video
 * or live row asks for it, and switched off on pause and before navigating. listener must be set
 * before rows are built or the player is touched, since both dereference it with !!.
 */
package app.favorites

import android.os.Bundle
import app.account.DailyCache
import app.chat.session.DailyLiveListModel
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment
import app.daily.list.DailyOneImageHolder
import app.daily.list.DailyThreeImageHolder
import app.daily.list.DailyVideoViewHolder
import app.daily.list.TopTitleCell
import app.live.order.LiveRoomFragment
import app.reservation.PlatformLiveAdapter
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.view.fragment.common.UIVideoPlayer

class FavoriteListFragment : ListFragment<DailyLiveListModel, StatefulItemAdapter>() {
    var listener: BaseFragment? = null
    /**
     * Built lazily because it needs listener, which the host assigns after construction; touching
     * the player before that throws.
     */
    private val player: UIVideoPlayer by lazy {
        UIVideoPlayer(mContext, listener!!, null)
    }
    /**
     * Read from the arguments written by newInstance, falling back to 0 when there are no
     * arguments or no key; the host uses it to match restored fragments to tab slots.
     */
    val type: Int by lazy {
        arguments?.getInt("type", 0) ?: 0
    }

    override fun onFirstResume() {
        reloadAdapter()

        // 激活数据加载
        mViewModel.scheduleLoad()
    }

    /**
     * The base class gets the back key first; only if it declines does the player try to leave
     * fullscreen, and its Boolean result says whether the key was consumed.
     */
    override fun handleBackKey(): Boolean {
        return if (super.handleBackKey()) {
            true
        } else {
            player.exitFullscreenIfNeeded()
        }
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        player.isActive = false
    }

    /**
     * Entries missing from DailyCache or matching no branch map to null and are filtered out, so
     * the result can be shorter than data.
     */
    override fun createItems(data: List<Any>): List<Item> {
        if (data.isEmpty()) return emptyList()
        return Stream.of(data).map<Item?> { o: Any? ->
            val data = DailyCache.instance.findDaily(o) ?: return@map null
            // Branch order matters: type is tested before the PlatformLiveData check, so a
            // PlatformLiveData whose type is 0 or 1 is shown as an article or video row.
            when {
                data.type == 0 -> {
                    // Image count picks the layout, e.g. 3 images give the three-image row, 1 the
                    // single-image row, 0 the title-only cell.
                    if (data.imageCount > 1) {
                        DailyThreeImageHolder(mContext, listener!!, mViewModel, data)
                    } else if (data.imageCount == 1) {
                        DailyOneImageHolder(mContext, listener!!, mViewModel, data)
                    } else {
                        TopTitleCell(mContext, listener!!, mViewModel, data,false)
                    }
                }
                data.type == 1 -> {
                    val onVideoActionListener: DailyVideoViewHolder.OnVideoActionListener = object : DailyVideoViewHolder.OnVideoActionListener {
                        override fun onItemClick(cell: DailyVideoViewHolder) {
                            listener?.pushFragment(DailyDetailFragment.newInstance(data.id, -2))
                        }

                        override fun onShareClick(cell: DailyVideoViewHolder) {
                            // Every row that asks gets the same shared player instance.
                            cell.attachVideoPlayer(player)
                        }
                    }
                    DailyVideoViewHolder(mContext, listener!!, mViewModel, data, onVideoActionListener)
                }
                data is PlatformLiveData -> {
                    val onVideoActionListener: PlatformLiveAdapter.Listener = object : PlatformLiveAdapter.Listener {
                        override fun onVideoClose(cell: PlatformLiveAdapter) {
                            // cell.data is cast back to PlatformLiveData to read the room id.
                            val fragment: LiveRoomFragment = LiveRoomFragment.newInstance((cell.data as PlatformLiveData).id)
                            fragment.setPendingNotify(true)
                            listener?.pushFragment(fragment)
                        }

                        override fun onControlClick(cell: PlatformLiveAdapter) {
                            cell.attachVideoPlayer(player)
                        }
                    }
                    PlatformLiveAdapter(mContext, listener!!, mViewModel, data, onVideoActionListener)
                }
                else -> null
            }
        }.filter { it != null }.collect(Collectors.toList<Item?>()) as List<Item>
    }

    /**
     * Rows of other kinds return here without touching the player.
     */
    override fun onItemClick(item: Item) {
        val data: DailyData? = when(item) {
            is DailyVideoViewHolder -> item.data
            is DailyOneImageHolder -> item.data
            is TopTitleCell -> item.data
            is DailyThreeImageHolder -> item.data
            is PlatformLiveAdapter -> item.data
            else -> return
        }
        // The player is switched off before navigating, even when data turns out null and nothing
        // is pushed.
        player.isActive = false
        listener?.also {
            // type 1 opens the video detail and type 0 the article detail; otherwise a
            // PlatformLiveData opens its live room, and any other case pushes nothing.
            when {
                data != null && data.type == 1 -> {
                    listener?.pushFragment(DailyDetailFragment.newInstance(data.id, -1))
                }
                data != null && data.type == 0 -> {
                    it.pushFragment(ArticleDetailFragment.newInstance(data.id, -1))
                }
                data is PlatformLiveData -> it.pushFragment(LiveRoomFragment.newInstance(data.id))
            }
        }
    }

    companion object {
        /**
         * The type travels in the arguments Bundle so it survives fragment recreation, unlike
         * listener.
         */
        fun newInstance(type: Int): FavoriteListFragment {
            val fragment = FavoriteListFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
