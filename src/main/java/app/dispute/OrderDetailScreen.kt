package app.dispute

import app.ui.PanelHeader
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiClient
import app.api.Order
import app.api.PriceBook
import app.api.PriceCatalogLoader
import app.api.UserProfile
import app.boosterprofile.AmountUtils
import app.order.ResetStateAction2
import app.order.StateSetterLambda
import app.theme.AppColors
import app.ui.PriceRow

/**
 * The customer's order tab: the orders still to pay (each opens its pay page through onPay), then
 * the price book's games, the selected one first picked from selection, and that game's services;
 * picking a service hands it to onPick. onReloaded counts each reload of the price book.
 */
@Composable
fun OrderDetailScreen(
    user: UserProfile,
    onReloaded: ResetStateAction2,
    onPay: StateSetterLambda,
    selection: String?,
    onPick: (Any?) -> Unit,
) {
    var book by remember { mutableStateOf<PriceBook?>(null) }
    var unpaid by remember { mutableStateOf<List<Order>>(emptyList()) }
    var reloads by remember { mutableIntStateOf(0) }
    LaunchedEffect(reloads) {
        book = PriceCatalogLoader.loadCatalog(reloads > 0)
        unpaid = ApiClient.fetchStatus().filter { !it.paid && it.status == "待支付" }
        if (reloads > 0) onReloaded()
    }
    val games = book?.games.orEmpty().map { it.toString() }
    var game by remember(selection, games) { mutableStateOf(selection?.takeIf { it in games } ?: games.firstOrNull()) }
    val rate = if (user.isMember) book?.memberDiscount ?: 1.0 else 1.0
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            PanelHeader("下单", "刷新价目" to { reloads++ })
        }
        items(unpaid) { order ->
            Text(
                "待支付：${order.game} · ${order.task}  ￥${AmountUtils.formatAmount(order.price)}  去支付 ›",
                Modifier.fillMaxWidth().clickable { onPay("${ApiClient.BASE}/customer/pay/${order.id}") }.padding(vertical = 6.dp),
                color = AppColors.Warning,
                fontSize = 12.sp,
            )
        }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(games) { g -> FilterChip(g == game, { game = g }, { Text(g) }) }
            }
        }
        val services = book?.prices?.get(game).orEmpty()
        if (book == null) item { Text("价目加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(services) { service ->
            PriceRow(service, rate, Modifier.fillMaxWidth()) { onPick(service) }
        }
    }
}
