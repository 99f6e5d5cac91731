package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import kotlin.coroutines.Continuation

/**
 * The order hall's refresh, as LaunchAction starts it (the trailing null is the continuation slot
 * of its form): the pool of orders to take, the player's own orders, and the page back to 0.
 */
class StateUpdateCoroutine(
    private val refreshing: MutableState<Any?>,
    private val pool: MutableState<Any?>,
    private val mine: MutableState<Any?>,
    private val page: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : SuspendLambda(2) {
    override suspend fun run() {
        refreshing.value = true
        pool.value = ApiClient.fetchOrders()
        mine.value = ApiClient.fetchRecords()
        page.value = 0
        refreshing.value = false
    }
}
