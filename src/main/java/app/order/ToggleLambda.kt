package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The orders tab's refresh (kind 1): the customer's own orders into the first list, the player's
 * own orders into the second. A refresh already running is not started again.
 */
class ToggleLambda(
    private val scope: CoroutineScope,
    private val refreshing: MutableState<Any?>,
    private val customerOrders: MutableState<Any?>,
    private val playerOrders: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 1 || refreshing.value == true) return
        refreshing.value = true
        scope.launch {
            customerOrders.value = ApiClient.fetchStatus()
            playerOrders.value = ApiClient.fetchRecords()
            refreshing.value = false
        }
    }
}
