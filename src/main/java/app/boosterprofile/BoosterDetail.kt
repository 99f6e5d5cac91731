package app.boosterprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ItemKey
import app.api.Order
import app.order.OrderListContent2
import app.order.PullToRefreshContent
import app.order.StateSetterLambda
import app.order.ToggleLambda
import app.theme.AppColors

/** The status filters of the orders tab. */
private val filters = listOf("全部", "待支付", "待接单", "进行中", "待验收", "已完成")

/**
 * The orders tab: the customer's own orders (OrderListContent2; tapping one selects it), or for a
 * player the orders taken, filtered by status (the filter is kept in the map under "orderFilter").
 * Tapping a player's order shows its remark and region (the ids shown so are kept in expanded);
 * "详情" selects it. Pull to refresh; the first showing loads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoosterDetail(
    isPlayer: Boolean,
    state: SnapshotStateMap<Any?, Any?>,
    expanded: SnapshotStateList<Any?>,
    customerOrders: List<Any?>?,
    playerOrders: List<Any?>?,
    refreshing: Boolean,
    onRefresh: ToggleLambda,
    onOpenOrder: StateSetterLambda,
) {
    LaunchedEffect(Unit) { onRefresh() }
    if (!isPlayer) {
        // The customer's orders: OrderListContent2, its filter kept in the map while a detail is open.
        @Suppress("UNCHECKED_CAST")
        val selected = state.getOrPut("customerFilter") { mutableStateOf("全部") } as MutableState<String>
        val orders = ArrayList(customerOrders.orEmpty().filterIsInstance<Order>())
        val shown = ArrayList(if (selected.value == "全部") orders else orders.filter { it.status == selected.value })
        PullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize(), indicator = PullToRefreshContent(refreshing)) {
            OrderListContent2(filters, orders, selected, shown) { onOpenOrder(ItemKey(it.id, it.status)) }(this)
        }
        return
    }
    val filter = state["orderFilter"] as String? ?: "全部"
    val orders = (if (isPlayer) playerOrders else customerOrders).orEmpty().filterIsInstance<Order>()
    val shown = if (filter == "全部") orders else orders.filter { it.status == filter }
    PullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize(), indicator = PullToRefreshContent(refreshing)) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item {
                Text(if (isPlayer) "接过的订单" else "我的订单", Modifier.padding(top = 16.dp), color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text("共 ${orders.size} 单", color = AppColors.TextSecondary, fontSize = 12.sp)
                LazyRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(filters) { s ->
                        FilterChip(s == filter, { state["orderFilter"] = s }, { Text(s) })
                    }
                }
            }
            if (shown.isEmpty()) item { Text(if (refreshing) "加载中…" else "这里还没有订单", color = AppColors.TextMuted, fontSize = 12.sp) }
            items(shown) { order ->
                AmountUtils.OrderCard(order) { if (!expanded.remove(order.id)) expanded.add(order.id) }
                if (order.id in expanded) Row {
                    Text(
                        listOf(order.remark, order.serverRegion).filter { it.isNotEmpty() }.joinToString(" · ").ifEmpty { "没有备注" },
                        Modifier.weight(1f),
                        color = AppColors.TextBody,
                        fontSize = 12.sp,
                    )
                    TextButton({ onOpenOrder(ItemKey(order.id, order.status)) }) { Text("详情 ›") }
                }
            }
        }
    }
}
