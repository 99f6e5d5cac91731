/*
 * Renders the orders tab for either role inside one pull-to-refresh box, refreshing once when
 * first shown and again on each pull. Both roles' lists share one tap handler, which sends the
 * customer's unpaid orders to payment and everything else to the detail. The customer's status
 * filter lives in the caller's state map, so it outlives this composable, while the player's list
 * gets fresh remembered states of its own.
 */
package app.boosterprofile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import app.api.CustomRequest
import app.api.ItemKey
import app.api.Order
import app.order.OrderListContent2
import app.order.OrderListScreen
import app.order.PullToRefreshContent
import app.order.StateSetterAction
import app.order.StateSetterLambda
import app.order.ToggleLambda

/** The status filters of the customer's orders. */
private val filters = listOf("全部", "待支付", "待接单", "进行中", "待验收", "已完成")

/**
 * The orders tab in a pull-to-refresh box, the first showing loading too: the customer's own
 * orders (OrderListContent2, its filter kept in the map while a detail is open), or the player's
 * (OrderListScreen, not pending: no 接单, its footer opens the workbench). Tapping an order selects it,
 * or for an unpaid one of the customer's, opens its cashier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun OrdersTab(
    isPlayer: Boolean,
    state: SnapshotStateMap<Any?, Any?>,
    expanded: SnapshotStateList<Any?>,
    customerOrders: List<Any?>?,
    playerOrders: List<Any?>?,
    refreshing: Boolean,
    onRefresh: ToggleLambda,
    onOpenOrder: StateSetterLambda,
    onWorkbench: StateSetterAction,
    onPay: StateSetterLambda,
) {
    // Keyed on Unit, this runs once when the tab enters composition, not on every recomposition.
    LaunchedEffect(Unit) { onRefresh() }
    // The customer's unpaid order opens its cashier (the order's id), any other its detail.
    val open = { order: Order -> if (!isPlayer && order.status == "待支付") onPay(order.id) else onOpenOrder(ItemKey(order.id, order.status)) }
    PullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize(), indicator = PullToRefreshContent(refreshing)) {
        if (isPlayer) {
            // The list and content builders return a lambda over the box's scope, which is why
            // each call ends in (this). Entries of playerOrders that are not Order are dropped,
            // and a null list shows as empty.
            OrderListScreen(
                false, {}, ArrayList(playerOrders.orEmpty().filterIsInstance<Order>()), { onWorkbench() },
                remember { mutableStateOf(emptyList<String>()) }, remember { mutableStateOf(emptyList<CustomRequest>()) },
                rememberCoroutineScope(), LocalContext.current, remember { mutableStateOf(0) }, open, LocalHapticFeedback.current, {},
            )(this)
        } else {
            // The filter is created at 全部 the first time and then read back from the map, so the
            // choice survives this tab leaving composition while the map lives.
            val selected = state.getOrPut("customerFilter") { mutableStateOf("全部") } as MutableState<String>
            val orders = ArrayList(customerOrders.orEmpty().filterIsInstance<Order>())
            // 全部 keeps every order; any other filter keeps those whose status equals it. For
            // example, 待支付 over orders in 待支付 and 已完成 shows only the first.
            val shown = ArrayList(if (selected.value == "全部") orders else orders.filter { it.status == selected.value })
            OrderListContent2(filters, orders, selected, shown, open)(this)
        }
    }
}
