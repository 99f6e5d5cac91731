/*
 * Claims the order on the IO dispatcher and toasts the outcome. On success it marks the order as
 * in progress locally and reloads both the claimable and the player order lists.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.api.ApiClient
import app.api.claimOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AcceptOrderTask(orderId: Int, context: Context, orderStatuses: SnapshotStateMap<Int, String>, assignedOrdersState: MutableState<List<Any?>>, recordsState: MutableState<List<Any?>>) {
    val (ok, msg) = withContext(Dispatchers.IO) { claimOrder(orderId) }
    // A blank server message falls back to a default success or failure text, chosen by ok.
    val displayMsg = msg.ifBlank { if (ok) "接单成功" else "接单失败" }
    Toast.makeText(context, displayMsg, Toast.LENGTH_SHORT).show()
    if (!ok) return@AcceptOrderTask
    orderStatuses.put(orderId, "进行中")
    // These two fetches run on the calling coroutine's dispatcher, not on IO like the claim.
    assignedOrdersState.value = ApiClient.fetchClaimableOrders()
    recordsState.value = ApiClient.fetchPlayerOrders()
}
