/*
 * Builds the customer home from data the caller already holds and hands it to a ServiceOrderPanel
 * drawn inside a PullToRefreshBox. The loosely typed orders are filtered down to Order values,
 * which become both the game cards and the source of the current order. Each game is mapped to its
 * catalogue index. The only state the screen owns is the announcement list. It is remembered
 * across recompositions and filled once, in the first-composition effect, after onRefresh. A later
 * pull calls only onRefresh, so it does not load the announcements again.
 */
@file:JvmName("AccountSettingsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.api.Announcement
import app.api.ItemKey
import app.api.Order
import app.api.PriceItem
import app.api.UserProfile
import app.order.AnnouncementItem
import app.order.LoadListOnlyAction
import app.order.PullToRefreshContent
import app.order.ServiceOrderPanel

/**
 * The customer home: ServiceOrderPanel in a pull-to-refresh box. orders are the customer's own
 * (its game cards and its current order); games give the grid its tiles in catalogue order. The
 * announcements are the home's own; they load with the first showing, as the orders do through
 * onRefresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun CustomerHome(
    user: UserProfile,
    page: Int,
    onAfterSales: () -> Any?,
    games: List<*>,
    gameLogos: Map<String, String>?,
    hotServices: List<PriceItem>,
    discount: Double,
    doneCount: Int,
    doingCount: Int,
    pendingCount: Int,
    orders: List<Any?>,
    onOpenOrder: kotlin.jvm.functions.Function1<Any?, Unit>,
    onAllOrders: () -> Any?,
    onAllServices: () -> Any?,
    onReload: () -> Any?,
    onPickService: (Any?) -> Unit,
    onNotices: () -> Any?,
    refreshing: Boolean,
    onRefresh: () -> Unit,
) {
    // Starts empty, so the panel shows no announcements until the loader writes this state.
    val announcements = remember { mutableStateOf<List<Announcement>>(emptyList()) }
    // Keyed on Unit, so it runs once each time the home enters composition: first the caller's
    // refresh, then the announcement load.
    LaunchedEffect(Unit) {
        onRefresh()
        // The cast changes only the static type. This is the same state object passed to the panel
        // as announcementState, so whatever the loader writes appears there.
        LoadListOnlyAction(announcements as MutableState<List<AnnouncementItem?>>)
    }
    // Elements of orders that are not Order are dropped here, from the cards and from the
    // current-order search alike.
    val myOrders = orders.filterIsInstance<Order>()
    // The panel is rebuilt on every recomposition. serviceIcons maps each game's text to its
    // position: games [A, B, C] give A→0, B→1, C→2. Two games with the same text keep the later
    // index. currentOrder is the first order whose status is one of the three listed, or null when
    // none matches.
    val panel = ServiceOrderPanel(
        selectedTab = page,
        onRetry = { onReload() },
        onCancel = { onNotices() },
        onDetail = { onAfterSales() },
        gameCards = myOrders,
        serviceIcons = games.withIndex().associate { (i, game) -> game.toString() to i },
        onServiceClick = onPickService,
        onAllServices = { onAllServices() },
        hotServices = hotServices,
        currentOrder = myOrders.firstOrNull { it.status in listOf("待接单", "进行中", "待验收") },
        onOrderClick = { onOpenOrder(ItemKey(it.id, it.status)) },
        announcementState = announcements,
        priceRate = discount,
        completedCount = doneCount,
        pendingCount = pendingCount,
        onAllOrders = { onAllOrders() },
    )
    // refreshing comes from the caller, so the indicator keeps spinning until the caller sets it
    // back to false.
    PullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize(), indicator = PullToRefreshContent(refreshing)) {
        with(panel) { Content() }
    }
}
