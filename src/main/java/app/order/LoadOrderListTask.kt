/*
 * Loads the list on IO, uses an empty list when the result is null, and then clears the loading
 * flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.loadCoupons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadOrderListTask(loadedOrders: MutableState<List<Any?>>, isLoadingOrders: MutableState<Boolean>) {
    loadedOrders.value = withContext(Dispatchers.IO) { loadCoupons() } ?: emptyList()
    isLoadingOrders.value = false
}
