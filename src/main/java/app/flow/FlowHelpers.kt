package app.flow

import androidx.compose.runtime.MutableState
import app.api.Order
import app.boosterprofile.AmountUtils
import app.order.loadData

/**
 * The two loads whose resume frames are SuspendStateMachine (continueFlow) and SuspendStateMachineAlt
 * (loadNextPage), each handing on to the load of its shape: an order again into its detail and
 * message, and the customer's orders again with their refreshing flag.
 */
object FlowHelpers {
    @JvmStatic
    suspend fun continueFlow(orderId: Int, detail: MutableState<Any?>, message: MutableState<Any?>) = loadData(orderId, detail, message)

    @JvmStatic
    suspend fun loadNextPage(orders: MutableState<List<Order>>, refreshing: MutableState<Boolean>) = AmountUtils.reloadOrders(orders, refreshing)
}
