/*
 * Builds a mixed feed of article, video and platform live entries for paged display and routes
 * taps to the matching detail or live room screen. Each loaded page is turned into cells by
 * buildItems. It keeps a running index from startIndex, so the first entries of the whole feed, as
 * many as the cache holds top article ids, appear as top-labelled title cells. Video cells and
 * live cards share one lazily built player, which is deactivated on pause and before navigation
 * and may consume back to leave fullscreen. The host must assign listener before cells are built,
 * because cell construction and the player read it with !!.
 */
package app.daily.list

import android.os.Bundle
import app.account.DailyCache
import app.chat.session.DailyMixedPageLoader
import app.daily.feed.PlatformLiveCard
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment
import app.live.order.LiveRoomFragment
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.ixtetec.data.DailyData
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.view.fragment.common.UIVideoPlayer
import com.annimon.stream.Collectors
import com.annimon.stream.Stream

class LiveListFragment : ListFragment<DailyMixedPageLoader, StatefulItemAdapter>() {

    /**
     * Built on first access; throws if listener is null at that point.
     */
    private val videoPlayer by lazy {
        UIVideoPlayer(activity, listener!!, null)
    }
    var listener: BaseFragment? = null

    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) return true
        return videoPlayer.exitFullscreenIfNeeded()
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    /**
     * Rebuilds the adapter before scheduling the first load.
     */
    override fun onFirstResume() {
        reloadAdapter()
        viewModel.scheduleLoad()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.setActive(false)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
    }

    /**
     * startIndex is the feed position of data's first element. Example: with 2 top ids and
     * startIndex 0, the first two resolved entries become top title cells whatever their type, and
     * the third is built by type. On a page with startIndex 20, no entry gets the top label.
     */
    override fun buildItems(startIndex: Int, data: MutableList<Any>): List<Item> {
        if (data.isEmpty()) {
            return emptyList()
        }
        var index = startIndex

        val items = Stream.of(data)
            .map<Item?> { o: Any ->
                val cache = DailyCache.instance
                // Unresolved entries return before the index advances, so they do not use up a top
                // slot.
                val daily = cache.findDaily(o) ?: return@map null
                // Leading items, as many as there are top daily ids, are shown as top title cells
                if (cache.articleTopDailyIds.size > index++) {
                    return@map TopTitleCell(activity, listener!!, viewModel, daily, true)
                }
                when {
                    daily.type == 0 -> {
                        return@map when {
                            // Same image-count choice as in the daily list: more than one image,
                            // exactly one, or a title-only cell without the top label.
                            daily.imageCount > 1 -> DailyThreeImageHolder(activity, listener!!, viewModel, daily)
                            daily.imageCount == 1 -> DailyOneImageHolder(activity, listener!!, viewModel, daily)
                            else -> TopTitleCell(activity, listener!!, viewModel, daily, false)
                        }
                    }
                    daily.type == 1 -> {
                        val actionListener: DailyVideoViewHolder.OnVideoActionListener =
                            object : DailyVideoViewHolder.OnVideoActionListener {
                                override fun onItemClick(holder: DailyVideoViewHolder) {
                                    // Uses the captured entry's id rather than the holder's
                                    // current data, and passes -2L where onItemClick passes -1L.
                                    listener?.pushFragment(
                                        DailyDetailFragment.newInstance
                                            (daily.id, -2L)
                                    )
                                }

                                override fun onShareClick(holder: DailyVideoViewHolder) {
                                    holder.attachVideoPlayer(videoPlayer)
                                }
                            }
                        return@map DailyVideoViewHolder(activity, listener!!, viewModel, daily, actionListener)
                    }
                    else -> {
                        // Entries of any other type are kept only when they are PlatformLiveData;
                        // all else becomes null and is dropped by the filter below.
                        if (daily is PlatformLiveData) {
                            val callback = object : PlatformLiveCard.PlatformLiveCallback {
                                override fun onActionClick(cell: PlatformLiveCard) {
                                    val fragment = LiveRoomFragment
                                        .newInstance((cell.data as PlatformLiveData).id)
                                    // The card's action button opens the room with
                                    // setPendingNotify(true), unlike a plain tap on the card in
                                    // onItemClick.
                                    fragment.setPendingNotify(true)
                                    listener?.pushFragment(fragment)
                                }

                                override fun onPlayClick(cell: PlatformLiveCard) {
                                    // Play binds the shared player to this card, just as video
                                    // cells attach it on share.
                                    cell.bindVideoPlayer(videoPlayer)
                                }
                            }
                            PlatformLiveCard(activity, listener!!, viewModel, daily, callback)
                        } else {
                            null
                        }
                    }
                }
            }.filter { it != null }.collect(Collectors.toList())
        // Nulls were filtered out, so every remaining element is an Item.
        @Suppress("UNCHECKED_CAST")
        return items as List<Item>

    }

    override fun onItemClick(cell: Item) {
        val data: DailyData?
        if (cell is DailyVideoViewHolder) {
            data = cell.data
        } else if (cell is DailyOneImageHolder) {
            data = cell.data
        } else if (cell is TopTitleCell) {
            data = cell.data
        } else if (cell is DailyThreeImageHolder) {
            data = cell.data
        } else if (cell is PlatformLiveCard) {
            data = cell.data
        } else
            return
        videoPlayer.setActive(false)
        listener?.run {
            when {
                data != null && data.type == 1 -> pushFragment(
                    DailyDetailFragment.newInstance
                        (data.id, -1L)
                )
                data != null && data.type == 0 -> {
                    pushFragment(
                        ArticleDetailFragment.newInstance
                            (data.id, -1L)
                    )
                }
                // Reached only for a live entry whose type is neither 1 nor 0, since those checks
                // are tested first.
                data is PlatformLiveData -> {
                    pushFragment(
                        LiveRoomFragment.newInstance(data.id)
                    )
                }
            }
        }
    }
}
