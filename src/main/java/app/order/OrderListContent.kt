/*
 * Builds the body of a lazy column as a function object. It adds a header slot, a filter bar wired
 * to the shared states, one row per loaded order, and a footer slot, in that order.
 */
package app.order

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OrderListContent(
    private val isReloadingOrders: MutableState<Any?>,
    private val isUserLoggedIn: CoroutineScope,
    private val effectiveOrders: MutableState<Any?>,
    private val filteredOrders: MutableState<Any?>,
    private val hallFilterCouponId: MutableState<Any?>,
    private val loadedOrders: MutableState<List<Any?>>,
    private val invoke: Function1<Any?, Unit>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item(content = OrderListSlots.header)
        `$this$LazyColumn`.item {
            FilterBar(isReloadingOrders, isUserLoggedIn, effectiveOrders, filteredOrders, hallFilterCouponId)
        }
        // Rows come from loadedOrders, not from filteredOrders or effectiveOrders, which only
        // reach FilterBar. Every row gets the same invoke callback.
        `$this$LazyColumn`.items(loadedOrders.value) { order ->
            OrderItem(order, invoke)
        }
        `$this$LazyColumn`.item(content = OrderListSlots.footer)
    }
}
