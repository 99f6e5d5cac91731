/*
 * Invoking it delegates to AmountUtils.reloadOrders and passes it both the orders list state and
 * the refreshing flag state.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.Order
import app.boosterprofile.AmountUtils

class RefreshOrdersAction(private val ordersState: MutableState<List<Order>>, private val refreshingState: MutableState<Boolean>) {

    suspend operator fun invoke() {
        AmountUtils.reloadOrders(ordersState, refreshingState)
    }
}
