package app.dispute

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import app.api.CustomRequest
import app.api.ItemKey
import app.api.Order
import app.api.UserProfile
import app.order.AcceptOrderTask
import app.order.LaunchAction
import app.order.LoadOrdersCoroutine
import app.order.OrderListScreen
import app.order.PullToRefreshContent
import app.order.ResetStateAction2
import app.order.ScreenActionLambda
import app.order.StateSetterAction
import app.order.StateSetterLambda
import kotlinx.coroutines.launch

/**
 * The player's order hall: OrderListScreen(isPending = true) in a pull-to-refresh box. The orders to
 * take come from the refresh (onRefresh, also run on the first showing); the custom requests and
 * the gate's missing items from LoadOrdersCoroutine after each refresh. 接单 claims an order
 * (AcceptOrderTask, which loads both lists again), tapping an order selects it (onOpenOrder), the
 * gate's 去补齐 puts the first item it lists in onGate's state (ScreenContent opens where it is done)
 * and 进入工作台 calls onWork. The tab's other links (page, onAfterSales, onWorkbench, onPriceList) have
 * no place in the hall.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun OrderHallTab(
    user: UserProfile,
    page: Int,
    onAfterSales: ResetStateAction2,
    pool: List<Any?>,
    mine: List<Any?>,
    onOpenOrder: StateSetterLambda,
    onWorkbench: ScreenActionLambda,
    onGate: StateSetterAction,
    onWork: StateSetterAction,
    onPriceList: StateSetterAction,
    refreshing: Boolean,
    onRefresh: LaunchAction,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val orders = remember(pool) { mutableStateOf(pool) }
    val own = remember(mine) { mutableStateOf(mine) }
    val taken = remember { mutableStateMapOf<Int, String>() }
    val customs = remember { mutableStateOf(emptyList<CustomRequest>()) }
    val gate = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val takingId = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) { onRefresh() }
    LaunchedEffect(refreshing) { if (!refreshing) LoadOrdersCoroutine(user.isPlayerAccount, customs, gate)(this) }
    PullToRefreshBox(refreshing, { onRefresh() }, Modifier.fillMaxSize(), indicator = PullToRefreshContent(refreshing)) {
        OrderListScreen(
            true, { onGate.state.value = (gate.value as List<*>).first() }, ArrayList(orders.value.filterIsInstance<Order>()), { onWork() }, gate as MutableState<List<String>>, customs, scope, context,
            takingId, { onOpenOrder(ItemKey(it.id, it.status)) }, LocalHapticFeedback.current,
            { order -> scope.launch { AcceptOrderTask(order.id, context, taken, orders, own) } },
        )(this)
    }
}
