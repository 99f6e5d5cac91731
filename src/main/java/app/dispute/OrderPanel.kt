package app.dispute

import app.ui.PanelHeader
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ItemKey
import app.api.Order
import app.api.UserProfile
import app.boosterprofile.AmountUtils
import app.order.LaunchAction
import app.order.PullToRefreshContent
import app.order.ResetStateAction2
import app.order.ScreenActionLambda
import app.order.StateSetterAction
import app.order.StateSetterLambda
import app.theme.AppColors

/**
 * The player's order hall: the orders to take and the player's own, one list at a time (page picks
 * the first shown). Taking an order or opening one of the player's own selects it (onOpenOrder) and
 * asks for the screen that acts on it; refresh loads both lists, and the first showing does too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderPanel(
    user: UserProfile,
    page: Int,
    onAfterSales: ResetStateAction2,
    pool: List<Any?>,
    mine: List<Any?>,
    onOpenOrder: StateSetterLambda,
    onWorkbench: ScreenActionLambda,
    onTake: StateSetterAction,
    onWork: StateSetterAction,
    onPriceList: StateSetterAction,
    refreshing: Boolean,
    onRefresh: LaunchAction,
) {
    LaunchedEffect(Unit) { onRefresh() }
    var shown by remember(page) { mutableIntStateOf(page) }
    PullToRefreshBox(refreshing, { onRefresh() }, Modifier.fillMaxSize(), indicator = PullToRefreshContent(refreshing)) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item {
                PanelHeader("可接单大厅", "价目表" to { onPriceList() }, "售后" to { onAfterSales() }, "工作台 ›" to { onWorkbench() })
                Text(user.playerName.ifEmpty { user.name } + " · 可提现 ￥" + AmountUtils.formatAmount(user.playerBalance), color = AppColors.TextSecondary, fontSize = 12.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                    listOf("待接 ${pool.size}", "我的 ${mine.size}").forEachIndexed { i, label ->
                        FilterChip(shown == i, { shown = i }, { Text(label) })
                    }
                }
            }
            val orders = (if (shown == 0) pool else mine).filterIsInstance<Order>()
            if (orders.isEmpty()) item {
                Text(if (shown == 0) "暂时没有待接的订单" else "还没有接过订单", Modifier.padding(vertical = 24.dp), color = AppColors.TextMuted, fontSize = 12.sp)
            }
            items(orders) { order ->
                AmountUtils.OrderCard(order) { onOpenOrder(ItemKey(order.id, order.status)) }
                Text(
                    if (shown == 0) "接单 ›" else "去处理 ›",
                    Modifier.fillMaxWidth().clickable {
                        onOpenOrder(ItemKey(order.id, order.status))
                        if (shown == 0) onTake() else onWork()
                    }.padding(vertical = 4.dp),
                    color = AppColors.Accent,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
