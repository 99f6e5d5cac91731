/*
 * Turns the orders tab's refresh into a no-argument callback. Any kind other than 1 is ignored.
 * Kind 1 passes ConditionalResetAction a block that sets refreshing, then, in scope, loads the
 * player's orders before RefreshOrdersAction loads the customer's.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The orders tab's refresh (kind 1): the player's own orders into the second list, then the
 * customer's own into the first (RefreshOrdersAction, which clears refreshing). A refresh already
 * running is not started again.
 */
class ToggleLambda(
    private val scope: CoroutineScope,
    private val refreshing: MutableState<Any?>,
    private val customerOrders: MutableState<Any?>,
    private val playerOrders: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        // ConditionalResetAction kind 1 goes on only while refreshing is false.
        ConditionalResetAction({
            // This is set synchronously, before the coroutine starts, so a second invoke in the
            // meantime is turned away by the refreshing check.
            refreshing.value = true
            scope.launch {
                playerOrders.value = ApiClient.fetchPlayerOrders()
                @Suppress("UNCHECKED_CAST")
                RefreshOrdersAction(customerOrders as MutableState<List<Order>>, refreshing as MutableState<Boolean>)()
            }
        }, refreshing, 1).invoke()
    }
}
