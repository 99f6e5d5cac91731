package app.order

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.api.AppLatest
import app.api.Game
import app.api.ItemKey
import app.api.PriceBook
import app.api.PriceGroup
import app.api.Session
import app.api.UserProfile
import app.ui.buildUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's root: the login gate until a user is in, then the tab frame. */
@Composable
fun AppRoot() {
    var profile by remember { mutableStateOf<UserProfile?>(null) }
    val update = remember { mutableStateOf<Any?>(null) }
    val context = LocalContext.current
    // What the app starts on launch: the silent update check and the device report.
    LaunchedEffect(Unit) {
        launch { sendDeviceInfo(context) }
        checkForUpdateAtStart(update)
    }
    val current = profile
    if (current == null) LoginScreen { profile = it } else MainFrame(current) { profile = null }
    (update.value as AppLatest?)?.let { latest -> UpdateDialog(latest) { update.value = null } }
}

/**
 * The tabs, as ScreenContent fills them: the order hall (player) or the home (customer); the
 * player's messages or the customer's order page; then for both the orders, the disputes and 我的.
 */
private fun tabs(isPlayer: Boolean) = listOf(
    if (isPlayer) Tab("接单", Icons.Filled.Home) else Tab("首页", Icons.Filled.Home),
    if (isPlayer) Tab("消息", Icons.Filled.Email) else Tab("下单", Icons.Filled.ShoppingCart),
    Tab("订单", Icons.Filled.List),
    Tab("纠纷", Icons.Filled.Warning),
    Tab("我的", Icons.Filled.Person),
)

@Suppress("UNCHECKED_CAST")
@Composable
private fun MainFrame(profile: UserProfile, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val navigator = remember { mutableStateMapOf<Any?, Any?>() }
    val actions = remember { mutableStateListOf<Any?>() }
    // ScreenContent's 45 states, in its order. Those it reads as Boolean or Int start so: isLoading
    // (0) true, selectedTab (3) and pageCount (4) 0, isRefreshing (11) false, and titleState (18),
    // the counter ResetStateAction2(28) adds to, 0. The others start empty: the panels' refreshes
    // fill the lists, the callbacks the selections and the flags of the screens they open.
    val initial = mapOf<Int, Any?>(0 to true, 3 to 0, 4 to 0, 11 to false, 18 to 0)
    val s = List(45) { i -> remember { mutableStateOf(initial[i]) } }
    val games = remember { mutableStateOf<List<Game>>(emptyList()) }
    val priceGroups = remember { mutableStateOf<List<PriceGroup>>(emptyList()) }
    val unread = remember { mutableStateOf(0) }
    // The first load, and again whenever isLoading is set (the home's 刷新): the user's summary
    // (progress, 13: the home's counts), the price book (uiState, 1) and the unread notices (games
    // and price groups, which it loads too, are not shown yet). It runs
    // in the frame's scope, so LoadingPanel's 先进去看看 (isLoading false) stops the wait, not the load.
    LaunchedEffect(profile, s[0].value) {
        if (s[0].value == true) scope.launch {
            launch { LoadSummaryAction(s[13] as MutableState<Session?>)() }
            LoadDataCoroutine(s[0] as MutableState<Boolean>, s[1] as MutableState<PriceBook?>, games, priceGroups, unread)(this)
        }
    }
    // A link to an order (the activity opened with …/order/<id>) opens its detail through openedOrder
    // (7): OrderIdLoader finds it among the demo catalog's orders, any other id opens from the server.
    val route = (context as? Activity)?.intent?.data?.path
    LaunchedEffect(profile, route) {
        if (route == null) return@LaunchedEffect
        launch(block = OrderIdLoader(route, s[7], null) as suspend CoroutineScope.() -> Unit).join()
        if (s[7].value == null) route.removePrefix("/order/").toIntOrNull()?.let { s[7].value = ItemKey(it, "") }
    }
    // 申请成为打手 puts the account's new summary in progress (13): once it is a player's, so is the frame.
    val user = (s[13].value as Session?)?.takeIf { it.isPlayer && !profile.isPlayerAccount }?.let { buildUserProfile(it, profile.phone) } ?: profile
    val isPlayer = user.isPlayerAccount
    val screen = remember(user) {
        ScreenContent(
            isPlayer, user, scope, navigator, context, actions, onClose,
            s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15],
            s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30],
            s[31], s[32], s[33], s[34], s[35], s[36], s[37], s[38], s[39], s[40], s[41], s[42], s[43], s[44],
        )
    }
    Scaffold(
        snackbarHost = ComposableScaffoldLambda(snackbar, 0) as @Composable () -> Unit,
        bottomBar = {
            NavigationBar {
                tabs(isPlayer).forEachIndexed { i, tab ->
                    NavigationBarItem(
                        selected = s[3].value == i,
                        onClick = { s[3].value = i },
                        icon = {
                            BadgedBox(badge = { if (i == 4 && unread.value > 0) Badge { Text("${unread.value}") } }) {
                                Icon(tab.icon, contentDescription = null)
                            }
                        },
                        label = { Text(tab.label) },
                    )
                }
            }
        },
        content = { pad -> screen(pad) },
    )
}
