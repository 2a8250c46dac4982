/*
 * Shows one category of daily entries as a paged list. Each loaded entry becomes a cell chosen by
 * its type and image count, and a tap opens the matching detail screen. The category id comes from
 * the arguments set by newInstance and reaches the page loader when the binding is ready or when
 * the id is changed later. All video cells share one lazily built player, which is deactivated on
 * pause and before navigation and is asked to leave fullscreen on back. The host must set listener
 * before items are built or the player is first used, since both read it with !!.
 */
package app.daily.list

import android.os.Bundle
import app.account.DailyCache
import app.chat.session.DailyPageLoader
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.ixtetec.data.DailyData
import com.ixtetec.view.fragment.common.UIVideoPlayer
import com.annimon.stream.Collectors
import com.annimon.stream.Stream

class DailyListFragment :
    ListFragment<DailyPageLoader, StatefulItemAdapter>() {
    companion object {
        fun newInstance(classifyId: Int): DailyListFragment {
            return DailyListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("classifyId", classifyId)
                arguments = bundle
            }
        }
    }

    /**
     * Built on first access, which throws if listener is still null at that moment.
     */
    private val videoPlayer by lazy {
        UIVideoPlayer(activity, listener!!, null)
    }
    var listener: BaseFragment? = null

    /**
     * Back is consumed first by the base list handling, then by the player when it is fullscreen;
     * false lets the press go on.
     */
    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) return true
        return videoPlayer.exitFullscreenIfNeeded()
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    /**
     * The adapter is rebuilt from current data before the first load is scheduled.
     */
    override fun onFirstResume() {
        reloadAdapter()
        viewModel.scheduleLoad()
    }

    /**
     * -1 means no id has been assigned; while it holds, the getter reads the id from the
     * arguments, so newInstance(5) yields 5 without the field ever being set. Bundle.getInt gives
     * 0 if the key is absent.
     */
    var classifyId = -1
        get() {
            return if (field == -1) {
                var id = -1
                val args = arguments
                if (args != null) {
                    id = args.getInt("classifyId")
                }
                id
            } else
                field
        }
        set(value) {
            // Assigning the same id does nothing, so no reload is triggered.
            if (field == value) return
            field = value
            // Before the binding exists only the field is stored; onBindingReady later passes it
            // to the loader.
            if (binding == null) return
            viewModel.setClassifyId(classifyId)

            adapter.clearItems()
            // Reset only after the first resume, because onFirstResume schedules the initial load
            // itself.
            if (firstResumed) viewModel.reset()
        }

    override fun onPause() {
        super.onPause()
        videoPlayer.setActive(false)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        viewModel.setClassifyId(classifyId)
    }

    /**
     * Entries the cache cannot resolve, and entries whose type is neither 0 nor 1, map to null and
     * are filtered out, so the result can be shorter than data.
     */
    override fun createItems(data: MutableList<Any>): List<Item> {
        if (data.isEmpty()) {
            return emptyList()
        }
        val items = Stream.of(data)
            .map<Item?> { o: Any ->
                val cache = DailyCache.instance
                val daily = cache.findDaily(o) ?: return@map null
                when (daily.type) {
                    0 -> {
                        return@map when {
                            // Type 0 is chosen by image count: 3 images gives the three-image
                            // cell, 1 the single-image cell, and 0 a title-only cell without the
                            // top label.
                            daily.imageCount > 1 -> DailyThreeImageHolder(activity, listener!!, viewModel, daily)
                            daily.imageCount == 1 -> DailyOneImageHolder(activity, listener!!, viewModel, daily)
                            else -> TopTitleCell(activity, listener!!, viewModel, daily, false)
                        }
                    }
                    1 -> {
                        val actionListener: DailyVideoViewHolder.OnVideoActionListener =
                            object : DailyVideoViewHolder.OnVideoActionListener {
                                override fun onItemClick(holder: DailyVideoViewHolder) {
                                    // A tap handled by the video cell itself passes -2L, while a
                                    // tap routed through onItemClick passes -1L.
                                    listener?.pushFragment(
                                        DailyDetailFragment.newInstance
                                            (holder.data!!.id, -2L)
                                    )
                                }

                                override fun onShareClick(holder: DailyVideoViewHolder) {
                                    // Every video cell attaches the same player instance.
                                    holder.attachVideoPlayer(videoPlayer)
                                }
                            }
                        return@map DailyVideoViewHolder(activity, listener!!, viewModel, daily, actionListener)
                    }
                    else -> return@map null
                }
            }.filter { it != null }.collect(Collectors.toList())
        // Nulls were filtered out above, so every remaining element is an Item.
        @Suppress("UNCHECKED_CAST")
        return items as List<Item>
    }

    /**
     * Cells of any other class are ignored; the player is stopped before the video (type 1) or
     * article (type 0) detail is pushed.
     */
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
        }else return
        videoPlayer.setActive(false)
        listener?.run {
            when {
                data != null && data.type == 1 -> pushFragment(DailyDetailFragment.newInstance
                    (data.id, -1L))
                data != null && data.type == 0 -> {
                    pushFragment(ArticleDetailFragment.newInstance
                        (data.id, -1L))
                }
            }
        }
    }
}
