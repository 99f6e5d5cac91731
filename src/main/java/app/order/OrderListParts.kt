/*
 * Supplies the pieces of the order list: fixed header and footer slots, a filter bar, and the row
 * for one order. The filter bar recomputes its chips from effective on every composition but
 * writes filtered and selected only on a tap. Its refresh button runs RefreshOrdersAction on
 * effective and reloading. Rows draw through AmountUtils.OrderCard and pass their order back
 * untyped.
 */
package app.order

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.Order
import app.boosterprofile.AmountUtils
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** OrderListContent's title over the list and its space under the last row. */
object OrderListSlots {
    /**
     * Typed as LazyItemScope extensions so they can be passed straight in as item content.
     */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text("我的订单", Modifier.padding(vertical = 12.dp), color = AppColors.TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(64.dp)) }
}

/**
 * OrderListContent's filter bar: 全部 and each status among the loaded orders (effective) with their
 * counts; a tap selects one and puts its orders into filtered. 刷新 loads the orders again in scope
 * (RefreshOrdersAction); the bar waits while they reload.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FilterBar(reloading: MutableState<Any?>, scope: CoroutineScope, effective: MutableState<Any?>, filtered: MutableState<Any?>, selected: MutableState<Any?>) {
    // A null list counts as empty, and entries that are not Order are dropped.
    val orders = (effective.value as List<*>?).orEmpty().filterIsInstance<Order>()
    val busy = reloading.value == true
    // Chips are 全部 followed by each status in first-seen order. For example, statuses 进行中, 已完成,
    // 进行中 give the chips 全部 3, 进行中 2 and 已完成 1.
    Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        (listOf("全部") + orders.map { it.status }.distinct()).forEach { filter ->
            val shown = if (filter == "全部") orders else orders.filter { it.status == filter }
            // A tap stores the chip's list as computed in that composition; filtered keeps that
            // list after a reload until a chip is tapped again.
            FilterChip(selected.value == filter, { selected.value = filter; filtered.value = shown }, { Text("$filter ${shown.size}") }, enabled = !busy)
        }
        // The casts require effective to hold a List<Order> and reloading a Boolean. busy disables
        // both the chips and this button.
        TextButton({ scope.launch { RefreshOrdersAction(effective as MutableState<List<Order>>, reloading as MutableState<Boolean>)() } }, enabled = !busy) {
            Text(if (busy) "刷新中…" else "刷新")
        }
    }
}

/** One of OrderListContent's rows: the order's card (AmountUtils.OrderCard); a tap hands the order to onClick. */
@Composable
fun OrderItem(order: Any?, onClick: (Any?) -> Unit) {
    // order must be an Order; onClick receives the same object the row was given.
    AmountUtils.OrderCard(order as Order) { onClick(order) }
}
