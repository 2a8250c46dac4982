/*
 * Shows the video entries of one classify id, using the same cell building, shared lazy player and
 * click routing as the plain video list. The id comes from the "classifyId" argument set by
 * newInstance, unless the property is assigned later. onBindingReady passes the id to the view
 * model. Changing the id after binding clears the adapter, and it also resets the view model once
 * the first resume has happened. owner must be set before items are created or the player is first
 * used, since both read it with owner!!.
 */
package app.daily.video

import android.os.Bundle
import app.account.DailyCache
import app.chat.session.ClassifiedDailyList
import app.daily.article.DailyDetailFragment as ArticleDetailFragment
import app.main.page.daily.detail.video.DailyDetailFragment
import app.daily.video.VideoCell.VideoCellListener
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.ixtetec.view.fragment.common.UIVideoPlayer

// 按分类显示的视频列表
class VideoClassifyFragment : ListFragment<ClassifiedDailyList, StatefulItemAdapter>() {
    var owner: BaseFragment? = null
    val player: UIVideoPlayer by lazy {
        val result = UIVideoPlayer(mContext, owner!!, null)
        result
    }

    /**
     * While the stored field is -1, every read falls back to the argument without writing it back.
     * The setter compares against the field, so assigning the argument's own value while the field
     * is still -1 still runs the update.
     */
    var classifyId: Int = -1
        get() {
            var cached = field
            if (cached == -1) {
                cached = arguments?.getInt("classifyId") ?: -1
            }
            return cached
        }
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Before the binding exists only the field is stored, and onBindingReady later passes
            // it to the view model.
            if (binding == null) {
                return
            }
            // Reads the getter, which now returns the new value.
            mViewModel.setClassify(classifyId)
            adapter.clearItems()

            // Before the first resume no reset is made, since onFirstResume schedules the first
            // load.
            if (firstResumed) {
                mViewModel.reset()
            }
        }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    override fun handleBackKey(): Boolean {
        if (super.handleBackKey()) {
            return true
        }
        // Touches player and so creates it if needed. A true result from leaving fullscreen
        // reports the BACK key as handled.
        return player.exitFullscreenIfNeeded()
    }

    override fun onFirstResume() {
        reloadAdapter()
        mViewModel.scheduleLoad()
    }

    override fun onPause() {
        super.onPause()
        player.setActive(false)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        // Passes the id here because the setter skips the view model while the binding is null.
        mViewModel.setClassify(classifyId)
    }

    override fun createItems(data: List<Any>): List<Item> {
        if (data.isEmpty()) {
            return listOf()
        }

        return data.map {
            // Ids missing from the cache, and entries whose type is not 1, are dropped.
            val d = DailyCache.instance.findDaily(it)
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

    override fun onItemClick(item: Item?) {
        if (item is VideoCell) {
            val data = item.data
            // The shared player is stopped before navigating. Type 1 opens the video detail page,
            // type 0 opens the article detail page, and any other type pushes nothing.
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

    companion object {
        /**
         * Stores the id under "classifyId", the key the classifyId getter falls back to.
         */
        fun newInstance(classifyId: Int): VideoClassifyFragment {
            val result = VideoClassifyFragment()
            result.arguments = Bundle().apply {
                putInt("classifyId", classifyId)
            }
            return result
        }
    }
}
