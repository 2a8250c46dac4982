/*
 * Follows one live event for a room screen, identified by the id stored in savedState under
 * "liveId". The state is 0 once data is bound, 1 while nothing is cached yet, and 2 for a
 * non-positive id or an error reply. registerIfNeeded binds any cached copy and, for a positive
 * id, always requests a fresh one. LIVE_DATA events carrying the same id rebind the data.
 */
package app.chat.session

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.PlatformLiveManager
import app.config.EventCodes
import app.message.Message
import app.viewmodel.EventViewModel
import com.ixtetec.data.PlatformLiveData
import com.ixtetec.data.UserData

class LiveRoomViewModel : EventViewModel() {

    /**
     * Lazy, so savedState is read only on first use of liveId. The value is -1 when nothing is
     * stored.
     */
    private val liveIdLazy = lazy { savedState?.getLong("liveId") ?: -1L }
    private val stateLiveData = MutableLiveData<Int>(0)
    val liveId: Long get() = liveIdLazy.value
    // 当前活动
    var liveData: PlatformLiveData? = null

    override fun registerIfNeeded(initialState: Bundle?) {
        super.registerIfNeeded(initialState)
        // A non-positive id is an error state, and no request is made.
        if (liveId <= 0) {
            stateLiveData.value = 2
            return
        }
        val manager = PlatformLiveManager.instance
        val liveData = manager.getLive(liveId)
        // A cached copy is bound at once, setting state 0. Otherwise the state is 1 until a
        // matching LIVE_DATA event arrives.
        if (liveData == null) stateLiveData.value = 1 else bindLiveData(liveData)
        manager.requestLive(liveId)
    }

    fun getStateLiveData(): LiveData<Int> = stateLiveData

    override fun receiveEvent(event: Message?) {
        val event = event ?: return
        when (event.type) {
            // 赛事数据
            EventCodes.LIVE_DATA -> {
                if (liveId <= 0) return
                val arg = event.getExtra("liveData") as? PlatformLiveData ?: return
                if (arg.id != liveId) return
                bindLiveData(arg)
            }
            EventCodes.LIVE_ERROR -> {
                // Only a reply with arg 0 whose liveId extra, accepted as any Number, matches this
                // id sets the error state.
                if (liveId <= 0 || event.arg != 0) return
                val liveId = (event.getExtra("liveId") as? Number)?.toLong() ?: return
                if (this.liveId != liveId) return
                stateLiveData.value = 2
            }
            EventCodes.USER_DATA -> {
                val arg = event.getExtra("userData") as? UserData ?: return
                updateValue(arg)
            }
        }
    }

    private fun bindLiveData(liveData: PlatformLiveData) {
        // Stores the data, sets state 0 and then passes the data to updateValue.
        liveData.also { this.liveData = it }
        stateLiveData.value = 0
        updateValue(liveData)
    }
}
