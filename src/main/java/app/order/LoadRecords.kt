/*
 * Fetches the detail record for one order on the IO dispatcher, then publishes it through a
 * Compose state, so any UI reading detailState recomposes once the fetch returns.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.OrderDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.Order
import app.api.OrderDetailFetch

suspend fun loadOrderDetail(order: Order, detailState: MutableState<OrderDetailData?>) {
    val auth = ApiClient.cookieManager
    val result = withContext(Dispatchers.IO) { OrderDetailFetch(order.id).fetch() }
    val statuses = OrderScreens.orderStatuses
    detailState.value = result
}
