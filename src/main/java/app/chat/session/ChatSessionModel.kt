/*
 * Backs a single conversation screen as a paged cell list, reading cached messages from
 * ChatManager and reacting to its events. A positive toUserId selects chats with that user for the
 * given sessionType, a negative one selects user messages keyed by that source, and zero loads
 * nothing. loadCells pages through the cache, onEmpty asks the server for older entries, and
 * receiveEvent either schedules another load or inserts newer entries on page 0. A sent chat first
 * appears as a pending cell with a negative local id; the USER_CHAT reply carrying that localId
 * either marks it failed or swaps it for the server's copy.
 */
package app.chat.session

import app.account.ChatManager
import app.account.UserController
import app.base.BaseModel
import app.config.EventCodes
import app.message.Message
import app.util2.Logger
import app.util2.TimeUtils
import app.viewmodel.CellListViewModel
import com.ixtetec.data.ChatData
import com.ixtetec.data.UserData
import com.ixtetec.data.UserMessageData
import java.util.ArrayList

class ChatSessionModel : CellListViewModel()
{
    val sessionType: Int by lazy { savedState?.getInt("sessionType") ?: 0 }
    /**
     * Read from the saved "fromUserId" key, and -1 without saved state; its sign picks which cache
     * the screen reads.
     */
    val toUserId: Long by lazy { savedState?.getLong("fromUserId") ?: -1 }

    // Chats sent locally and not yet confirmed by the server; they carry negative ids.
    private val pendingChats = ArrayList<ChatData>()
    // The last local id given; each keys its own LiveData, so none is given twice in a session.
    private var lastLocalId = 0L

    override fun loadCells(): List<Any>
    {
        val cells = ArrayList<Any>()

        if ( toUserId > 0 )
        {
            val data = ChatManager.getChatMessages(sessionType, toUserId)
            val size = data.size
            // Chats the server has not taken (negative ids) are among the cells but not cached.
            val shown = this.cells.count { it !is ChatData || it.id > 0 }

            // Takes at most 31 cached chats past those already shown; e.g. with 100 cached, 2
            // confirmed and 1 pending cell, the slice runs from 2 until 33.
            val length = minOf(size, shown + 31)
            cells.addAll(data.subList(shown, length))
        }
        else
        if ( toUserId < 0 )
        {
            // Ids missing from userMessages are skipped, so a page here can hold fewer than 31
            // cells, and the offset counts every existing cell.
            val data = ChatManager.userMessageIdsBySource[toUserId] ?: emptyList()
            val size = data.size

            val length = minOf(size, this.cells.size + 31)
            for (i in this.cells.size until length)
                cells.add(ChatManager.userMessages[data.getOrNull(i)] ?: continue)
        }

        // Points the current page at the last cell held before this page, or 0 when there were
        // none.
        if ( cells.isNotEmpty() ) currentPage.value = maxOf(this.cells.size-1, 0)
        return cells
    }

    override fun onEmpty()
    {
        if ( toUserId > 0 )
        {
            val data = ChatManager.getChatMessages(sessionType, toUserId)
            // Asks for 20 chats older than the last cached one, passing -1 as that bound when the
            // cache is empty.
            ChatManager.requestUserChat(sessionType, toUserId, 20, -1, data.lastOrNull()?.time ?: -1)
        }
        else
        if ( toUserId < 0 )
        {
            val ids = ChatManager.userMessageIdsBySource[toUserId] ?: emptyList()
            ChatManager.requestUserMessages(toUserId, 20, -1, ChatManager.userMessages[ids.lastOrNull()]?.time ?: -1)
        }
    }

    /**
     * A confirmed chat only goes to the server through requestSetChatTime with its id and time,
     * and its cell stays until a DEL_USER_CHAT event lists it; a pending chat is dropped locally
     * without a request, and null or other types do nothing.
     */
    fun deleteMessage(chat: BaseModel?)
    {
        when ( chat )
        {
            is ChatData ->
            {
                if ( chat.id > 0 )
                {
                    ChatManager.requestSetChatTime(chat.id, chat.time)
                }
                else
                if ( pendingChats.remove(chat) )
                {
                    removeCells(listOf(chat), listOf(chat))
                }
            }

            is UserMessageData ->
            {
                ChatManager.requestDelUserMessage(chat.id)
            }
        }
    }

    fun sendChat(content: String)
    {
        // The chat is shown at once in state 0 with type 2, before the server has seen it.
        val chat = ChatData(emptyMap())
        // Pending chats are kept newest first, so the head holds the lowest id: -1, then -2, and
        // so on.
        chat.id = --lastLocalId
        chat.state = 0
        chat.time = TimeUtils.getServerTime()
        chat.sessionType = sessionType
        chat.fromUserId = UserController.currentUser.userId
        chat.toUserId = toUserId
        chat.type = 2
        chat.content = content
        pendingChats.add(0, chat)
        insertPagedCells(sortedMapOf(0 to listOf(chat)))
        currentPage.value = 0

        val data = ChatManager.getChatMessages(sessionType, toUserId)
        // Sends the chat with the time of the newest cached chat, or -1, and with its local id, so
        // the USER_CHAT reply's localId can be matched against pendingChats.
        ChatManager.requestSendChat(chat.sessionType, chat.toUserId, data.firstOrNull()?.time ?: -1, chat.type, chat.content, chat.id)
    }

