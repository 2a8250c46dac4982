/*
 * Lists comment notifications whose cells hold ids from ChatManager.commentNotifyIds, with each
 * notification looked up in commentNotifies. onEmpty asks for older entries, onReset for newer
 * ones, and the COMMENT_NOTIFY reply either schedules a reload or puts new ids on top.
 */
package app.chat.session

import app.account.ChatManager
import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.CommentNotifyData
import com.ixtetec.data.UserData
import java.util.ArrayList

class CommentNotifyModel : CellListViewModel()
{
    /**
     * Appends every cached id past those already shown, so one load takes all of them rather than
     * a page.
     */
    override fun loadCells(): List<Any>
    {
        val cells = ArrayList<Any>()

        val data = ChatManager.commentNotifyIds
        val size = data.size
        for ( i in this.cells.size until size )
            data.getOrNull(i)?.let { cells.add(it) }
        return cells
    }

    override fun onEmpty()
    {
        // Cells are ids, so the last one finds the oldest shown notification, whose time bounds
        // the request for 20 more; -1 when there is none.
        val data = ChatManager.commentNotifies[cells.lastOrNull()]
        ChatManager.requestCommentNotifies(20, -1, data?.time ?: -1)
    }

    override fun onReset()
    {
        UserController.fetchUserMain()
        // Asks for notifications newer than the first cached one, or all when the cache is empty.
        val data = ChatManager.commentNotifies[ChatManager.commentNotifyIds.firstOrNull()]
        ChatManager.requestCommentNotifies(20, data?.time ?: -1, -1)
    }

    override fun receiveEvent(message: Message?)
    {
        when ( message?.type )
        {
            EventCodes.COMMENT_NOTIFY ->
            {
                if ( message.arg != 0 )
                {
                    mutableErrorVisible.value = true
                return
                }

                val size = message.getExtra("size") as? Int ?: return
                val refreshTime = message.getExtra("refreshTime") as? Long ?: return
                // Each successful reply calls requestReadCommentNotify with -1 before it is
                // handled.
                ChatManager.requestReadCommentNotify(-1)

                if ( refreshTime == -1L )
                {
                    if ( size <= 0 ) progressVisible.value = false
                    scheduleLoad()
                return
                }

                if ( size <= 0 ) return
                val ids = ChatManager.commentNotifyIds
                val data = ArrayList<Long>()
                // The new notifications are taken to be the first size ids; e.g. size 3 with 10
                // cached ids inserts ids 0 to 2 on page 0.
                data.addAll(ids.subList(0, minOf(size, ids.size)))
                if ( data.isNotEmpty() )
                {
                    insertPagedCells(sortedMapOf(0 to data))
                    currentPage.value = 0
                }
            }

            EventCodes.DEL_COMMENT_NOTIFY ->
            {
                val data = message.getExtra("data") as? CommentNotifyData ?: return
                // The id is the cell to remove and the data object goes with it as the matching
                // value.
                removeCells(listOf(data.id), listOf(data))
            }

            EventCodes.USER_INFO ->
            {
                val userData = message.getExtra("userData") as? UserData ?: return
                updateValue(userData)
            }
        }
    }
}
