/*
 * Gives static entry points for chat and notification endpoints under one shared message base
 * path. Each public method only picks a sub-path and passes the body, callback and file map to one
 * of two private helpers. Get and list calls go through requestChat, while delete, read, top and
 * send calls go through requestChatFlagged. The caller's ResponseCallback receives whatever
 * ApiClient returns.
 */
package app.api

import app.base.ApiClient
import app.base.ApiClient.ResponseCallback

/**
 * Instances hold nothing; every call lives in the companion object and is reached without
 * constructing the class.
 */
class ChatApi : ApiClient() {

  companion object {

    /**
     * Plain route used by the list and get calls (ApiClient's cached form); the file map is forwarded
     * unchanged and the last argument is always null.
     */
    private fun requestChat(path: String, bizData: Map<String, Any?>, cb: ResponseCallback, file: Map<String, Any?>?) {
      sendWithFiles("/api/ixtetec/tdk/message", path, bizData, cb, file, null)
    }

    /**
     * Route used by the delete, read, top and send calls; it always passes false as the final flag
     * to sendRequest.
     */
    private fun requestChatFlagged(path: String, bizData: Map<String, Any?>, cb: ResponseCallback, file: Map<String, Any?>?) {
      sendRequest("/api/ixtetec/tdk/message", path, bizData, cb, file, null, false)
    }

    /**
     * Each delete method differs only in its sub-path; content is sent as the request body
     * unchanged.
     */
    fun delChatListItem(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/delChatListItem", content, callback, file)
    }

    fun delUserChat(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/delUserChat", content, callback, file)
    }

    fun delUserCommentNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/delUserCommentNotify", content, callback, file)
    }

    fun delUserGoodNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/delUserGoodNotify", content, callback, file)
    }

    fun delUserMessage(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/delUserMessage", content, callback, file)
    }

    /**
     * The sub-path is /chatList rather than a name matching the method, unlike the other get
     * calls.
     */
    fun getChatList(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChat("/chatList", content, callback, file)
    }

    /**
     * Fan notifications have a getter here but no matching delete or read call.
     */
    fun getFanNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChat("/getFanNotify", content, callback, file)
    }

    fun getUserChat(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChat("/getUserChat", content, callback, file)
    }

    fun getUserCommentNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChat("/getUserCommentNotify", content, callback, file)
    }

    fun getUserGoodNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChat("/getUserGoodNotify", content, callback, file)
    }

    fun getUserMessage(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChat("/getUserMessage", content, callback, file)
    }

    /**
     * Read calls exist for chat list items and for comment and good notifications only.
     */
    fun readChatListItem(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/readChatListItem", content, callback, file)
    }

    fun readUserCommentNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/readUserCommentNotify", content, callback, file)
    }

    fun readUserGoodNotify(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/readUserGoodNotify", content, callback, file)
    }

    /**
     * Sending shares the flagged route with the delete and read calls, so any file map given here
     * goes straight to sendRequest.
     */
    fun sendUserChat(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/sendUserChat", content, callback, file)
    }

    /**
     * Pinning a chat list item uses the same flagged route as the read and delete calls.
     */
    fun topChatListItem(content: Map<String, Any?>, callback: ResponseCallback, file: Map<String, Any?>?) {
      requestChatFlagged("/topChatListItem", content, callback, file)
    }

  }

}
