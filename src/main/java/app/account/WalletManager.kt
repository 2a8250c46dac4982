/*
 * Singleton controller that caches the current user's wallet, wallet records and transfer orders,
 * and fills them from API responses. Each callback handles only response code 0, reads a field
 * from the content map, updates the shared state, and then posts a MessageBus event carrying the
 * code, the message and a small result map so listeners can react. The record and order lists only
 * grow by appending, so pages build up until reportName clears them and resets the wallet.
 */
package app.account

import app.base.ApiClient
import app.base.ApiClient.ResponseCallback
import app.base.BaseController
import app.config.EventCodes
import app.message.Message
import app.message.MessageBus
import app.util2.Logger
import com.ixtetec.data.PayOrder
import com.ixtetec.data.TransferOrder
import com.ixtetec.data.WalletData
import com.ixtetec.data.WalletRecord

object WalletManager : BaseController() {

  /**
   * Appended to by recordsCallback and transferWalletCallback, and emptied only in reportName.
   */
  private val walletRecords: MutableList<WalletRecord> = ArrayList()
  private val transferOrders: MutableList<TransferOrder> = ArrayList()

  /**
   * Returns the live list rather than a copy, so callers see later appends and can change the
   * cache themselves.
   */
  fun getTransferOrders(): MutableList<TransferOrder> = transferOrders
  fun getWalletRecords(): MutableList<WalletRecord> = walletRecords

  override fun onResume() {
    super.onResume()
  }

  override fun onPause() {
    super.onPause()
  }

  /**
   * After the base class work, drops all cached wallet state: both lists are emptied and the
   * wallet is refilled from an empty map.
   */
  override fun reportName() {
    super.reportName()
    walletRecords.clear()
    transferOrders.clear()
    wallet.fromMap(emptyMap())
  }

  override fun receiveEvent(message: Message?) {}

  /**
   * One instance for the object's lifetime; fromMap refills it in place, so anyone holding this
   * reference sees later updates.
   */
  val wallet = WalletData(emptyMap())

  /**
   * A null map returns without posting anything; otherwise UPDATE_WALLET is posted with code 0, an
   * empty message and no data.
   */
  fun updateWallet(data: Map<String, Any?>?) {
    data ?: return
    wallet.fromMap(data)
    MessageBus.postMessage(EventCodes.UPDATE_WALLET, 0, "", null)
  }

  /**
   * Only a code 0 response whose content holds a "wallet" map reaches updateWallet; any other
   * response is dropped without posting an event.
   */
  val walletCallback: ApiClient.ResponseCallback = ResponseCallback { response, _ ->
    if (response.code == 0) {
      val json = response.content as? Map<String, Any?>
      json?.get("wallet")?.let {
        updateWallet(it as? Map<String, Any?>)
      }
    }
  }

  /**
   * The posted "size" is the number appended from this response alone, for example 20 for a page
   * of 20 even if the list already held 40. A success code without a "records" list is turned into
   * code -1 with an empty message and size 0. A non-zero server code passes through with its own
   * message.
   */
  val recordsCallback: ApiClient.ResponseCallback = ResponseCallback { response, _ ->
    var code = response.code
    var msg = response.message
    var size = 0
    if (code == 0) {
      val json = response.content as? Map<String, Any?>
      val data = json?.get("records") as? List<Map<String, Any?>>
      if (data != null) {
        for (map in data) {
          getWalletRecords().add(WalletRecord(map))
          size++
        }
      } else {
        code = -1
        msg = ""
        Logger.log(simpleName, "onGetWalletRecord json解析失败:${response.bizContent}")
      }
    }
    val data = mapOf("size" to size)
    MessageBus.postMessage(EventCodes.GET_WALLET_RECORDS, code, msg, data)
  }

  /**
   * Same flow as recordsCallback, but it reads "orders", fills transferOrders and posts
   * GET_TRANSFER_ORDERS.
   */
  val ordersCallback: ApiClient.ResponseCallback = ResponseCallback { response, _ ->
    var code = response.code
    var msg = response.message
    var size = 0
    if (code == 0) {
      val json = response.content as? Map<String, Any?>
      val data = json?.get("orders") as? List<Map<String, Any?>>
      if (data != null) {
        for (map in data) {
          getTransferOrders().add(TransferOrder(map))
          size++
        }
      } else {
        code = -1
        msg = ""
        Logger.log(simpleName, "onGetTransferOrders json解析失败:${response.bizContent}")
      }
    }
    val data = mapOf("size" to size)
    MessageBus.postMessage(EventCodes.GET_TRANSFER_ORDERS, code, msg, data)
  }

  /**
   * On success the event carries the order built from "order" and the "wxKey" string, which falls
   * back to "" when it is missing or not a string. On failure they stay null and "".
   */
  val payOrderCallback: ApiClient.ResponseCallback = ResponseCallback { response, _ ->
    var code = response.code
    var msg = response.message
    var wxKey: String = ""
    var payOrder: PayOrder? = null
    if (code == 0) {
      val json = response.content as? Map<String, Any?>
      val data = json
      if (data != null) {
        payOrder = PayOrder(data["order"] as? Map<String, Any?>)
        wxKey = (data["wxKey"] as? String) ?: ""
      } else {
        code = -1
        msg = ""
        Logger.log(simpleName, "onGetPayOrder json解析失败:${response.bizContent}")
      }
    }
    val data = mapOf("payOrder" to payOrder, "wxKey" to wxKey)
    MessageBus.postMessage(EventCodes.GET_PAY_ORDER, code, msg, data)
  }

  /**
   * Same flow as payOrderCallback, but it carries only the order and posts CHECK_PAY_ORDER.
   */
  val checkPayOrderCallback: ApiClient.ResponseCallback = ResponseCallback { response, _ ->
    var code = response.code
    var msg = response.message
    var payOrder: PayOrder? = null
    if (code == 0) {
      val json = response.content as? Map<String, Any?>
      val data = json
      if (data != null) {
        payOrder = PayOrder(data["order"] as? Map<String, Any?>)
      } else {
        code = -1
        msg = ""
        Logger.log(simpleName, "onCheckPayOrder json解析失败:${response.bizContent}")
      }
    }
    val data = mapOf("payOrder" to payOrder)
    MessageBus.postMessage(EventCodes.CHECK_PAY_ORDER, code, msg, data)
  }

  /**
   * Each of "walletRecord", "transferOrder" and "wallet" is applied only if present as a map.
   * Because updateWallet posts its own event, UPDATE_WALLET is posted before TRANSFER_WALLET. The
   * event's "order" is null when no transfer order came back.
   */
  val transferWalletCallback: ApiClient.ResponseCallback = ResponseCallback { response, _ ->
    var code = response.code
    var msg = response.message
    var order: TransferOrder? = null
    if (code == 0) {
      val json = response.content as? Map<String, Any?>
      val data = json
      if (data != null) {
        (data["walletRecord"] as? Map<String, Any?>)?.let {
          getWalletRecords().add(WalletRecord(it))
        }
        (data["transferOrder"] as? Map<String, Any?>)?.let {
          order = TransferOrder(it)
          // order is a var captured by the lambda, so Kotlin cannot smart-cast it here even though
          // it was just assigned.
          getTransferOrders().add(order!!)
        }
        updateWallet(data["wallet"] as? Map<String, Any?>)
      } else {
        code = -1
        msg = ""
        Logger.log(simpleName, "onTransferWallet json解析失败:${response.bizContent}")
      }
    }
    val data = mapOf("order" to order)
    MessageBus.postMessage(EventCodes.TRANSFER_WALLET, code, msg, data)
  }

}
