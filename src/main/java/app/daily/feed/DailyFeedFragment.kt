/*
 * Turns loaded feed entries into list cells and routes taps to detail, article or live-room pages
 * through the host fragment in callback. buildItems maps each Long entry to a live card when the
 * live manager knows that id, and each Int entry to a toggle cell, dropping everything else. All
 * live cards share one lazily built video player, which is switched off before navigating away and
 * on pause. callback must be set before items are built or the player is first used.
 */
package app.daily.feed

import android.os.Bundle
import app.account.PlatformLiveManager
import app.chat.session.LiveIdPageLoader
import app.main.page.daily.detail.video.DailyDetailFragment
import app.daily.list.DailyOneImageHolder
import app.daily.list.DailyThreeImageHolder
import app.daily.list.DailyVideoViewHolder
import app.daily.list.TopTitleCell
import app.live.order.LiveRoomFragment
import app.ui.adapter.Item
import app.ui.adapter.StatefulItemAdapter
import app.ui.base.BaseFragment
import app.ui.base.ListFragment
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Predicate
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.view.fragment.common.UIVideoPlayer

class DailyFeedFragment : ListFragment<LiveIdPageLoader, StatefulItemAdapter>() {

    var callback: BaseFragment? = null
    /**
     * Created on first access, so a null callback at that moment throws; the single instance is
     * reused by every live card's play button.
     */
    val player by lazy { UIVideoPlayer(mContext, callback!!, null) }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
    }

    override fun buildItems(position: Int, data: List<Any>): List<Item?> {
        return if (data.isEmpty()) {
            emptyList()
        } else
            Stream.of(data).map<Item?> { obj ->
                when(obj) {
                    is Long -> {
                        // Ids the live manager cannot resolve become null and are removed by the
                        // filter below.
                        val platformLiveData = PlatformLiveManager.instance.getLive(obj)
                        if (platformLiveData != null)
                            PlatformLiveCard(mContext, callback!!, mViewModel, platformLiveData, object : PlatformLiveCard.PlatformLiveCallback {

                                override fun onPlayClick(cell: PlatformLiveCard) = cell.bindVideoPlayer(player)

                                override fun onActionClick(cell: PlatformLiveCard) {
                                    val frg = LiveRoomFragment.newInstance((cell.data as PlatformLiveData).id)
                                    frg.setPendingNotify(true)
                                    callback?.pushFragment(frg)
                                }
                            })
                        else
                            null
                    }
                    is Int -> ToggleIconCard(mContext, callback!!,  mViewModel, obj)
                    else -> null
                }
            }.filter (NonNullPredicate).collect(Collectors.toList())!!
    }

    /**
     * Drops the nulls produced for unknown ids and unsupported entry types.
     */
    object NonNullPredicate : Predicate<Item?> {

        override fun test(t: Item?): Boolean {
            return t != null
        }
    }

    override fun onItemClick(cell: Item) {
        run {
            // The else branch returns from onItemClick itself, because run is inline, so unknown
            // cells do nothing.
            val data = when(cell) {
                is DailyVideoViewHolder -> cell.data
                is DailyOneImageHolder -> cell.data
                is PlatformLiveCard -> cell.data
                is DailyThreeImageHolder -> cell.data
                is TopTitleCell -> cell.data
                else -> return
            }
            player.isActive = false
            if (callback != null) {
                // The type checks come before the PlatformLiveData check, so a type of 1 or 0
                // decides the page when both could match.
                if (data != null && data.type == 1)
                    callback!!.pushFragment(DailyDetailFragment.newInstance(data.id, -1))
                else if (data != null && data.type == 0)
                    callback!!.pushFragment(app.daily.article.DailyDetailFragment.newInstance(data.id, -1))
                else if(data is PlatformLiveData)
                    callback!!.pushFragment(LiveRoomFragment.newInstance(data.id))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player.isActive = false
    }

    override fun handleBackKey(): Boolean {
        // The player is asked to leave fullscreen only when the base class did not handle the key.
        return super.handleBackKey() || player.exitFullscreenIfNeeded()
    }

    override fun isPageTrackingEnabled(): Boolean {
        return false
    }

    override fun onFirstResume() {
        // The adapter is reloaded before the first load is scheduled.
        reloadAdapter()
        mViewModel.scheduleLoad()
    }
}
