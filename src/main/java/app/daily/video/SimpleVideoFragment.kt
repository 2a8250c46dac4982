/*
 * Shows a list of daily video entries and shares one lazily created UIVideoPlayer among its cells.
 * createItems looks up each loaded id in DailyCache and keeps only entries of type 1. Each cell it
 * builds binds the shared player when the cell asks for one, and opens the video detail page with
 * -2 when the video is tapped. owner must be set before items are created or the player is first
 * used, because both read it with owner!!. The first resume reloads the adapter and schedules a
 * load, and pausing deactivates the player.
 */
package app.daily.video

import android.os.Bundle
import app.account.DailyCache
import app.chat.session.RecommendList
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment
import app.daily.video.VideoCell.VideoCellListener
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.ixtetec.view.fragment.common.UIVideoPlayer

// 简单播放界面
class SimpleVideoFragment : ListFragment<RecommendList, StatefulItemAdapter>() {
    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    var owner: BaseFragment? = null
    /**
     * Created on first access. Every cell receives this same instance through bindPlayer, so
     * binding it in one cell takes it out of the cell that held it before.
     */
    val player: UIVideoPlayer by lazy {
        val result = UIVideoPlayer(mContext, owner!!, null)
        result
    }

    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) {
            return true
        }
        // A true result from leaving fullscreen reports the BACK key as handled.
        return player.exitFullscreenIfNeeded()
    }

    override fun onFirstResume() {
        reloadAdapter()
        mViewModel.scheduleLoad()
    }

    override fun onPause() {
        super.onPause()
        // Reading player here creates it if no cell has used it yet.
        player.setActive(false)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
    }

    override fun createItems(data: List<Any>): List<Item> {
        if (data.isEmpty()) {
            return listOf()
        }

        return data.map {
            val d = DailyCache.instance.findDaily(it)
            // Ids missing from the cache, and entries whose type is not 1, become null and are
            // filtered out. For example, three ids where one entry has type 0 give two cells.
            if (d != null && d.type == 1) {
                VideoCell(mContext, owner!!, mViewModel, d, object : VideoCellListener {
                    override fun onVideoClick(cell: VideoCell) {
                        owner?.pushFragment(DailyDetailFragment.newInstance(d.id, -2))
                    }

                    override fun onPlayerRequest(cell: VideoCell) {
                        cell.bindPlayer(player)
                    }
                })
            } else {
                null
            }
        }.filterNotNull()
    }

    override fun onItemClick(cell: Item) {
        if (cell is VideoCell) {
            val data = cell.data
            // The player is stopped before any page is pushed. An entry with type 1 opens the
            // video detail page, type 0 opens the article detail page, and any other type pushes
            // nothing.
            player.setActive(false)
            owner?.apply {
                if (data != null && data.type == 1) {
                    pushFragment(DailyDetailFragment.newInstance(data.id, -1))
                } else if (data != null && data.type == 0) {
                    pushFragment(ArticleDetailFragment.newInstance(data.id, -1))
                }
            }
        }
    }
}
