/*
 * Claims the order on the IO dispatcher, shows a toast, and on success reloads the claimable
 * orders and the player's own orders into the two state holders.
 */
package app.order

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import app.api.Order
import app.api.claimOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import M.g0_2

suspend fun AcceptOrderCoroutine(orderId: Int,context: Context,ordersState: g0_2<List<Order>>,historyState: g0_2<List<Order>>) {
    val cookieManager = ApiClient.cookieManager
    val (success, msg) = withContext(Dispatchers.IO) { claimOrder(orderId) }
    // A blank server message falls back to a fixed success or failure text chosen by success.
    Toast.makeText(context, msg.ifBlank { if (success) "接单成功" else "接单失败" }, Toast.LENGTH_SHORT).show()
    if (success) {
        val cookieManager = ApiClient.cookieManager
        ordersState.value = ApiClient.fetchClaimableOrders()
        historyState.value = ApiClient.fetchPlayerOrders()
    }}
