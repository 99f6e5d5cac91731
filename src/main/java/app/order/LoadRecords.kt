package app.order

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import app.api.Order
import api.OrderDetail
import app.api.OrderDetailFetch

suspend fun loadRecords(viewModel: Order, recordsState: MutableState<OrderDetail?>) {
    val auth = ApiClient.cookieManager
    // Runs on IO, and the result is stored as returned back on the caller's context.
    val result = withContext(Dispatchers.IO) { OrderDetailFetch(viewModel.id).fetch() }
    val statuses = OrderScreens.orderStatuses
    recordsState.value = result
}