    override fun receiveEvent(message: Message?)
    {
        when ( message?.type )
        {
            EventCodes.USER_CHAT ->
            {
                // chatSize, sessionType and fromUserId are required; a missing one, or an event
                // for another session or user, ends handling.
                val chatSize = message.getExtra("chatSize") as? Int ?: return
                val sessionType = message.getExtra("sessionType") as? Int ?: return
                val fromUserId = message.getExtra("fromUserId") as? Long ?: return
                val refreshTime = message.getExtra("refreshTime") as? Long ?: -1
                val localId = message.getExtra("localId") as? Long ?: 0
                val insertChats = message.getExtra("insertChats") as? ArrayList<ChatData> ?: arrayListOf()

                if ( this@ChatSessionModel.sessionType != sessionType || toUserId != fromUserId ) return
                if ( message.arg != 0 )
                {
                    progressVisible.value = progressVisible.value
                    // A failed send marks the matching pending chat as failed.
                    if ( localId < 0 )
                    {
                        Logger.d(tag, localId.toString())
                        for (chat in pendingChats)
                        {
                            Logger.d(tag, chat.id.toString())
                            if ( localId != chat.id ) continue
                            chat.state = 1
                            Logger.d(tag, chat.toString())
                            updateValue(chat)
                            return
                        }
                    }
                return
                }
                // A refreshTime of -1 answers a page request: progress is hidden when no chats
                // came back, and the next load reads them from the cache.
                if ( refreshTime == -1L )
                {
                    if ( chatSize <= 0 ) progressVisible.value = false
                    scheduleLoad()
                return
                }

                // Replace the confirmed pending chat with the one returned by the server.
                for ( chat in pendingChats )
                {
                    if ( localId != chat.id ) continue
                    pendingChats.remove(chat)
                    // The server copy is matched by sender, receiver, content and sessionType, not
                    // by id, and is taken out of insertChats so it is not inserted again below.
                    val newChat = insertChats.firstOrNull { it.fromUserId == chat.fromUserId && it.toUserId == chat.toUserId && it.content == chat.content && it.sessionType == chat.sessionType } ?: break
                    insertChats.remove(newChat)
                    // Publishes the server copy under the pending chat's local id, the key its
                    // shown cell was given.
                    postValueById(chat.id, newChat)
                    // The confirmed chat takes the pending one's place among the cells, as in the
                    // cached messages.
                    cells.remove(chat)
                    cells.add(0, newChat)
                    break
                }

                // Server chats left unmatched are new and go on top of page 0.
                if ( insertChats.isNotEmpty() )
                {
                    insertPagedCells(sortedMapOf(0 to insertChats))
                    currentPage.value = 0
                }
                ChatManager.requestReadChatList(-1, sessionType, toUserId)
            }

            EventCodes.DEL_USER_CHAT ->
            {
                // Only a successful delete is handled; the listed chats serve both as the cells
                // and as the values removed.
                message.arg.let { state -> if ( state != 0 ) return }

                val sessionType = message.getExtra("sessionType") as? Int ?: return
                val fromUserId = message.getExtra("fromUserId") as? Long ?: return
                val delChats = message.getExtra("delChats") as? ArrayList<ChatData> ?: return
                if ( this@ChatSessionModel.sessionType != sessionType || toUserId != fromUserId ) return

                removeCells(delChats, delChats)
            }

            EventCodes.USER_MESSAGE ->
            {
                // msgSize and source are required; a missing refreshTime counts as -1, the same
                // page-request case as for chats.
                val msgSize = message.getExtra("msgSize") as? Int ?: return
                val source = message.getExtra("source") as? Long ?: return
                val refreshTime = message.getExtra("refreshTime") as? Long ?: -1
                if ( toUserId != source ) return

                if ( message.arg != 0 )
                {
                    progressVisible.value = progressVisible.value
                return
                }
                if ( refreshTime == -1L )
                {
                    if ( msgSize <= 0 ) progressVisible.value = false
                    scheduleLoad()
                return
                }

                val ids = ChatManager.userMessageIdsBySource[source] ?: emptyList()
                val data = ArrayList<UserMessageData>()
                // Ids are walked from the head as newest first and the walk stops at the first
                // message not newer than refreshTime; e.g. refreshTime 100 with times 130, 120,
                // 100 yields two messages.
                for ( id in ids )
                {
                    val msg = ChatManager.userMessages[id] ?: continue
                    if ( msg.time <= refreshTime ) break
                    data.add(msg)
                }
                if ( data.isNotEmpty() )
                {
                    insertPagedCells(sortedMapOf(0 to data))
                    currentPage.value = 0
                }
                ChatManager.requestReadChatList(-1, sessionType, toUserId)
            }

            EventCodes.DEL_USER_MESSAGE ->
            {
                message.arg.let { state -> if ( state != 0 ) return }

                val source = message.getExtra("source") as? Long ?: return
                val msgs = message.getExtra("msgs") as? ArrayList<UserMessageData> ?: return
                // Deletes for another source are ignored.
                if ( toUserId != source ) return

                removeCells(msgs, msgs)
            }

            EventCodes.USER_INFO ->
            {
                val userData = message.getExtra("userData") as? UserData ?: return
                // Refreshes the cells that show this user's data.
                updateValue(userData)
            }

            EventCodes.CURRENT_USER ->
            {
                // The current user's profile may appear in sent chats, so its cells are refreshed
                // too.
                updateValue(UserController.currentUser)
            }
        }
    }
}
